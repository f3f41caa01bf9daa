package com.bridetor.gz.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the text and image views of one account row, so AccountListAdapter can refill a recycled
 * row without calling findViewById again.
 */
final class AccountViewHolder {
	TextView acctText; // 卡号
	TextView typeText;// 账户类型
	TextView orgText; // 开户行
	ImageView editImg; // 状态图片，标记选中的账号

	final ActivityAccountManage3 activity;

	AccountViewHolder(ActivityAccountManage3 activity) {
		super();
		this.activity = activity;
	}
}
