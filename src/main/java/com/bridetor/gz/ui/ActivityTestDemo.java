package com.bridetor.gz.ui;

/**
 * 快捷渠道(channel 0)的收款银行选择，与ActivityBankType同样以19返回
 */
public class ActivityTestDemo extends ActivityBankType {
}
