/*
 * Grows the deal list when paging messages arrive. What 1 adds four rows to the adapter count.
 * What 2 adds currentPage rows and hides the more button. Both notify the adapter and recompute
 * the ListView height.
 */
package com.bridetor.gz.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class DealListHandler extends Handler {
  final ActivityAccountDealList list;
  
  DealListHandler(ActivityAccountDealList acct) {
    list = acct;
  }
  
  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
    case 1: {
      // more deals remain: show four more rows
      list.dealAdapter.count += 4;
      list.dealAdapter.notifyDataSetChanged();
      AppUtils.fixListViewHeight(list.dealListView);
      break;
    }
    case 2: {
      // last rows: show them and hide the "more" button
      list.dealAdapter.count += list.currentPage;
      list.dealAdapter.notifyDataSetChanged();
      AppUtils.fixListViewHeight(list.dealListView);
      list.moreButton.setVisibility(View.GONE);
      break;
    }
    }

    // This flag is cleared for every message, including what values that neither case handles.
    AppUtils.dialogShowing = false;
    super.handleMessage(msg);
  }
}
