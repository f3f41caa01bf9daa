/*
 * Menu screen with rows for password change, nickname, messages and unbinding. Each row opens its
 * screen with request code 1234. If any of them returns result 11, this screen closes too. The
 * unbinding row and its divider are hidden when the session's isOpenAutorelease flag is false.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

/**
 * @describtion 设置链接页面：昵称设置、密码管理、消息、解绑设置
 */

public class ActivitySetting extends ActivityBase implements
		View.OnClickListener {

	// 所有组件
	private RelativeLayout passwordChangeRow;
	private RelativeLayout nameRow;
	private RelativeLayout messageRow;
	private RelativeLayout releaseRow;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result 11 from any child screen closes this one, so a chain of screens can shut
		// together.
		if (resultCode == 11) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			int vId = v.getId();
			Intent it = null;
			switch (vId) {
			case R.id.passwordchang:
				it = new Intent(this, ActivityChangePassword.class);
				break;

			case R.id.nameset:
				it = (new Intent(this, ActivityNickName.class));
				break;

			case R.id.message:
				it = (new Intent(this, ActivityMessage.class));
				break;

			case R.id.release:
				it = (new Intent(this, ActivityRelease.class));
				break;
			default:
				break;
			}
			// Every row uses the same request code, 1234; onActivityResult checks only the result
			// code.
			startActivityForResult(it, 1234);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		passwordChangeRow = (RelativeLayout) findViewById(R.id.passwordchang);
		passwordChangeRow.setOnClickListener(this);

		nameRow = (RelativeLayout) findViewById(R.id.nameset);
		nameRow.setOnClickListener(this);

		messageRow = (RelativeLayout) findViewById(R.id.message);
		messageRow.setOnClickListener(this);

		releaseRow = (RelativeLayout) findViewById(R.id.release);
		releaseRow.setOnClickListener(this);
		
		// 未开启解绑设置时隐藏该项
		if (!app.sessionCache.isOpenAutorelease) {
			// The unbinding row and the view with id releaseView are hidden together, and the
			// message row is given the bg_select_d background.
			releaseRow.setVisibility(View.GONE);
			findViewById(R.id.releaseView).setVisibility(View.GONE);
			messageRow.setBackgroundResource(R.drawable.bg_select_d);
		}
	}
}
