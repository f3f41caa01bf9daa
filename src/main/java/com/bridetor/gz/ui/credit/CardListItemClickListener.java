/*
 * Routes a tapped card row by the screen's title. The activation title queries the card detail and
 * the unsettled-bills title queries unsettled bills. The settled-bills title, or any other title,
 * does nothing.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;
import android.widget.AdapterView;

final class CardListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		if ("信用卡激活".equals(owner.title)) {
			owner.queryCardDetail(position);
		} else if ("未出账单查询".equals(owner.title)) {
			owner.queryUnsettledBills(position);
		} else if ("已出账单查询".equals(owner.title)) {
			// 已出账单查询暂无处理
		}
	}

	CardListItemClickListener(ActivityCreditCardList activity) {
		owner = activity;
	}

	final ActivityCreditCardList owner;
}
