/*
 * Screen for changing either the login password or the trade password, chosen by two tabs.
 * Pressing OK checks only the current tab's fields, in a fixed order; the first rule that fails
 * shows a dialog and stops. When all rules pass, submitPasswordChange passes the old and confirmed
 * passwords through AppUtils.sha1Hex and sends a PasswordChangeRequest through TaskRunner, and
 * ChangePasswordCallback receives the outcome.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.mirira.KeyboardView;
import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.PasswordSubmitCallback;
import com.bridetor.gz.model.request.PasswordChangeRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

//修改密码界面
public class ActivityChangePassword extends ActivityBase implements
        View.OnClickListener {

    EditText oldLoginPwdInput;
    EditText newLoginPwdInput;
    EditText confirmLoginPwdInput;
    EditText oldTradePwdInput;
    EditText newTradePwdInput;
    EditText confirmTradePwdInput;
    Button okButton;
    Context context = this;

    /**
     * Tab index 0 is the login password and 1 the trade password; the current index picks both the
     * validation rules and the request's pwdType.
     */
    TabHost pwdTabHost;

    /**
     * 密码修改回调
     */
    PasswordSubmitCallback submitCallback = new ChangePasswordCallback(this);

    /**
     * 提交密码修改到服务器
     */
    private void submitPasswordChange() {
        // Only called after onClick has checked that the new and confirm fields match, so the
        // confirm value is sent as the new password. The fields are read again here rather than
        // passed in.
        AppUtils.showProgress(this);
        // 获取到当前页面的数据
        String oldLoginPwd = oldLoginPwdInput.getText().toString();
        String confirmLoginPwd = confirmLoginPwdInput.getText().toString();
        String oldTradePwd = oldTradePwdInput.getText().toString();
        String confirmTradePwd = confirmTradePwdInput.getText().toString();
        PasswordChangeRequest request = new PasswordChangeRequest();
        // 判断要修改的是哪一项密码
        if (pwdTabHost.getCurrentTab() == 0) {
            request.pwdType = "1";
            request.oldPwd = AppUtils.sha1Hex(oldLoginPwd);
            request.newPwd = AppUtils.sha1Hex(confirmLoginPwd);
        } else {
            request.pwdType = "2";
            request.oldPwd = AppUtils
                    .sha1Hex(oldTradePwd);
            request.newPwd = AppUtils
                    .sha1Hex(confirmTradePwd);
        }
        TaskRunner.getInstance()
                .execute(request, submitCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password1);

        RelativeLayout dlPw = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_bg, null);
        TextView dlText = (TextView) dlPw.findViewById(R.id.tab_label);
        dlText.setText("登录密码");

        RelativeLayout jyPw = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_bg, null);
        TextView jyText = (TextView) jyPw.findViewById(R.id.tab_label);
        jyText.setText("交易密码");

        pwdTabHost = (TabHost) findViewById(R.id.PasswordChange_tab);
        // setup() is required before addTab when the TabHost is found by id rather than hosted by
        // a TabActivity.
        pwdTabHost.setup();

        // Each tab uses its inflated indicator view and shows the layout section with the matching
        // id.
        pwdTabHost.addTab(pwdTabHost.newTabSpec("tab1").setIndicator(dlPw)
                .setContent(R.id.tab1));

        pwdTabHost.addTab(pwdTabHost.newTabSpec("tab2").setIndicator(jyPw)
                .setContent(R.id.tab2));

        pwdTabHost.setCurrentTab(0);

        pwdTabHost
                .setOnTabChangedListener(new TabChangeListener(this));

        oldLoginPwdInput = (EditText) findViewById(R.id.oldDLedit);
        newLoginPwdInput = (EditText) findViewById(R.id.newDLedit);
        confirmLoginPwdInput = (EditText) findViewById(R.id.TnewDLedit);
        oldTradePwdInput = (EditText) findViewById(R.id.oldJYedit);
        newTradePwdInput = (EditText) findViewById(R.id.newJYedit);
        confirmTradePwdInput = (EditText) findViewById(R.id.TnewJYedit);
        okButton = (Button) findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);
        // Overrides the true value that ActivityBase.onCreate set, so it must stay after
        // super.onCreate.
        KeyboardView.fullWidth = false;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any field is read.
        if (AppUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.okBtn:
                // Set before validation; ActivityBase.onResume sets it back to false.
                if (AppUtils.dialogShowing) return;
                AppUtils.dialogShowing = true;
                // 获取所有密码，根据选中的选项卡来进行校验以及提交
                String oldLoginPwd = oldLoginPwdInput.getText().toString();
                String newLoginPwd = newLoginPwdInput.getText().toString();
                String confirmLoginPwd = confirmLoginPwdInput.getText()
                        .toString();
                String oldTradePwd = oldTradePwdInput.getText().toString();
                String newTradePwd = newTradePwdInput.getText().toString();
                String confirmTradePwd = confirmTradePwdInput.getText()
                        .toString();

                AppUtils.logDebug("tabeHost.getCurrentTab()--"
                        + pwdTabHost.getCurrentTab());
                // Login rules run in this order: the old password is present and 6 to 12
                // characters; the new password is present, 6 to 12 characters and differs from the
                // old one; the confirm value has no repeats or sequences as AppUtils judges them;
                // the confirm value is present; the new password equals the confirm value. For
                // example, a new password of "12345" fails the length check with 5 characters
                // before the confirm field is looked at.
                if (pwdTabHost.getCurrentTab() == 0) {
                    // 校验第1个选项卡
                    if (AppUtils.isEmpty(oldLoginPwd)) {
                        AppUtils.showErrorDialog(this, "提示", "请输入原登录密码");
                        return;
                    } else if ((oldLoginPwd.length() < 6)
                            || (oldLoginPwd.length() > 12)) {
                        AppUtils.showErrorDialog(this, "提示", "原登录密码长度必须为6-12位");
                        return;
                    } else if (AppUtils.isEmpty(newLoginPwd)) {
                        AppUtils.showErrorDialog(this, "提示", "请输入新登录密码");
                        return;
                    } else if ((newLoginPwd.length() < 6)
                            || (newLoginPwd.length() > 12)) {
                        AppUtils.showErrorDialog(this, "提示", "新登录密码长度必须为6-12位");
                        return;
                    } else if (newLoginPwd.equals(oldLoginPwd)) {
                        AppUtils.showErrorDialog(this, "提示", "新密码不能与旧密码相同");
                        return;
                    } else if (AppUtils.hasRepeatingChars(confirmLoginPwd)) {
                        AppUtils.showErrorDialog(this, "提示", "新密码不能含有6个连续相同的数字或字母");
                        return;
                    } else if (AppUtils.isSequentialDigits(confirmLoginPwd)) {
                        AppUtils.showErrorDialog(this, "提示", "新密码不能含有6个连续的数字或字母");
                        return;
                    } else if (AppUtils.isEmpty(confirmLoginPwd)) {
                        AppUtils.showErrorDialog(this, "提示", "请输入确认密码");
                        return;
                    } else if (newLoginPwd.equals(confirmLoginPwd)) {
                        submitPasswordChange();
                    } else {
                        AppUtils.showErrorDialog(this, "提示",
                                "两次输入的新登录密码不一致！");
                        return;
                    }

                } else {
                    // 校验第2个选项卡
                    if (AppUtils.isEmpty(oldTradePwd)) {
                        AppUtils.showErrorDialog(this, "提示", "请输入原交易密码");
                        return;
                    } else if (!(oldTradePwd.length() == 6)) {
                        AppUtils.showErrorDialog(this, "提示", "原交易密码长度必须为6位");
                        return;
                    } else if (AppUtils.isEmpty(newTradePwd)) {
                        AppUtils.showErrorDialog(this, "提示", "请输入新交易密码");
                        return;
                    } else if (!(newTradePwd.length() == 6)) {
                        AppUtils.showErrorDialog(this, "提示", "新交易密码长度必须为6位");
                        return;
                    } else if (newTradePwd.equals(oldTradePwd)) {
                        AppUtils.showErrorDialog(this, "提示", "新密码不能与旧密码相同");
                        return;
                    } else if (AppUtils.hasRepeatingChars(confirmTradePwd)) {
                        AppUtils.showErrorDialog(this, "提示", "新密码不能含有6个连续相同的数字");
                        return;
                    } else if (AppUtils.isSequentialDigits(confirmTradePwd)) {
                        AppUtils.showErrorDialog(this, "提示", "新密码不能含有6个连续的数字");
                        return;
                    } else if (AppUtils.isEmpty(confirmTradePwd)) {
                        AppUtils.showErrorDialog(this, "提示", "请输入确认密码");
                        return;
                    } else if (newTradePwd.equals(confirmTradePwd)) {
                        submitPasswordChange();
                    } else {
                        // A mismatch on this tab uses postErrorDialog with no title instead of
                        // showErrorDialog.
                        AppUtils.postErrorDialog(this,
                                "两次输入的新交易密码不一致！");
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

}
