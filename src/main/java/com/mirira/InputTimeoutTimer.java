/*
 * One-second countdown that, when it ends, rewrites the keyboard's display with the masked form of
 * the input buffer and moves the cursor to the end.
 */
package com.mirira;

import android.os.CountDownTimer;

final class InputTimeoutTimer extends CountDownTimer
{
     final SecureKeyboardView keyboard;
    
    InputTimeoutTimer(SecureKeyboardView keyboard)
    {
        // Both arguments are 1000 ms, so onFinish fires once, one second after start.
        super(1000, 1000);
        this.keyboard = keyboard;
    }

    @Override
	public final void onFinish()
    {
        keyboard.keyboardView.display.setText(keyboard.maskText(keyboard.inputBuffer, false).toString());
        if(keyboard.maskText(keyboard.inputBuffer, false)!=null)
        	keyboard.keyboardView.display.setSelection(keyboard.maskText(keyboard.inputBuffer, false).length());
    }

    @Override
	public final void onTick(long millisUntilFinished)
    {
    }
}
