/*
 * Shows one account's number, type name and org from the intent extras ("acct", "acctTypNm",
 * "acctOrg") and offers its removal. removeAccount shows a progress dialog and sends the displayed
 * number in an AccountRemoveRequest, answered to RemoveAccountResultListener. confirmRemoval sends
 * a ConfigRequest with flag "false", answered to AccountListResultListener. The delete button's
 * RemoveAccountClickListener receives this activity.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.AccountDeleteCallback;
import com.bridetor.gz.model.request.AccountRemoveRequest;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

public class ManageRemoveAccount extends ActivityBase {
	TextView acctText;
	TextView typeText;
	TextView orgText;
	Button deleteButton;
	Context context = this;
	AccountDeleteCallback removeCallback = new RemoveAccountResultListener(this);
	AccountCallback flagCallback = new AccountListResultListener(this);

	final void removeAccount() {
		AppUtils.showProgress(this);
		AccountRemoveRequest req = new AccountRemoveRequest();
		// Sends the number as displayed, which is empty text when the screen was opened without
		// extras.
		req.accountNumber = acctText.getText().toString();
		TaskRunner.getInstance().execute(req, removeCallback);
	}

	public final void confirmRemoval() {
		ConfigRequest req = new ConfigRequest();
		// No progress indicator is shown here, unlike in removeAccount.
		req.flag = "false";
		TaskRunner.getInstance().execute(req, flagCallback);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_remove_account);
		acctText = (TextView) findViewById(R.id.acct_del_num);
		typeText = (TextView) findViewById(R.id.acct_del_type);
		orgText = (TextView) findViewById(R.id.acct_del_org);
		deleteButton = (Button) findViewById(R.id.acct_del_button);

		deleteButton.setOnClickListener(new RemoveAccountClickListener(this));
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			acctText.setText(bundle.getString("acct"));
			typeText.setText(bundle.getString("acctTypNm"));
			orgText.setText(bundle.getString("acctOrg"));
		}

	}

}
