/*
 * Checks the text typed on the hand work screen and returns it under hand_work_PS with result code
 * 14, or shows an error dialog and keeps the screen open.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

import java.io.UnsupportedEncodingException;

final class HandWorkClickListener implements View.OnClickListener {
	final ActivityHandWork activity;

	HandWorkClickListener(ActivityHandWork activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			String pass = activity.workEdit.getText().toString();
			if (AppUtils.isEmpty(pass)) {
				AppUtils.showErrorDialog(activity.context, "提示", "输入内容不能为空");
			} else {
				try {
					// Length is counted in GBK bytes, where a Chinese character takes two bytes
					// and an ASCII character takes one: ten Chinese characters (20 bytes) pass,
					// while eleven (22 bytes) or 21 letters fail.
					if (pass.getBytes("GBK").length > 20) {
						AppUtils.showErrorDialog(activity.context, "提示",
								"长度不能大于十个汉字或者20个字符");
					} else {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("hand_work_PS",
								activity.workEdit.getText().toString());
						intent.putExtras(bundle);
						activity.setResult(14, intent);
						activity.finish();
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

		}
	}
}
