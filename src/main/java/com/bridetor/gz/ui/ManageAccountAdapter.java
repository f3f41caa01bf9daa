/*
 * Lists ActivityAccountManage's linked accounts, one row per element of accounts. Each row shows
 * the number, type and trimmed branch name from the parallel arrays at the same position.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

final class ManageAccountAdapter extends BaseAdapter {
  final ActivityAccountManage manage;
  private final LayoutInflater inflater;
  
  public ManageAccountAdapter(ActivityAccountManage acct, Context context) {
    manage = acct;
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() {
    // A null accounts array yields zero rows. Otherwise the parallel arrays must be at least
    // accounts.length long.
    return manage.accounts != null ? manage.accounts.length : 0;
  }

  @Override
  public final Object getItem(int position) {
    return position;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated each time. numText, typeText and orgText on the activity end up
    // pointing at the latest row.
    View itemView = inflater.inflate(R.layout.account_inner_item, null);
    manage.numText = ((TextView)itemView.findViewById(R.id.inner_accountNum));
    manage.typeText = ((TextView)itemView.findViewById(R.id.inner_acctTyp));
    manage.orgText = ((TextView)itemView.findViewById(R.id.inner_acctOrg));
    if ((manage.accounts != null) && (manage.accounts.length != 0)) {
      manage.numText.setText(manage.accountNumbers[position]);
      manage.typeText.setText(manage.accountTypes[position]);
      // The branch name is trimmed here the same way ManageItemClickListener trims it for
      // "acctOrg". A null entry in branchNames would throw.
      manage.orgText.setText(manage.branchNames[position].trim());
    }
    return itemView;
  }
}
