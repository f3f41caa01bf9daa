/*
 * Shows at most one row for ActivityAccountManage2: the account stored in recordMap under the
 * index held in flag. Rows are recycled through an AccountViewHolder2 kept in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

final class ManageAccountListAdapter extends BaseAdapter {
  final ActivityAccountManage2 manage;
  private final LayoutInflater inflater;
  
  public ManageAccountListAdapter(ActivityAccountManage2 acct, Context context) {
    manage = acct;
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() {
    // The count is 1 whenever recordMap has any entry and 0 otherwise, whatever the number of
    // accounts.
    return manage.recordMap != null && manage.recordMap.size() != 0 ? 1 : 0;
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
    AccountViewHolder2 holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.credit_stages_same_item, null);
      holder = new AccountViewHolder2(manage);
      holder.acctNum = ((TextView)convertView.findViewById(R.id.same_date1));
      holder.acctType = ((TextView)convertView.findViewById(R.id.inner_acctTyp));
      holder.acctOrg = ((TextView)convertView.findViewById(R.id.inner_acctOrg));
      convertView.setTag(holder);
    } else {
      holder = (AccountViewHolder2)convertView.getTag();
    }

    // Keys are flag plus a field suffix, so with flag "2" the number is read from "2acct". This
    // matches the keys ManageAccountResultListener writes.
    holder.acctNum.setText((CharSequence)manage.recordMap.get(manage.flag + "acct"));
    holder.acctType.setText((CharSequence)manage.recordMap.get(manage.flag + "acctTyp"));
    holder.acctOrg.setText((CharSequence)manage.recordMap.get(manage.flag + "openBrchNm"));
    return convertView;
  }
}
