/*
 * Dispatches taps on the login screen's function grid. Each item's AccountSummary label is
 * compared against a fixed set of label strings, and the first match opens a screen, shows a
 * dialog or issues a request. Dispatch runs only while app.isExpired() returns true; otherwise the
 * login view is re-initialised instead. Most entries call startActivity. Two entries use
 * startActivityForResult with request code 1234: the one targeting ActivityBigTransMenu and the
 * superbank variant of ActivityOuterTransfer. One entry asks for a password through a dialog
 * confirmed by PasswordConfirmListener, and one calls requestServiceType. A label that matches no
 * branch does nothing.
 */
package com.bridetor.gz.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.mirira.LPTextField;
import com.bridetor.gz.R;
import com.bridetor.gz.crypto.SignUtil;
import com.bridetor.gz.ui.Alipay.ActivityAlipayFirstMenu;
import com.bridetor.gz.ui.Appointment.ActivityWithdrawals;
import com.bridetor.gz.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.gz.ui.bigtrans.ActivityBigTransMenu;
import com.bridetor.gz.ui.credit.ActivityCreditMenu;
import com.bridetor.gz.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.gz.ui.movie.ActivityPlane;
import com.bridetor.gz.ui.phonetrans.ActivityPhoneTransfer;
import com.bridetor.gz.ui.publicwel.ActivityPublicWelfare;
import com.bridetor.gz.util.MyApplication;
import com.bridetor.gz.util.NavigationHelper;

final class LoginMenuItemListener implements AdapterView.OnItemClickListener {
	final ActivityLogin loginActivity;

	LoginMenuItemListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onItemClick(AdapterView listView, View view, int index, long id) {
		// The gate follows isExpired as written: true lets the tap through, false sends the user
		// back to the login form.
		if ((loginActivity.app).isExpired()) {
			// The label string, not the position, selects the action. Reordering the grid keeps
			// behaviour, but changing a label's text leaves that entry doing nothing.
			String s = ((AccountSummary) listView.getItemAtPosition(index)).label;
			if (s.equals("账户查询"))
				NavigationHelper.from(loginActivity.context).open(0,
						ActivityAccountInquiry.class);
			else if (s.equals("账户管理")) {
				Intent intent = new Intent(loginActivity,
						ActivityAccountManageFirst.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("行内转账")) {
				Intent intent = new Intent(loginActivity,
						ActivityInlineTransfer.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("跨行转账")) {
				Intent intent = new Intent(loginActivity,
						ActivityOuterTransfer.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("跨行快汇")) {
				// Same target activity as the plain cross-bank entry above. The superbank extra
				// set to true distinguishes it, and its result returns under request code 1234.
				Intent intent = new Intent(loginActivity,
						ActivityOuterTransfer.class);
				intent.putExtra("superbank", true);
				loginActivity.startActivityForResult(intent, 1234);
			} else if (s.equals("超额转账")) {
				Intent intent = new Intent(loginActivity,
						ActivityBigTransMenu.class);
				loginActivity.startActivityForResult(intent, 1234);
			} else if (s.equals("转账查询")) {
				Intent intent = new Intent(loginActivity,
						DealTransferSearch.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("手机充值")) {
				Intent intent = new Intent(loginActivity,
						ActivityMobileRechargeCheck.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("理财业务")) {
				Intent intent = new Intent(loginActivity,
						ActivityFinancailMenu.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("助农取款")) {
				Intent intent = new Intent(loginActivity,
						ActivityHelpFarmersMenu.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("无卡取款")) {
				Intent intent = new Intent(loginActivity,
						ActivityWithdrawals.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("贷款查询"))
				loginActivity.requestServiceType();
			else if (s.equals("股金查询")) {
				// The inflated password field is kept on the activity as keyboardField because
				// PasswordConfirmListener reads its text when the dialog's positive button is
				// pressed. It must be assigned before the dialog is shown.
				View subView = LayoutInflater.from(loginActivity.context)
						.inflate(R.layout.passwod_gujin, null);
				loginActivity.keyboardField = (LPTextField) subView
						.findViewById(R.id.inner_msg_pass);
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
						loginActivity.context);
				dialogBuilder.setTitle("请输入支付密码");
				dialogBuilder.setView(subView);
				dialogBuilder.setPositiveButton("查询",
						new PasswordConfirmListener(this));
				dialogBuilder.show();
			} else if (s.equals("支付宝")) {
				Intent intent = new Intent(loginActivity,
						ActivityAlipayFirstMenu.class);
				loginActivity.startActivity(intent);
			} else if (s.equals("设置")) {
				Intent intent = new Intent(loginActivity, ActivitySetting.class);
				loginActivity.startActivity(intent);
			}else if (s.equals("银联商圈")) {
				loginActivity.startActivity(null);
			}else if (s.equals("客户服务")) {
				Intent intent = new Intent(loginActivity, ActivitySeviceFor.class);
				loginActivity.startActivity(intent);
			}else if (s.equals("公益捐款")) {
				Intent intent = new Intent(loginActivity, ActivityPublicWelfare.class);
				loginActivity.startActivity(intent);
			}else if (s.equals("信用卡")) {
				Intent intent = new Intent(loginActivity, ActivityCreditMenu.class);
				loginActivity.startActivity(intent);
			}else if (s.equals("电影票")) {
				Intent intent = new Intent(loginActivity, ActivityPlane.class);
				Bundle bundle = new Bundle();
				// The "wang" entry carries a URL built from MyApplication.statusCode plus a
				// signature that SignUtil.sign computes over the status code joined with a fixed
				// suffix string.
				bundle.putString("wang",
						"http://m.komovie.cn/?access=nongxin&nxy_uid="
								+ MyApplication.statusCode
								+ "&nxy_sign="
								+ SignUtil.sign(MyApplication.statusCode
										+ "SIGN_SALT_PLACEHOLDER"));
				intent.putExtras(bundle);
				loginActivity.startActivity(intent);
			}else if (s.equals("手机号转账")) {
				// Goes through the activity's startActivityWithBundle helper with a null bundle
				// rather than building an Intent here.
				loginActivity.startActivityWithBundle(loginActivity.context, ActivityPhoneTransfer.class, null);
			}
		} else {
			loginActivity.initLoginView();
		}
	}
}
