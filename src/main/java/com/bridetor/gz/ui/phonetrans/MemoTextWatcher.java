/*
 * Resets the memo field's text color to black after each edit. The other two callbacks do nothing.
 */
package com.bridetor.gz.ui.phonetrans;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class MemoTextWatcher implements TextWatcher {
    final ActivityPhoneTransfer activity;
    MemoTextWatcher(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable edit) {
        // This also runs on programmatic setText, so any other color set on memoView lasts only
        // until the next change.
        activity.memoView.setTextColor(Color.BLACK);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
