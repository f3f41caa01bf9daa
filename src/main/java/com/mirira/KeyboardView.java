/*
 * Vertical panel that hosts a SecureKeyboardView for the given LPTextField. It also prepares a
 * non-focusable, right-aligned EditText that takes over the field's hint and shows the typed text.
 * The context must be an ActivityBase, because it is cast, kept in activity and used for the
 * vibrator service.
 */
package com.mirira;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;

public final class KeyboardView extends LinearLayout {

    public Dialog dialog;
    Vibrator vibrator;
    PopupWindow popup;
    EditText display;
    ActivityBase activity;
    /**
     * This flag is static, so setting it affects every KeyboardView built afterwards.
     */
    public static boolean fullWidth = true;


    SecureKeyboardView keyPad;

    int maxLength;
    boolean dismissed = false;

    public KeyboardView(Context context, LPTextField passEdittext) {
        super(context);

        activity = (ActivityBase) context;

        display = new EditText(context);
        display.setTextSize(15);
        // getHeight is the field's measured height, so the display is 10 pixels shorter than the
        // field; before layout that height is 0.
        display.setHeight(passEdittext.getHeight() - 10);
        display.setWidth(ScreenUtil.screenWidth);
        display.setFocusable(false);
        display.setBackgroundResource(R.drawable.bg_edittext);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        display.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        if (fullWidth) {
            display.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.screenWidth, LayoutParams.WRAP_CONTENT));
        } else {
            // Without full width the screen is split into four fifths and one fifth. On a 320-wide
            // screen with no density set, the display gets 256, and the second slot gets 64 − 6 =
            // 58 with a left margin of 4.
            display.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.screenWidth * 4 / 5, LayoutParams.WRAP_CONTENT));
            LinearLayout editLayout = new LinearLayout(context);
            editLayout.setOrientation(LinearLayout.HORIZONTAL);
            layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            editLayout.setLayoutParams(layoutParams);
            editLayout.addView(display);
            layoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth / 5 - ScreenUtil.scale(6), passEdittext.getHeight() - 10);
            layoutParams.setMargins(ScreenUtil.scale(4), 0, 0, 0);
        }

        if (passEdittext.getHint() != null) {
            display.setHint(passEdittext.getHint());
        }

        // The keypad is created only after display exists, because InputTimeoutTimer writes the
        // masked text into a KeyboardView's display.
        keyPad = new SecureKeyboardView(this, context, passEdittext);
        addView(keyPad);
        this.requestFocus();
        this.setClickable(true);
        this.setBackgroundResource(R.drawable.keyboard_bg);
        // The layout parameters are replaced after the keypad is added, so this panel fills the
        // width and wraps its height.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
    }
}
