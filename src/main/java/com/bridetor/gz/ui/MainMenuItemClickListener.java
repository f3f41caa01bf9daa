/*
 * Dispatches taps on the main menu grid. The tapped position indexes menuItems, the map's ItemText
 * entry gives the label, and the label selects the screen. Every matched entry except the
 * ActivityAccountInquiry one starts with startActivityForResult and request code 1234, so results
 * come back to the main menu. The ActivityAccountInquiry entry goes through NavigationHelper
 * instead, and labels matching no branch do nothing.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.gz.ui.Appointment.ActivityWithdrawals;
import com.bridetor.gz.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.gz.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.gz.util.NavigationHelper;

import java.util.HashMap;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityMainMenu mainMenuActivity;

	MainMenuItemClickListener(ActivityMainMenu mainMenuActivity) {
		this.mainMenuActivity = mainMenuActivity;
	}

	@Override
	public final void onItemClick(AdapterView listView, View view, int index, long id) {
		// The position goes straight into menuItems. If the grid's adapter order differs from this
		// list, the wrong label is read; a position past its end throws IndexOutOfBoundsException.
		HashMap hashMap = (HashMap) mainMenuActivity.menuItems.get(index);
		String s = (String) hashMap.get("ItemText");
		if (s.equals("账户查询"))
			NavigationHelper.from(mainMenuActivity.context).open(0,
					ActivityAccountInquiry.class);
		else if (s.equals("账户管理")) {
			Intent intent = new Intent(mainMenuActivity,
					ActivityAccountManageFirst.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("行内转账")) {
			// Unlike the login-screen grid, which opens ActivityInlineTransfer for this label,
			// this menu opens ActivityInnerTransfer.
			Intent intent = new Intent(mainMenuActivity,
					ActivityInnerTransfer.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("跨行转账")) {
			Intent intent = new Intent(mainMenuActivity,
					ActivityOuterTransfer.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("转账查询")) {
			Intent intent = new Intent(mainMenuActivity,
					DealTransferSearch.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("手机充值")) {
			Intent intent = new Intent(mainMenuActivity,
					ActivityMobileRechargeCheck.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("理财业务")) {
			Intent intent = new Intent(mainMenuActivity,
					ActivityFinancailMenu.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("助农取款")) {
			Intent intent = new Intent(mainMenuActivity,
					ActivityHelpFarmersMenu.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("无卡取款")) {
			Intent intent = new Intent(mainMenuActivity,
					ActivityWithdrawals.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		} else if (s.equals("设置")) {
			Intent intent = new Intent(mainMenuActivity, ActivitySetting.class);
			mainMenuActivity.startActivityForResult(intent, 1234);
		}
	}
}
