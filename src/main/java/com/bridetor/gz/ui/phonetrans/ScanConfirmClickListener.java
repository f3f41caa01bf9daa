/*
 * Checks the scan confirm screen's password and SMS code with ConfirmClickListener.checkInput,
 * always requiring the code, and submits the password only when both pass; repeat taps are
 * ignored.
 */
package com.bridetor.gz.ui.phonetrans;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class ScanConfirmClickListener implements View.OnClickListener {
    final ActivityPhoneTransConfirmScan activity;
    ScanConfirmClickListener(ActivityPhoneTransConfirmScan activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (AppUtils.isDoubleClick())
            return;
        String pwd = activity.payPwdEdit.getText().toString();
        if (ConfirmClickListener.checkInput(activity.context, pwd,
                activity.checkCodeEdit.getText().toString(), true))
            activity.submitPayment(pwd);
    }
}
