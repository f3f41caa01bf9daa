/*
 * Menu screen for 助农取款 that uses the shared menu_title layout. It closes itself whenever a screen
 * it started returns result code 11.
 */
package com.bridetor.gz.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;

/**
 * 助农取款
 */
public class ActivityHelpFarmersMenu extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_title);
		((TextView) findViewById(R.id.mtitle)).setText("助农取款");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves the menu open.
		if (resultCode == 11) {
			finish();
		}
	}
}
