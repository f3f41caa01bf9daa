/*
 * Opens ManageRemoveAccount with request code 10 for the tapped account. It passes the number,
 * type name and trimmed branch under "acct", "acctTypNm" and "acctOrg".
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ManageItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityAccountManage manage;
  
  ManageItemClickListener(ActivityAccountManage acct) {
    manage = acct;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
    Bundle bundle = new Bundle();
    // position indexes the same parallel arrays that ManageAccountAdapter uses for each row's
    // text.
    bundle.putString("acct", manage.accountNumbers[position]);
    bundle.putString("acctTypNm", manage.accountTypes[position]);
    bundle.putString("acctOrg", manage.branchNames[position].trim());
    Intent intent = new Intent(manage.context, ManageRemoveAccount.class);
    intent.putExtras(bundle);
    manage.startActivityForResult(intent, 10);
  }
}
