/*
 * First recharge step: the user types a mobile number or picks one from contacts.
 * ContactsClickListener and RechargeNextClickListener handle the two buttons. onActivityResult
 * takes the contact URI, extracts a number with a ContactNumberPicker chosen by SDK level, strips
 * formatting and puts the result in rechargeNumEdit. A result code of 11 from a later screen
 * closes this one, matching the later steps, which pass 11 up before finishing.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.ContactNumberPicker;
import com.bridetor.gz.util.PickerFallback;
import com.bridetor.gz.util.PickerSelector;

/**
 * 手机充值：输入手机号码
 */
public class ActivityMobileRechargeCheck extends ActivityBase {

    EditText rechargeNumEdit;
    Button nextButton, contactsButton;
    /**
     * Request codes: 1 means a contact pick; a result for 2 closes this screen.
     */
    private final int contactPickRequest = 1;
    private final int cancelRequest = 2;
    public ContactNumberPicker phoneNumberParser;
    
    Context context = this;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 11 is checked before RESULT_CANCELED and the request code, so it closes the screen
        // whatever was requested.
        if (resultCode == 11) {
            finish();
            return;
        }
        
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        
        switch (requestCode) {
        case contactPickRequest:
            if (data != null) {
                Uri result = data.getData();
                // getSdkVersion returns a string; above 5 PickerFallback is used, otherwise
                // PickerSelector, and parseInt throws on non-numeric text.
                if (!AppUtils.isEmpty(AppUtils.getSdkVersion()) 
                        && Integer.parseInt(AppUtils.getSdkVersion()) > 5) {
                    phoneNumberParser = new PickerFallback();
                } else {
                    phoneNumberParser = new PickerSelector();
                }
                String phoneNumber = "";
                phoneNumber = phoneNumberParser.pickNumber(result, this);
                
                // Dashes, brackets, plus signs and spaces are removed, then only the last 11
                // characters are kept. For example, "+86 123-4567-8901" becomes "8612345678901"
                // (13 characters), and substring keeps "12345678901".
                if (phoneNumber.contains("-"))
                    phoneNumber = phoneNumber.replace("-", "");
                if (phoneNumber.contains("(")||phoneNumber.contains(")"))
                    phoneNumber = phoneNumber.replace("(", "").replace(")", "");
                if (phoneNumber.contains("+"))
                    phoneNumber = phoneNumber.replace("+", "");
                if (phoneNumber.contains(" "))
                    phoneNumber = phoneNumber.replace(" ", "");
                if (phoneNumber.length() > 11)
                    phoneNumber = phoneNumber.substring(phoneNumber.length() - 11);
                rechargeNumEdit.setText(phoneNumber);
            }
            
            break;
        case cancelRequest:
            finish();
            break;    
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_recharge_check);

        nextButton = (Button) findViewById(R.id.mobile_next_button);
        contactsButton = (Button) findViewById(R.id.mobile_contacts_button);
        
        rechargeNumEdit = (EditText) findViewById(R.id.mobile_recharge_num);

        // add listeners
        nextButton.setOnClickListener(new RechargeNextClickListener(this));
        contactsButton.setOnClickListener(new ContactsClickListener(this));

    }

}
