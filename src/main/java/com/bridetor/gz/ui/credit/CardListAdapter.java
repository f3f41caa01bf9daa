/*
 * Feeds ActivityCreditCardList's list from three parallel owner lists. The row count comes from
 * cardNos, and row i shows the entries at index i of cardNos, blockCodes and bscSubInds.
 * blockCodes and bscSubInds must therefore be at least as long as cardNos.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

final class CardListAdapter extends BaseAdapter {

	public final int getCount() {
		return owner.cardNos.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CardListViewHolder holder = null;

		// A new row is inflated and its TextViews are cached in a CardListViewHolder stored as the
		// row's tag. A recycled row reuses that tag and only has its text replaced.
		if (convertView == null) {
			convertView = View.inflate(owner.context, R.layout.credit_cardlist_item, null);
			holder = new CardListViewHolder(owner);
			holder.accountNumText = (TextView) convertView.findViewById(R.id.inner_accountNum);
			holder.orgText =  (TextView) convertView.findViewById(R.id.inner_acctOrg);
			holder.typeText =  (TextView) convertView.findViewById(R.id.inner_acctTyp);

			convertView.setTag(holder);
		} else {
			holder = (CardListViewHolder)convertView.getTag();
		}
		holder.accountNumText.setText((CharSequence) owner.cardNos.get(position));
		holder.orgText.setText((CharSequence) owner.blockCodes.get(position));
		holder.typeText.setText((CharSequence) owner.bscSubInds.get(position));

		return convertView;
	}

	CardListAdapter(ActivityCreditCardList activity) {
		super();

		owner = activity;
	}

	final ActivityCreditCardList owner;
}
