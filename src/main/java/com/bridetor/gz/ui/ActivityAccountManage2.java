/*
 * Loads the account configuration list on which the default account is set. onCreate creates empty
 * records and recordMap, shows a progress dialog, and sends a ConfigRequest with flag "false"
 * through TaskRunner to ManageAccountResultListener. bindHistoryAdapter is the step that puts the
 * loaded data on screen. Result codes 11 and 17 from a child are each passed back to the caller
 * and close this screen.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 设置 默认账户 界面
 * 
 *
 */
public class ActivityAccountManage2 extends ActivityBase {

	TextView titleText;

	private ListView historyListView;
	AccountCallback queryCallback = new ManageAccountResultListener(this);

	String flag;
	Context context = this;
	ArrayList records;
	Hashtable recordMap;
	Button editButton;

	/**
	 * Installs a new adapter and then resizes the list. The resize must follow setAdapter, because
	 * it measures the adapter's rows.
	 */
	public final void bindHistoryAdapter() {
		
		historyListView.setAdapter(new ManageAccountListAdapter(this, context));
		AppUtils.fixListViewHeight(historyListView);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 11){
			ActivityAccountManage2.this.setResult(11);
			finish();
		}
		if(resultCode == 17){
			ActivityAccountManage2.this.setResult(17);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.account_inquiry_list2);

		this.titleText = (TextView) this.findViewById(R.id.text2);

		// These containers are created before the request is sent, so the callback has them ready.
		records = new ArrayList();
		recordMap = new Hashtable();

		historyListView = (ListView) this.findViewById(R.id.history_item);
		editButton = (Button) this.findViewById(R.id.bt_xg);
		AppUtils.showProgress(context);
		ConfigRequest request = new ConfigRequest();
		request.flag = "false";
		TaskRunner.getInstance().execute(request, queryCallback);
		// The listener is attached after the request is sent, so the button can be tapped while
		// the data is still loading.
		editButton.setOnClickListener(new NextStepClickListener(this));


	}

}
