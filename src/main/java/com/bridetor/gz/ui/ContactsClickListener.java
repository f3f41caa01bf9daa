/*
 * Opens a contact picker for the mobile recharge check screen. It chooses a phone-number parser by
 * SDK version, stores it on the activity, and starts that parser's chooser intent with request
 * code 1.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PickerFallback;
import com.bridetor.gz.util.PickerSelector;

/**
 * 通讯录按钮：打开联系人列表，选中的号码回到请求码1
 */
final class ContactsClickListener implements View.OnClickListener {
    final ActivityMobileRechargeCheck activity;

    ContactsClickListener(ActivityMobileRechargeCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isDoubleClick())
            return;
        // Same choice as onActivityResult, which parses the picked contact.
        if (!AppUtils.isEmpty(AppUtils.getSdkVersion())
                && Integer.parseInt(AppUtils.getSdkVersion()) > 5) {
            activity.phoneNumberParser = new PickerFallback();
        } else {
            activity.phoneNumberParser = new PickerSelector();
        }
        activity.startActivityForResult(
                activity.phoneNumberParser.createChooserIntent(), 1);
    }
}
