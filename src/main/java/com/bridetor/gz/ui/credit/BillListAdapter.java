/*
 * Turns the four parallel lists held by the unsettled-bills activity into list rows, one row per
 * index. Each row's four text views are looked up once and cached in a BillViewHolder stored as
 * the row's tag, so a recycled row is refilled without another findViewById search.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

final class BillListAdapter extends BaseAdapter {
  final ActivityCreditCardUnsettledBills bills;

  BillListAdapter(ActivityCreditCardUnsettledBills bills) {
    this.bills = bills;
  }

  @Override
  public final int getCount() {
    // The row count comes from txnDates alone, so transDescs, txnAmts and amtDates must be at
    // least as long, or getView fails on a missing index.
    return bills.txnDates.size();
  }

  @Override
  public final Object getItem(int position) {
    // No item object is exposed; row data must be read from the activity's lists by position.
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    BillViewHolder holder;
    if (convertView == null) {
      // A new row is inflated with a null parent and then tagged with its holder, so a later call
      // that reuses it takes the else branch.
      convertView = View.inflate(bills.context, R.layout.credit_bill_item, null);

      holder = new BillViewHolder(bills);
      holder.descriptionView = (TextView) convertView.findViewById(R.id.bill_item_dosc);
      holder.moneyView = (TextView) convertView.findViewById(R.id.bill_item_money);
      holder.amountView = (TextView) convertView.findViewById(R.id.detail_item_amt);
      holder.styleView = (TextView) convertView.findViewById(R.id.detail_item_style);
      convertView.setTag(holder);
    } else {
      holder = (BillViewHolder) convertView.getTag();
    }

    // All four values come from the same index. The view names do not match the list names:
    // amountView receives txnDates and styleView receives amtDates.
    holder.descriptionView.setText((CharSequence) bills.transDescs.get(position));
    holder.moneyView.setText((CharSequence) bills.txnAmts.get(position));
    holder.amountView.setText((CharSequence) bills.txnDates.get(position));
    holder.styleView.setText((CharSequence) bills.amtDates.get(position));

    return convertView;
  }
}
