/*
 * Takes the map of link parameters from ActivityPlane, splits it into parallel name and value
 * arrays and shows them as order lines. The account row opens the picker, whose 1333 result with
 * search_acct fills payAcctView. Submit then sends the service type, the chosen account and every
 * order pair, and PayResultListener handles the reply. showItems also renders the same lines on
 * ActivityPlaneConfirm.
 */
package com.bridetor.gz.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

/**
 * 电影票订单: 显示订单参数, 选择付款账户后提交订单 (MBS6000110), 返回 seqNb 与 orderId.
 */
public class ActivityPlaneFirst extends ActivityBase {
	ParamHolder paramHolder;
	String[] leftItems;
	String[] rightItems;
	int scanFlag;
	Context context = this;
	TextView payAcctView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plane_order);
		paramHolder = (ParamHolder) getIntent().getSerializableExtra("paramHolder");
		// Names come from the map's key set and each value is looked up by its name, so
		// leftItems[i] and rightItems[i] always pair. The line order follows the map's iteration
		// order.
		leftItems = (String[]) paramHolder.params.keySet().toArray(new String[0]);
		rightItems = new String[leftItems.length];
		for (int i = 0; i < leftItems.length; i++) {
			rightItems[i] = (String) paramHolder.params.get(leftItems[i]);
		}
		showItems(this, leftItems, rightItems);
		// The password field is hidden on this screen; the password is entered on the confirm
		// screen.
		findViewById(R.id.inner_msg_pass).setVisibility(View.GONE);
		payAcctView = (TextView) findViewById(R.id.inner_pay_num);
		findViewById(R.id.tablerow_num).setOnClickListener(new ShowOnClickListener(this));
		findViewById(R.id.plane_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!AppUtils.isDoubleClick()) {
					submitOrder();
				}
			}
		});
	}

	/**
	 * 订单各项逐行显示在 plane_items
	 */
	static void showItems(ActivityBase activity, String[] left, String[] right) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < left.length; i++) {
			// For example, names {a, b} with values {1, 2} give "a：1\nb：2\n". The right array must
			// be at least as long as the left one.
			text.append(left[i]).append("：").append(right[i]).append("\n");
		}
		((TextView) activity.findViewById(R.id.plane_items)).setText(text);
	}

	final void submitOrder() {
		String payAcct = payAcctView.getText().toString();
		// If payAcctView still shows its placeholder prompt, no account has been chosen, so
		// nothing is sent.
		if (payAcct.equals("请选择付款账户")) {
			AppUtils.showErrorDialog(context, "提示", "请选择付款账户");
			return;
		}
		// Two slots hold the service type and the payer account, then one slot per order pair; for
		// example, 3 items give 5 pairs.
		String[][] paramsArr = new String[leftItems.length + 2][];
		paramsArr[0] = new String[] { "serviceType", "MBS6000110" };
		paramsArr[1] = new String[] { "pyrAcctNb", payAcct };
		for (int i = 0; i < leftItems.length; i++) {
			paramsArr[i + 2] = new String[] { leftItems[i], rightItems[i] };
		}
		AppUtils.showProgress(context);
		TaskRunner.getInstance().execute(new RequestData(paramsArr), new PayResultListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 1333 && data != null) {
			payAcctView.setText(data.getStringExtra("search_acct"));
			// The text turns black once a real account replaces the prompt.
			payAcctView.setTextColor(Color.BLACK);
		}
	}
}
