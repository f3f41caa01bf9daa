/*
 * Changes the user's nickname. The current name comes from AppUtils.currentNickName. On save, the
 * new name is validated and then sent as a NameChangeRequest through TaskRunner, with nameCallback
 * handling the reply.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.NameCallback;
import com.bridetor.gz.model.request.NameChangeRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

import java.io.UnsupportedEncodingException;

public class ActivityNickName extends ActivityBase implements
		View.OnClickListener {
	TextView oldNameText;
	EditText newNameEdit;
	Button saveButton;

	Context context = this;

	NameCallback nameCallback = new NickNameListener(this);

	@Override
	public void onClick(final View v) {

		// Drops taps that come too close together.
		if (AppUtils.isDoubleClick())
			return;

		switch (v.getId()) {
		case R.id.nameSave:
			// The shared flag is set before any check and is not cleared anywhere in this method,
			// on any path.
			if (AppUtils.dialogShowing)
				return;
			AppUtils.dialogShowing = true;

			final String oldname = oldNameText.getText().toString();
			final String newname = newNameEdit.getText().toString();

			try {
				if (AppUtils.isEmpty(newname)) {
					AppUtils.showErrorDialog(context, "提示", "请输入新昵称");
					return;
				}else if (newname.getBytes("GBK").length > 20) {
					AppUtils.showErrorDialog(context, "提示", "昵称长度为1-20位字符");
					return;
				}
			}catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// A name equal to the one shown is rejected.
			if (oldname.equals(newname)) {
				AppUtils.showErrorDialog(context, "提示", "昵称一致，请重新输入");
				return;
			}

			// Compares the first character as a one-character string. Only "0" through "9" fall
			// between the bounds, so "5abc" is rejected. The name is already known to be non-empty
			// here.
			if (newname.substring(0, 1).compareTo("0") >= 0
					&& newname.substring(0, 1).compareTo("9") <= 0) {
				AppUtils.showErrorDialog(context, "提示", "首字符不能为数字");
				return;
			}

			if (newname.contains("/") || newname.contains("\\")
					|| newname.contains(":") || newname.contains("*")
					|| newname.contains("?") || newname.contains("\"")
					|| newname.contains("<") || newname.contains(">")
					|| newname.contains("|") || newname.contains("&")) {
				AppUtils.showErrorDialog(context, "提示", "含有非法字符");
				return;
			}

			AppUtils.showProgress(this);

			final NameChangeRequest namechangeRequest = new NameChangeRequest();
			// Reads the field again. It holds the same text as newname, which has passed every
			// check.
			namechangeRequest.nickName = newNameEdit.getText().toString();

			TaskRunner.getInstance().execute(namechangeRequest, nameCallback);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.name_setting);

		oldNameText = (TextView) findViewById(R.id.oldNameText);
		newNameEdit = (EditText) findViewById(R.id.newNameEdit);
		saveButton = (Button) findViewById(R.id.nameSave);
		saveButton.setOnClickListener(this);

		final String tag = AppUtils.currentNickName;
		// The old name is shown only when one is known.
		if (!AppUtils.isEmpty(tag)) {
			oldNameText.setText(tag);
		}
	}
}
