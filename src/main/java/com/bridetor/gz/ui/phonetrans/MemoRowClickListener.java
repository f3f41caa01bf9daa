/*
 * Opens the memo list from the memo row, expecting a result under request code 10 and passing
 * outer_trans_memo 0; nothing opens when AppUtils.isDoubleClick returns true.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.ui.ActivityPSList;
import com.bridetor.gz.util.AppUtils;

/**
 * 附言行：打开附言列表，结果码14带回附言
 */
final class MemoRowClickListener implements View.OnClickListener {
    final ActivityPhoneTransfer activity;
    MemoRowClickListener(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (!AppUtils.isDoubleClick()) {
            Intent intent = new Intent(activity.context, ActivityPSList.class);
            intent.putExtra("outer_trans_memo", 0);
            activity.startActivityForResult(intent, 10);
        }
    }
}
