/*
 * ConfirmPayHandler implements it, and the confirm click listeners call onConfirm when their
 * dialog button is clicked.
 */
package com.bridetor.gz.util;

/**
 * 提示框点击“确定”后执行的动作
 */
public interface FinishCallback {
	void onConfirm();
}
