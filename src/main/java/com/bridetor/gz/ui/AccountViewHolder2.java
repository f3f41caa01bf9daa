/*
 * Holds the three TextViews of a recycled row for ManageAccountListAdapter, stored in the row's
 * tag.
 */
package com.bridetor.gz.ui;

import android.widget.TextView;

final class AccountViewHolder2 {
  final ActivityAccountManage2 manage;
  
  AccountViewHolder2(ActivityAccountManage2 acct) {
    manage = acct;
  }

  TextView acctNum;
  TextView acctType;
  TextView acctOrg;
}
