/*
 * Shows one row per element of the inquiry activity's accounts array. Number, type and branch come
 * from the parallel accountNumbers, accountTypes and branchNames arrays at the same position.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

final class InquiryAccountAdapter extends BaseAdapter {
  final ActivityAccountInquiry inquiry;
  private final LayoutInflater inflater;
  
  public InquiryAccountAdapter(ActivityAccountInquiry acct, Context context) {
    inquiry = acct;
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() { return inquiry.accounts != null ? inquiry.accounts.length : 0; }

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
    // A new row is inflated on every call. Its TextViews are stored on the activity, replacing the
    // previous row's.
    View itemView = inflater.inflate(R.layout.account_inner_item, null);
    inquiry.numText = ((TextView)itemView.findViewById(R.id.inner_accountNum));
    inquiry.typeText = ((TextView)itemView.findViewById(R.id.inner_acctTyp));
    inquiry.orgText = ((TextView)itemView.findViewById(R.id.inner_acctOrg));
    if (inquiry.accounts != null) {
      inquiry.numText.setText(inquiry.accountNumbers[position]);
      inquiry.typeText.setText(inquiry.accountTypes[position]);
      inquiry.orgText.setText(inquiry.branchNames[position]);
    }

    return itemView;
  }
}
