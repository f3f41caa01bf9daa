/*
 * Caches the three TextViews of one card row. CardListAdapter stores it as the row's tag, so
 * recycled rows skip findViewById.
 */
package com.bridetor.gz.ui.credit;

import android.widget.TextView;

final class CardListViewHolder {
	TextView accountNumText;
	TextView orgText;
	TextView typeText;

	CardListViewHolder(ActivityCreditCardList activitycreditcardlist) {
		super();
		owner = activitycreditcardlist;
	}
	
	final ActivityCreditCardList owner;
}
