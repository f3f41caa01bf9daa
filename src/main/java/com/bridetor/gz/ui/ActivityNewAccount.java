/*
 * Collects an account number and password and submits them as a PayeeAddRequest through
 * TaskRunner, with AddAccountResultCallback handling the reply. submitNewAccount checks the input
 * first. queryAccountState sends a ConfigRequest with flag "false" to AccountListResultListener.
 * SubmitAccountClickListener is attached to the submit button.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.AccountAddCallback;
import com.bridetor.gz.model.request.PayeeAddRequest;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

public class ActivityNewAccount extends ActivityBase
{
    private EditText accountNumEdit, passwordEdit;

    private Button submitButton;

    Context context = this;

    AccountAddCallback accountCallback = new AddAccountResultCallback(this);

    AccountCallback queryCallback = new AccountListResultListener(this);

    public final void submitNewAccount()
    {
        String accountNumber = accountNumEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // The checks run in order and only the first failure is shown: empty number, length
        // outside 10–32, empty password, then a password length other than 6. For example, a
        // 9-digit number gets the invalid-account message.
        if (AppUtils.isEmpty(accountNumber))
        {
            AppUtils.showErrorDialog(this, "提示", "请输入账号");
        }
        else if (accountNumber.length() > 32 || accountNumber.length() < 10)
        {
            AppUtils.showErrorDialog(this, "提示", "请输入有效账号");

        }
        else if (AppUtils.isEmpty(password))
        {
            AppUtils.showErrorDialog(this, "提示", "请输入密码");
        }
        else if (password.length() != 6)
        {
            AppUtils.showErrorDialog(this, "提示", "密码长度为6位");
        }
        else
        {
            // The progress dialog is shown only after every check has passed.
            AppUtils.showProgress(this);

            String pwdStr = passwordEdit.getText().toString();

            PayeeAddRequest request = new PayeeAddRequest();
            request.account = accountNumEdit.getText().toString();
            request.extra = "";
            // The password is sent only as its SHA-1 hex, the same scheme as the recharge charge
            // request.
            request.password = AppUtils.sha1Hex(pwdStr);
            TaskRunner.getInstance().execute(request, accountCallback);

        }
    }
    
    public final void queryAccountState()
    {
        ConfigRequest request = new ConfigRequest();
        // The flag is a string; ActivityMobileRechargeConfirm sends "true" with a different
        // callback.
        request.flag = "false";

        TaskRunner.getInstance().execute(request, queryCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_manage_new);

        accountNumEdit = (EditText) findViewById(R.id.acct_new_num);
        passwordEdit = (EditText) findViewById(R.id.acct_new_pass);
        submitButton = (Button) findViewById(R.id.acct_new_button);

        // add listeners
        submitButton.setOnClickListener(new SubmitAccountClickListener(this));
    }

}
