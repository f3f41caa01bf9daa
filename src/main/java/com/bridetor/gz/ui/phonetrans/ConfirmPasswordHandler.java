/*
 * Error-only ConfirmAckHandler bound to the phone transfer confirm activity; it adds no behavior.
 */
package com.bridetor.gz.ui.phonetrans;

final class ConfirmPasswordHandler extends ConfirmAckHandler {
    ConfirmPasswordHandler(ActivityPhoneTransConfirm activity) {
        super(activity);
    }
}
