/*
 * Returns the tapped payee from ActivityOuterGather to its caller. The account, name, bank name
 * and bank id at that position go into the result with code 13, and the activity finishes.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class OuterGatherItemListener implements AdapterView.OnItemClickListener {

  final ActivityOuterGather gather;

  OuterGatherItemListener(ActivityOuterGather gather) {
    this.gather = gather;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("outer_gather_num",gather.pyeAcctNbs[position]);
    bundle.putString("outer_gather_nm",gather.pyeNames[position]);
    bundle.putString("outer_gather_org",gather.openBranchNames[position]);
    // rcvBranchIds is indexed by the same position, so it must be at least as long as the list.
    bundle.putString("outer_gather_orgid",gather.rcvBranchIds[position]);
    intent.putExtras(bundle);
    gather.setResult(13, intent);
    gather.finish();
  }
}
