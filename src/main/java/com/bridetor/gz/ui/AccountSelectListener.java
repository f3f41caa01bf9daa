package com.bridetor.gz.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.Hashtable;

/**
 * Handles a tap on an account row by recording its number and moving the check mark.
 */
final class AccountSelectListener implements AdapterView.OnItemClickListener {
  final ActivityAccountManage3 manage;
  
  AccountSelectListener(ActivityAccountManage3 acct) {
    manage = acct;
  }

  @Override
  public final void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
    manage.statusOn = "2";
    if (manage.statusOn.equals("2")) {
      // move the check mark from the previous selection to the tapped row
      manage.accountNumber = (String)((Hashtable)manage.records.get(index)).get(new StringBuilder(String.valueOf(index)).append("acct").toString());
      ((ImageView)manage.selectedMap.get(new StringBuilder(String.valueOf(manage.statusOff)).toString())).setVisibility(View.GONE);
      ((ImageView)manage.selectedMap.get(new StringBuilder(String.valueOf(index)).toString())).setVisibility(View.VISIBLE);
      // statusOff keeps the last selected index as a string, the same form as selectedMap's keys.
      // For example, tapping row 3 stores "3".
      manage.statusOff = new StringBuilder(String.valueOf(index)).toString();
    }
  }
}
