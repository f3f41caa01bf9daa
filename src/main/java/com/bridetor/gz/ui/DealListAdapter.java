/*
 * Builds one transaction row per entry in the activity's deals list. Credits get a plus sign in
 * red and debits a minus sign in green, along with the balance, remark and dashed date. Each
 * getView writes the new row's TextViews into the activity's balanceText, amountText, dateText and
 * remarkText fields, so those fields refer to the most recently built row.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

final class DealListAdapter extends BaseAdapter {
  final ActivityAccountDealList list;
  private final LayoutInflater inflater;
  /**
   * count starts at deals.size() and DealListHandler raises it as pages load. getCount reads
   * deals.size() directly instead.
   */
  int count;
  
  public DealListAdapter(ActivityAccountDealList acct, Context context) {
    list = acct;
    // The constructor calls list.deals.size() without a null check, so deals must be set before
    // the adapter is created.
    count = list.deals.size();
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() {
    return list.deals != null ? list.deals.size() : 0;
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
    // convertView is ignored, so a new row is inflated on every call.
    View itemView = inflater.inflate(R.layout.deal_detail_item, null);
    list.balanceText = ((TextView)itemView.findViewById(R.id.detail_item_style));
    list.amountText = ((TextView)itemView.findViewById(R.id.detail_item_amt));
    list.dateText = ((TextView)itemView.findViewById(R.id.detail_item_date));
    list.remarkText = ((TextView)itemView.findViewById(R.id.detail_item_org));
    String debitCredit = list.deals.get(position).debitCreditFlag;
    if (debitCredit == null) {
      debitCredit = "";
    }

    if (debitCredit.equals("C")) {
      AppUtils.logDebug("inFodata.get(position).creditAmt" + list.deals.get(position).creditAmount);
      list.amountText.setText("+" + AppUtils.formatAmount(AppUtils.padDecimal(list.deals.get(position).creditAmount)) + "元");
      // Credits are red. The debit branch uses green.
      list.amountText.setTextColor(Color.RED);
    } else {
      AppUtils.logDebug("inFodata.get(position).creditAmt" + list.deals.get(position).creditAmount);
      if (!list.deals.get(position).debitAmount.startsWith("-")) {
        list.amountText.setText("-" + AppUtils.formatAmount(AppUtils.padDecimal(list.deals.get(position).debitAmount)) + "元");
      } else {
        // An already-negative debit skips padDecimal and is only passed through formatAmount,
        // unlike the other amounts.
        list.amountText.setText(AppUtils.formatAmount(list.deals.get(position).debitAmount) + "元");
      }
      list.amountText.setTextColor(Color.GREEN);
    }
    if (list.deals != null) {
      // When AppUtils.isEmpty reports the balance as empty, the balance line is cleared instead of
      // showing "余额" with an amount.
      if (!AppUtils.isEmpty(list.deals.get(position).balance)) {
        AppUtils.logDebug("inFodata.get(position).transChnl" + list.deals.get(position).transChannel);
        list.balanceText.setText("余额： " + AppUtils.formatAmount(AppUtils.padDecimal(list.deals.get(position).balance)) + "元");
      } else {
        list.balanceText.setText("");
      }
      list.remarkText.setText(list.deals.get(position).remark);
      list.dateText.setText(AppUtils.toDashedDate(list.deals.get(position).tranDate));
    }
    return itemView;
  }
}
