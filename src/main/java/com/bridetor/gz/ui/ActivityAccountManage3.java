/*
 * Lets the user pick an account and make it the default receiving account. onCreate prepares
 * records, recordMap and selectedMap, wires item selection and the default button, and sends a
 * ConfigRequest with flag "false" to ManageAccountQueryCallback. bindRecordAdapter shows the
 * loaded records. setDefaultAccount sends a service request carrying accountNumber to
 * ActionResultCallback. A child that returns result code 11 makes this screen pass it back and
 * close.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 设置 默认账户
 * 
 *
 */
public class ActivityAccountManage3 extends ActivityBase {

	private ListView historyListView;
	AccountCallback queryCallback = new ManageAccountQueryCallback(this);
	/**
	 * Status strings: "1" for on and "0" for off.
	 */
	String statusOn = "1";
	String statusOff = "0";
	/**
	 * Starts empty. setDefaultAccount sends whatever value it holds when called.
	 */
	String accountNumber = "";
	ResponseCallback serviceCallback = new ActionResultCallback(this);

	Context context = this;
	ArrayList records;
	Hashtable recordMap;
	Hashtable selectedMap;
	Button defaultButton;

	/**
	 * Sets a fresh adapter and then resizes the list to fit its rows. The order matters, because
	 * the resize measures the adapter's rows.
	 */
	public final void bindRecordAdapter() {
		
		historyListView.setAdapter(new AccountListAdapter(this, context));
		AppUtils.fixListViewHeight(historyListView);
		
	}

	/**
	 * 以当前账号发送 MBS0000080 请求
	 */
	public final void setDefaultAccount() {
		// The progress dialog cannot be cancelled, so it stays up until the callback handles the
		// reply.
		AppUtils.showProgressNotCancelable(context);

		// Each row is a key and value pair: row 0 is the service type and row 1 is the account.
		String[][] params = new String[2][2];

		params[0][0] = "serviceType";
		params[0][1] = "MBS0000080";
		params[1][0] = "acct";
		params[1][1] = this.accountNumber;

		RequestData request = new RequestData(params);
		TaskRunner.getInstance().execute(request, serviceCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 11){
			ActivityAccountManage3.this.setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.account_inquiry_list3);


		records = new ArrayList();
		recordMap = new Hashtable();
		// Created empty here, before any selection can be made in the list.
		selectedMap = new Hashtable();


		historyListView = (ListView) this.findViewById(R.id.history_item);
		historyListView.setOnItemClickListener(new AccountSelectListener(this));
		defaultButton = (Button) this.findViewById(R.id.bt_xg);
		defaultButton.setText("设为默认收款账户");
		defaultButton.setOnClickListener(new DefaultCardClickListener(this));
		

		AppUtils.showProgress(context);
		ConfigRequest request = new ConfigRequest();

		request.flag = "false";

		TaskRunner.getInstance().execute(request, queryCallback);

	}

}
