/*
 * Shows a payment failure message taken from the failmsg extra. ChargeFailClickListener handles
 * the button, and the back key closes the screen with result 23.
 */
package com.bridetor.gz.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;

//缴费失败
public class ActivityChargeFail extends ActivityBase  {
	private Button mButton;
	private TextView mFailMsg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_fail);
		mButton = (Button)findViewById(R.id.charge_fail_button);
		mFailMsg = (TextView)findViewById(R.id.charge_fail_msg);
		System.out.println("mFailMsg==>>>>>>>>>>" + mFailMsg);
		mButton.setOnClickListener(new ChargeFailClickListener(this));
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			System.out.println("bundle.getString==>>>>>>>>>>" + bundle.getString("failmsg"));
			mFailMsg.setText(bundle.getString("failmsg"));
		}
	}

	/**
	 * Only the first back press, with repeat count 0, acts; the method returns false for every key
	 * and never calls the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        //是否触发按键为back键
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {  
            setResult(23);  
            finish(); 
        }  
        return false;  
    }
}
