/*
 * EditText that, while inputMode is "password", keeps the system soft keyboard away and asks the
 * hosting ActivityBase to show its own keyboard dialog instead. Both the touch path and the focus
 * path clear the current text, hide the system input method and suppress soft input. They then
 * open the dialog only when none is showing and the field is enabled. Both paths use the
 * activity's inputMethodManager, which each constructor sets.
 */
package com.mirira;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bridetor.gz.ui.ActivityBase;

import java.lang.reflect.Method;

public class LPTextField extends EditText {

    boolean hideKeyboard = true;
    boolean hideInput = true;
    /**
     * These defaults can be changed from within the package. Any inputMode other than "password"
     * (ignoring case) turns all the special handling off.
     */
    int maxLength = 18;
    double minValue = -1;
    double maxValue = -1;
    String hint = "";
    String tag = "";
    String inputMode = "password";

    ActivityBase activity;

    public LPTextField(Context context) {
        super(context);
        activity = (ActivityBase) context;
        activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.clearFocus();
    }

    public LPTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML constructor masks characters; a field built from code alone shows its text
        // unless a transformation is set elsewhere.
        this.setTransformationMethod(new PasswordTransformationMethod());
        activity = (ActivityBase) context;
        activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.clearFocus();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // dispatchTouchEvent sees every event of a gesture, so down, move and up each clear the
        // text again. The isShowing check keeps the dialog from being opened twice.
        if (inputMode != null && inputMode.equalsIgnoreCase("password")) {
            this.setText("");// 清空被增加或者重新编辑时的文本
            activity.inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏系统键盘
            this.getInputType();
            // On API 10 and below, the input type is set to TYPE_NULL so no soft keyboard opens.
            // Newer versions keep the input type and hide the keyboard through the window and the
            // reflected method below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                this.setInputType(InputType.TYPE_NULL);
            } else {// API 11 及以上
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Method setSoftInputShownOnFocus;
                try {
                    // The method is looked up by reflection; if it is missing, the exception is
                    // printed and only the window-level hiding applies.
                    setSoftInputShownOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                    setSoftInputShownOnFocus.setAccessible(true);
                    setSoftInputShownOnFocus.invoke(this, false);// 获取焦点时不弹出系统键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if ((activity.keyDialog == null || activity.keyDialog.isShowing() == false)
                    && this.isEnabled()) {
                activity.showKeyboardDialog(this);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            if (inputMode != null && inputMode.equalsIgnoreCase("password")) {
                this.setText("");
                activity.inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                this.getInputType();
                // The focus path has no API 10 branch, so TYPE_NULL is only ever set from a touch.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Method setSoftInputShownOnFocus;
                    try {
                        setSoftInputShownOnFocus =
                                EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                        setSoftInputShownOnFocus.setAccessible(true);
                        setSoftInputShownOnFocus.invoke(this, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if ((activity.keyDialog == null || activity.keyDialog.isShowing() == false) && this.isEnabled()) {
                    activity.showKeyboardDialog(this);
                }
            }
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
