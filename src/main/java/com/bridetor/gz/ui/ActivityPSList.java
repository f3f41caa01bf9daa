/*
 * Lets the user pick a transfer memo. Six preset rows each return their own label text under
 * "hand_work_PS" with result 14 and close the screen. The hand-entry row opens ActivityHandWork
 * instead, with request code 10. onActivityResult relays that screen's result 14 back to the
 * caller unchanged, and result 11 closes this screen and passes 11 up the stack.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

public class ActivityPSList extends ActivityBase implements View.OnClickListener {

	/**
	 * Static, so the value set by one opening stays for later ones. It starts at 111 and is
	 * replaced from the "outer_trans_memo" extra whenever any extras are present, which gives 0 if
	 * that key is missing. It is sent to ActivityHandWork as "flag_ps".
	 */
	static int transMemoFlag=111;
	
	LinearLayout jieLayout;
	LinearLayout returnLayout;
	LinearLayout borrowLayout;
	LinearLayout workLayout;
	LinearLayout studyLayout;
	LinearLayout lifeLayout;
	RelativeLayout handLayout;

	
	TextView jieText;
	TextView returnText;
	TextView borrowText;
	TextView workText;
	TextView studyText;
	TextView lifeText;
	TextView handText;
	
	Context context = this;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 14) {	
			// data is assumed non-null for result 14. The received extras, which carry
			// "hand_work_PS", are forwarded whole as this screen's result.
			Bundle extras = data.getExtras();
			Intent mydata = new Intent();
			Bundle mybundle = new Bundle();
			mybundle.putString("hand_work_PS", extras.getString("hand_work_PS"));
			mydata.putExtras(extras);
			setResult(14,mydata);
			finish();
		}

	}

	@Override
	public void onClick(View v) {

		// Clicks that AppUtils.isDoubleClick reports as repeats are ignored, so one tap cannot
		// return twice or open the hand-entry screen twice.
		if (!AppUtils.isDoubleClick()) {
			int vId = v.getId();
			Intent it = new Intent();
			Bundle bundle = new Bundle();
			switch (vId) {
			case R.id.linear_jie:
				
				//设置传递值
				AppUtils.logDebug("----------------");
				// The memo is the row's shown label, so changing a label in the layout changes the
				// value sent back.
				bundle.putString("hand_work_PS", jieText.getText().toString());
				it.putExtras(bundle);
				setResult(14,it);
				finish();
				break;
			case R.id.linear_return:
				bundle.putString("hand_work_PS", returnText.getText().toString());
				it.putExtras(bundle);
				setResult(14,it);
				finish();
				break;
			case R.id.linear_borrow:
				bundle.putString("hand_work_PS", borrowText.getText().toString());
				it.putExtras(bundle);
				setResult(14,it);
				finish();
			break;
			case R.id.linear_work:
				bundle.putString("hand_work_PS", workText.getText().toString());
				it.putExtras(bundle);
				setResult(14,it);
				finish();
				break;
			case R.id.linear_study:
				bundle.putString("hand_work_PS", studyText.getText().toString());
				it.putExtras(bundle);
				setResult(14,it);
				finish();
				break;
			case R.id.linear_life:
				bundle.putString("hand_work_PS", lifeText.getText().toString());
				it.putExtras(bundle);
				setResult(14,it);
				finish();
				break;
			case R.id.linear_hand:
				// 设置传递值
				bundle.putInt("flag_ps", transMemoFlag);
				it.putExtras(bundle);
				it.setClass(context, ActivityHandWork.class);
				startActivityForResult(it, 10);
				break;

			default:
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_ps_list);
		jieLayout = (LinearLayout) findViewById(R.id.linear_jie);
		returnLayout = (LinearLayout) findViewById(R.id.linear_return);
		borrowLayout = (LinearLayout) findViewById(R.id.linear_borrow);
		workLayout = (LinearLayout) findViewById(R.id.linear_work);
		studyLayout = (LinearLayout) findViewById(R.id.linear_study);
		lifeLayout = (LinearLayout) findViewById(R.id.linear_life);
		handLayout = (RelativeLayout) findViewById(R.id.linear_hand);

		jieText = (TextView) findViewById(R.id.text_jie);
		returnText = (TextView) findViewById(R.id.text_return);
		borrowText = (TextView) findViewById(R.id.text_borrow);
		workText = (TextView) findViewById(R.id.text_work);
		studyText = (TextView) findViewById(R.id.text_study);
		lifeText = (TextView) findViewById(R.id.text_life);
		handText = (TextView) findViewById(R.id.text_hand);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt returns 0 when extras exist without this key, overwriting the static value.
			transMemoFlag = extras.getInt("outer_trans_memo");
		}
		
		jieLayout.setOnClickListener(this);
		returnLayout.setOnClickListener(this);
		borrowLayout.setOnClickListener(this);
		workLayout.setOnClickListener(this);
		studyLayout.setOnClickListener(this);
		lifeLayout.setOnClickListener(this);
		handLayout.setOnClickListener(this);

	}

}
