/*
 * Account-management menu with four entries. Each entry opens its screen through a click listener
 * built over this activity. The loss-report entry and its divider are hidden when the session's
 * isLoss flag is false. A child that returns result code 11 closes this menu.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;

/**
 * 帐号管理
 *
 */
public class ActivityAccountManageFirst extends ActivityBase {

	LinearLayout menuAccountLayout;
	LinearLayout menuGatherLayout;
	LinearLayout menuLossLayout;
	LinearLayout defaultLayout;
	Context context = this;
	AccountCallback queryCallback = new AccountQueryCallback(this);


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Unlike the list screens, the menu does not set a result of its own before finishing.
		if(resultCode == 11){
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_manage_first);

		menuAccountLayout = (LinearLayout) findViewById(R.id.acct_mag_menu_acct);
		menuGatherLayout = (LinearLayout) findViewById(R.id.acct_mag_menu_gather);
		menuLossLayout = (LinearLayout) findViewById(R.id.acct_mag_menu_loss);
		defaultLayout = (LinearLayout) findViewById(R.id.moren);

		//判断是否显示账号挂失
		if (!app.sessionCache.isLoss) {
			menuLossLayout.setVisibility(View.GONE);

			// The divider is hidden together with the row, so that no separator is left standing
			// alone.
			View lossView = this.findViewById(R.id.lossView);
			lossView.setVisibility(View.GONE);
		}


		defaultLayout.setOnClickListener(new AccountManage2Click(this));


		menuAccountLayout.setOnClickListener(new AccountManageClick(this));
		menuGatherLayout.setOnClickListener(new GatherMagClick(this));
		// The listener is attached even when the row is hidden, and a hidden row receives no
		// clicks.
		menuLossLayout.setOnClickListener(new RemoveAccountClick(this));
	}
}
