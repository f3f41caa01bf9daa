/*
 * Supplies account rows for the list on ActivityOuterSearch. The row count comes from accounts.
 * The number, type and status come from acctNumbers, acctTypes and acctStatuses at the same index,
 * so those arrays must be at least as long as accounts.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

/**
 * 适配器
 *
 */
 final class OuterSearchAdapter extends BaseAdapter {

  private final LayoutInflater  inflater;

  final ActivityOuterSearch search;

  public OuterSearchAdapter(ActivityOuterSearch search,Context context) {
    this.search = search;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() {
    return this.search.accounts != null ? this.search.accounts.length : 0;
  }

  @Override
  public final Object getItem(int position) {
    // Returns the boxed position, not an account.
    return position;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = this.inflater.inflate(R.layout.account_inner_item, null);
    // Each call overwrites the activity's numText, typeText and statusText, so after layout they
    // point at the last row built.
    this.search.numText = (TextView) view.findViewById(R.id.inner_accountNum);
    this.search.typeText = (TextView) view.findViewById(R.id.inner_acctTyp);
    this.search.statusText = (TextView) view.findViewById(R.id.inner_acctOrg);
    if (this.search.accounts != null) {
      this.search.numText.setText(this.search.acctNumbers[position]);
      // A null type leaves the layout's default text in place.
      if(search.acctTypes[position]!=null){
        this.search.typeText.setText(this.search.acctTypes[position]);
      }
      this.search.statusText.setText(this.search.acctStatuses[position]);
    }
    return view;
  }
}
