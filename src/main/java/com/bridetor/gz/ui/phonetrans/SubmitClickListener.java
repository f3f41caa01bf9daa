/*
 * Validates the transfer form on a tap that is not a double click and, once every check passes,
 * hands off to the activity's scan or SMS submit path. Checks run in order and stop at the first
 * failure with an error dialog: payer account, payee phone entered twice, name, amount present,
 * then phone length, name byte size and amount format. The user id cached in MyApplication selects
 * the submit path.
 */
package com.bridetor.gz.ui.phonetrans;

import android.view.View;

import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.MyApplication;

final class SubmitClickListener implements View.OnClickListener {
    final ActivityPhoneTransfer activity;
    SubmitClickListener(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (!AppUtils.isDoubleClick()) {
            String payaAcctnb = activity.payAcctView.getText().toString();
            String pyePhnNb = activity.gatherNumEdit.getText().toString();
            String pyePhnNb2 = activity.gatherNumReEdit.getText().toString();
            String custNm = activity.gatherNameEdit.getText().toString().trim();
            String money = activity.amountEdit.getText().toString();
            activity.memoView.getText().toString();

            // Each field counts as empty when it is blank or still holds its prompt text, so the
            // prompt string itself never passes.
            if (payaAcctnb.equals("请选择付款账户")
                    || AppUtils.isEmpty(payaAcctnb)) {
                AppUtils.showErrorDialog(activity.context,
                        "提示", "请选择付款账户");
            } else if (AppUtils.isEmpty(pyePhnNb)
                    || pyePhnNb.equals("请输入收款人手机号")) {
                AppUtils.showErrorDialog(activity.context,
                        "提示", "请输入收款人手机号");
            } else if (AppUtils.isEmpty(pyePhnNb2)
                    || pyePhnNb2.equals("请重新输入收款人手机号")) {
                AppUtils.showErrorDialog(activity.context,
                        "提示", "请再次输入收款人手机号");
            } else if (!pyePhnNb.equals(pyePhnNb2)) {
                AppUtils.showErrorDialog(activity.context,
                        "提示", "收款人手机号两次输入不一致"); 
            } else if (AppUtils.isEmpty(custNm) || custNm.equals("请输入收款人名称")) {
                AppUtils.showErrorDialog(activity.context,
                        "提示", "收款人户名不能为空，请输入收款人户名");
            } else if (AppUtils.isEmpty(money)
                    || money.equals("请输入您需要转账的金额")) {
                AppUtils.showErrorDialog(activity.context,
                        "提示", "请输入您需要转账的金额");
            } else {
                // 收款账号
                if (pyePhnNb.length() < 10 || pyePhnNb.length() > 32) {
                    // The check counts characters of any kind, so a 9- or 33-character entry stops
                    // here while 10 to 32 characters pass.
                    AppUtils.showErrorDialog(activity.context,
                            "提示", "收款人账号应为10-32位");
                    return;
                }

                try {
                    // GBK encodes a Chinese character in two bytes and ASCII in one, so the
                    // 120-byte cap allows 60 Chinese characters or 120 ASCII characters. 61
                    // Chinese characters make 122 bytes and fail. If encoding throws, the trace is
                    // printed and the check is skipped.
                    if (custNm.getBytes("GBK").length > 120) {
                        AppUtils.showErrorDialog(activity.context,
                                "提示",
                                "收款人户名不能大于60个汉字或者120个字符");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 金额
                if (money.substring(0, 1).equals(".")
                        || money.indexOf(".") != money.lastIndexOf(".")) {
                    // money cannot be empty here, since that case was caught earlier, so
                    // substring(0, 1) always has a character. Inputs such as ".5" or "1.2.3" land
                    // here.
                    AppUtils.showErrorDialog(activity.context,
                            "提示", "输入金额有误");
                } else if (Float.parseFloat(money) == 0) {
                    AppUtils.showErrorDialog(activity.context,
                            "提示", "转账金额不能为0元");
                    // A zero amount such as "0.00" also clears the amount field, so the user must
                    // re-enter it.
                    activity.amountEdit.setText("");
                } else {
                    // The integer part is capped at 2000000 and the fraction at two digits.
                    // "2000000.50" passes, while "2000001", "2000001.0" and "1.005" fail.
                    // "12." has an empty fraction and passes.
                    String partOne = money.contains(".") ? money.substring(0, money
                            .indexOf(".")) : money;
                    if (Double.parseDouble(partOne) > 2000000) {
                        AppUtils.showErrorDialog(activity.context,
                                "提示", "转账金额必须小于2000000元");
                        return;
                    }
                    if (money.contains(".")) {
                        String partTwo = money.substring(money
                                .indexOf(".") + 1);
                        if (partTwo.length() > 2) {
                            AppUtils.showErrorDialog(activity.context,
                                    "提示", "最小单位必须为分");
                            return;
                        }
                    } else {
                        // Writing back an amount with no dot leaves its text as it was; "500"
                        // stays "500".
                        activity.amountEdit.setText(money);
                    }
                    // cachedUserId "1" goes to submitScanTransfer, and every other value (also null,
                    // before login sets it) goes to submitSmsTransfer.
                    if ("1".equals(MyApplication.cachedUserId))
                        activity.submitScanTransfer();
                    else
                    	activity.submitSmsTransfer();
                }
            }
        }
    }
}
