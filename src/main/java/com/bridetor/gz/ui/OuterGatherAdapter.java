/*
 * Supplies the rows for the list on ActivityOuterGather from the activity's parallel payee arrays.
 * The row count comes from accounts. The text comes from pyeAcctNbs, pyeNames and openBranchNames
 * at the same index, so each of those arrays must be at least as long as accounts.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

final class OuterGatherAdapter extends BaseAdapter {

  private final LayoutInflater  inflater;

  final ActivityOuterGather gather;

  public OuterGatherAdapter(ActivityOuterGather gather,Context context) {
    this.gather = gather;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() {
    return this.gather.accounts != null ? this.gather.accounts.length : 0;
  }

  @Override
  public final Object getItem(int position) {
    // Returns the position itself, boxed as an Integer, not a payee object.
    return position;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = this.inflater.inflate(R.layout.outer_gather_item, null);
    // Each call overwrites the activity's numText, nameText and orgText with the new row's views.
    // After the list has been laid out, those fields point at the last row built.
    this.gather.numText = (TextView) view.findViewById(R.id.outer_gather_num);
    this.gather.nameText = (TextView) view.findViewById(R.id.outer_gather_nm);
    this.gather.orgText = (TextView) view.findViewById(R.id.outer_gather_org);
    if (this.gather.accounts != null) {
      this.gather.numText.setText(this.gather.pyeAcctNbs[position]);
      this.gather.nameText.setText(this.gather.pyeNames[position]);
      this.gather.orgText.setText(this.gather.openBranchNames[position]);
    } else {
      this.gather.numText.setText("123456789");
      this.gather.nameText.setText("张三丰");
      this.gather.orgText.setText("北京银行");
    }
    return view;
  }
}
