/*
 * Records the tapped amount's case id on ActivityMobileRechargeSelect, makes that row the only
 * checked one, then asks the list adapter to redraw.
 */
package com.bridetor.gz.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择充值金额：只勾选点中的一项
 */
final class RechargeItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityMobileRechargeSelect activity;

    RechargeItemClickListener(ActivityMobileRechargeSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedCaseId = ActivityMobileRechargeSelect.caseIds[position];
        // Clearing every other flag leaves only the tapped row set; tapping position 2 leaves
        // itemChecked[2] as the single true entry.
        for (int i = 0; i < activity.itemChecked.length; i++) {
            activity.itemChecked[i] = (i == position);
        }
        activity.listAdapter.notifyDataSetChanged();
    }
}
