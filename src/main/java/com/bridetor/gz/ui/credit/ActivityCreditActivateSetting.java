/*
 * Asks for a password and its confirmation, labelled as a query or a transaction password
 * depending on the type extra. onCreate reads type, phone, cardno and accatt, wires
 * SettingConfirmClickListener to the submit button and then relabels the form. Each static helper
 * shows progress and sends a fixed first-page request: MBS1100150 is answered by
 * SettingQueryResponseCallback and MBS1100170 by SettingDealResponseCallback. Result 11 and
 * ACTIVATE_RESULT_CODE are both re-sent to the caller before this screen closes.
 */
package com.bridetor.gz.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

public class ActivityCreditActivateSetting extends ActivityBase
{
    private Button submitButton;
    private TextView tipText;
    private EditText confirmEdit;
    private EditText passwordEdit;
    private TextView confirmLabel;
    private TextView passwordLabel;
    
    /**
     * type is package-visible; the card fields below are private to this class.
     */
    String type;
    private String cardNo;
    private String phone;
    private String accAtt;
    
    Context context = this;

    /**
     * Sends MBS1100150 with num1 and flag1 both "1". It matches the request in
     * ActivityCreditMenu.queryCardList, but the response goes to SettingQueryResponseCallback.
     */
    static void queryCreditCards(ActivityCreditActivateSetting setting)
    {
        AppUtils.showProgress(setting);
        
        String[][] paramArr = new String[4][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100150";
        paramArr[1][0] = "num1";
        paramArr[1][1] = "1";
        paramArr[2][0] = "flag1";
        paramArr[2][1] = "1";
        paramArr[3][0] = "CHANNEL";
        paramArr[3][1] = "02";
        
        RequestData request = new RequestData(paramArr);
        TaskRunner.getInstance().execute(request, new SettingQueryResponseCallback(setting));
    }

    /**
     * Same request shape as queryCreditCards with service type MBS1100170, answered by
     * SettingDealResponseCallback.
     */
    static void queryCreditAccounts(ActivityCreditActivateSetting setting)
    {
        AppUtils.showProgress(setting);
        
        String[][] paramArr = new String[4][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100170";
        paramArr[1][0] = "num1";
        paramArr[1][1] = "1";
        paramArr[2][0] = "flag1";
        paramArr[2][1] = "1";
        paramArr[3][0] = "CHANNEL";
        paramArr[3][1] = "02";
        
        RequestData request = new RequestData(paramArr);
        TaskRunner.getInstance().execute(request, new SettingDealResponseCallback(setting));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 11)
        {
            this.setResult(11);
            finish();
        }else if (resultCode == ActivityCreditActivate.ACTIVATE_RESULT_CODE)
        {
            this.setResult(ActivityCreditActivate.ACTIVATE_RESULT_CODE);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_activate_setting);

        // Several ids are shared with the activation form; for example activate_credit_ka is the
        // card field there and the password field here. Their names do not describe their role in
        // this layout.
        passwordLabel = (TextView) this.findViewById(R.id.inner_acctTyp);
        confirmLabel = (TextView) this.findViewById(R.id.activate_credit_activate);

        tipText = (TextView) this.findViewById(R.id.tishi_phone);
        
        passwordEdit = (EditText) this.findViewById(R.id.activate_credit_ka);
        confirmEdit = (EditText) this.findViewById(R.id.activate_credit_phone);
        
        submitButton = (Button) this.findViewById(R.id.activate_credit_button);
        
        Intent intent = this.getIntent();
        type = intent.getStringExtra("type");
        phone = intent.getStringExtra("phone");
        cardNo = intent.getStringExtra("cardno");
        accAtt =  intent.getStringExtra("accatt");
        
        // The listener is attached before the type check, so it is active even when type is
        // neither "query" nor "deal". In that case the form keeps the layout's own labels, hints
        // and tip.
        submitButton.setOnClickListener(new SettingConfirmClickListener(this));
        
        // The comparison is made on the constant, so a missing type extra (null) takes neither
        // branch.
        if ("query".equals(type))
        {
            passwordLabel.setText("查询密码：");
            confirmLabel.setText("确认查询密码：");

            passwordEdit.setHint("请输入查询密码");
            confirmEdit.setHint("请再次输入查询密码");
            // The tip asks for six digits and warns against repeated or sequential digits and
            // easily guessed numbers such as birthdays or phone numbers. The deal branch uses the
            // same text for the transaction password.
            tipText.setText("1.请您设置6位数字的查询密码；\n2.为了您的资金安全，请勿设置666666、123456等重复连续数字，或生日、手机号码等过于简单，易被破解的密码。");
            
        }else if ("deal".equals(type))
        {
            passwordLabel.setText("交易密码：");
            confirmLabel.setText("确认交易密码：");
            
            passwordEdit.setHint("请输入交易密码");
            confirmEdit.setHint("请再次输入交易密码");
            tipText.setText("1.请您设置6位数字的交易密码；\n2.为了您的资金安全，请勿设置666666、123456等重复连续数字，或生日、手机号码等过于简单，易被破解的密码。");
        }
    }

}
