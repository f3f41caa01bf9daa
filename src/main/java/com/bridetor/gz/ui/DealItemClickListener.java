/*
 * Opens ActivityAccountDealDetails with request code 1234 for the tapped transaction. It copies
 * the balance account text and the deal's date, balance, counterparty, remark and memo into a
 * Bundle. The amount always goes under "debitAmt": a credit as its padded creditAmount, a debit
 * with a leading minus.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.gz.util.AppUtils;

final class DealItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityAccountDealList list;
  
  DealItemClickListener(ActivityAccountDealList acct) {
    list = acct;
  }

  @Override
  public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
      long arg3) {
    Bundle bundle = new Bundle();
    bundle.putString("mAcct", list.balAcctText.getText().toString());
    bundle.putString("tranDt", list.deals.get(position).tranDate);
    bundle.putString("bal", list.deals.get(position).balance);
    bundle.putString("oppoAcct", list.deals.get(position).oppoAcct);
    bundle.putString("oppoAcctNm", list.deals.get(position).oppoAcctName);
    bundle.putString("remark", list.deals.get(position).remark);
    bundle.putString("memo", list.deals.get(position).memo);
    String debitCredit = list.deals.get(position).debitCreditFlag;
    // A null flag is treated as empty, so the equals call below cannot throw and the row takes the
    // debit branch.
    if (debitCredit == null) {
      debitCredit = "";
    }

    if (debitCredit.equals("C")) {
      bundle.putString("debitAmt", AppUtils.padDecimal(list.deals.get(position).creditAmount));
    } else {
      AppUtils.logDebug("inFodata.get(position).creditAmt" + list.deals.get(position).creditAmount);
      // A minus is added only when debitAmount lacks one, so "12.5" and "-12.5" both come out
      // negative. debitAmount must be non-null here, or startsWith throws.
      if (!list.deals.get(position).debitAmount.startsWith("-")) {
        bundle.putString("debitAmt", "-" + AppUtils.padDecimal(list.deals.get(position).debitAmount));
      } else {
        bundle.putString("debitAmt", AppUtils.padDecimal(list.deals.get(position).debitAmount));
      }
    }

    Intent intent = new Intent(list.context, ActivityAccountDealDetails.class);
    intent.putExtras(bundle);
    list.startActivityForResult(intent, 1234);
  }
}
