/*
 * Opens ActivityInnerTransfer for the tapped account on ActivityOuterSearch, passing its number as
 * search_acct under request code 1234.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * item点击事件
 */
final class OuterSearchItemListener implements AdapterView.OnItemClickListener {

  final ActivityOuterSearch search;

  OuterSearchItemListener(ActivityOuterSearch search) {
    this.search = search;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Bundle bundle = new Bundle();
    // acctNumbers is indexed by list position, so it must match the adapter's rows.
    bundle.putString("search_acct", this.search.acctNumbers[position]);
    Intent intent = new Intent(this.search.context, ActivityInnerTransfer.class);
    intent.putExtras(bundle);
    this.search.startActivityForResult(intent, 1234);
  }
}
