/*
 * Lets the user replace a saved reserved message. The current text is read from the YULIU_MSG
 * shared preferences and shown. On save, the new text is checked against the old one and against a
 * GBK byte limit, then sent as a ProfileRequest through TaskRunner, with
 * ModifyReserveResponseHandler handling the reply. AppUtils.dialogShowing is a shared flag that
 * blocks a second submission while it is set.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.MessageListener;
import com.bridetor.gz.model.request.ProfileRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PreferenceHelper;

import java.io.UnsupportedEncodingException;

public class ActivityMessage extends ActivityBase implements View.OnClickListener {

    TextView oldMessageText;
    EditText newMessageEdit;
    Button saveButton;
    
    Context context = this;
    MessageListener messageCallback = new ModifyReserveResponseHandler(this);
    
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any other check.
        if (AppUtils.isDoubleClick())
            return;
        switch (v.getId()) {
        case R.id.mesgSave:
            
            // If the flag is already set the click is ignored; otherwise this click claims it.
            if (!AppUtils.dialogShowing) {
                AppUtils.dialogShowing = true;
            } else {
                return;
            }
            
            String oldGreeting = oldMessageText.getText().toString();
            String newGreeting = (newMessageEdit.getText().toString());
            // Blank input is compared as an empty string, so saving is refused as unchanged when
            // the old message is also empty.
            if (AppUtils.isEmpty(newGreeting))
                newGreeting = "";
            if (oldGreeting.equals(newGreeting)) {
                AppUtils.showErrorDialog(context, "提示", "信息一致，请重新输入");
                return;
            }
            
            try
            {
                // The limit counts GBK bytes, where a Chinese character takes two bytes and an
                // ASCII character one. That allows 30 Chinese or 60 Latin characters; for example,
                // 25 Chinese plus 11 Latin is 61 bytes and is rejected.
                byte[] bytes = newGreeting.getBytes("GBK");
                if (bytes.length > 60) {
                    AppUtils.showErrorDialog(context, "提示", "限定30个中文（60个英文）字数");
                    return;
                }
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            AppUtils.showProgress(this);
            ProfileRequest mesgRequest = new ProfileRequest();
            // The request text is read again from the edit field, with blank text sent as an empty
            // string.
            String message = newMessageEdit.getText().toString();
            if(AppUtils.isEmpty(message)){
                message = "";
             }   
            mesgRequest.message = message;
            TaskRunner.getInstance().execute(mesgRequest, messageCallback);
            
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_setting);
        
        oldMessageText = (TextView) findViewById(R.id.oldMesgText);
        newMessageEdit = (EditText) findViewById(R.id.newMesgEdit);
        saveButton = (Button) findViewById(R.id.mesgSave);
        
        PreferenceHelper.getInstance();
        // Preferences file YULIU_MSG, key YULIU; the empty default leaves the old-message view as
        // laid out.
        SharedPreferences shp = context.getSharedPreferences("YULIU_MSG", Context.MODE_PRIVATE);
        String msg = shp.getString("YULIU", "");
        AppUtils.logDebug("Load YuLiu = "+msg);
        if (!AppUtils.isEmpty(msg)) {
            oldMessageText.setText(msg);
        }

        saveButton.setOnClickListener(this);
    }

}
