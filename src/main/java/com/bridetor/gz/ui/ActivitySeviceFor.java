/*
 * Customer-service screen that wires only the telephone row. A tap on it passes a fixed number
 * string to AppUtils.callPhone. Result 11 from a child screen closes this screen.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

public class ActivitySeviceFor extends ActivityBase implements View.OnClickListener{

	//所有组件
	private RelativeLayout telephoneRow;           //电话客服
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		// Result 11 closes this screen as well, so it leaves with the rest of the chain.
		if(resultCode == 11){
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			int vId = v.getId();
			switch (vId) {
			case R.id.telephone:
				// This fixed string is passed to AppUtils.callPhone; repeated taps are filtered
				// out by isDoubleClick above.
				String telephone = "0000-00000";
				AppUtils.callPhone(telephone,this);//打电话
				break;
			case R.id.nameset:
				new Intent(this, ActivityNickName.class);
				break;
			case R.id.message:
				new Intent(this, ActivityMessage.class);
				break;
			case R.id.release:
				new Intent(this, ActivityRelease.class);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service);
	
		telephoneRow = (RelativeLayout)findViewById(R.id.telephone);
		// Only the telephone row gets a listener, so of the cases in onClick, only R.id.telephone
		// is reached from this layout.
		telephoneRow.setOnClickListener(this);
				
	}
}
