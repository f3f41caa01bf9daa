/*
 * Binds list rows to the account records held by an ActivityAccountManage3. It inflates one row
 * layout per new view and caches the row's four child views in an AccountViewHolder stored as the
 * view's tag. Each record is a Hashtable whose keys are prefixed with the row's position, so row 2
 * reads "2acct", "2acctTyp" and "2openBrchNm". The row whose account number equals the activity's
 * accountNumber shows the edit image and writes its position into the activity's statusOff.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.gz.R;

import java.util.Hashtable;

final class AccountListAdapter extends BaseAdapter {

	final ActivityAccountManage3 activity;

	public AccountListAdapter(ActivityAccountManage3 activity, Context context) {
		super();
		this.activity = activity;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private final LayoutInflater inflater;

	@Override
	public final int getCount() {
		// A null record list counts as empty, so the list shows no rows instead of failing.
		return (activity.records != null) ? activity.records.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed position, not the record; the record itself is read from the
		// activity's list.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AccountViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout's root params are not tied to the list.
			convertView = inflater.inflate(R.layout.credit_stages_same_item,
					null);
			holder = new AccountViewHolder(activity);
			holder.acctText = (TextView) convertView
					.findViewById(R.id.same_date1);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.inner_acctTyp);
			holder.orgText = (TextView) convertView
					.findViewById(R.id.inner_acctOrg);
			holder.editImg = (ImageView) convertView
					.findViewById(R.id.img_edit);
			// This only runs when a row is first inflated, so selectedMap is keyed by the
			// positions where new rows were created. A recycled row keeps the key it was first
			// stored under.
			activity.selectedMap.put(String.valueOf(position), holder.editImg); // 把 ImageView 放入到集合中
			convertView.setTag(holder);
		} else {
			holder = (AccountViewHolder) convertView.getTag();
		}
		// 标记当前选中的账号
		if (activity.accountNumber.equals(((Hashtable) activity.records.get(position)).get(
				position + "acct"))) {
			holder.editImg.setVisibility(View.VISIBLE);
			activity.statusOff = String.valueOf(position);
		} else {
			// Visibility is set in both branches because a recycled row would otherwise keep the
			// mark from the position it last showed.
			holder.editImg.setVisibility(View.GONE);
		}
		holder.acctText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get(
				position + "acct")); // 卡号
		holder.typeText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get(
				position + "acctTyp")); // 账户类型
		holder.orgText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get(
				position + "openBrchNm")); // 开户行
		return convertView;
	}

}
