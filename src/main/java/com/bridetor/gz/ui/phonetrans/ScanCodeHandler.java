/*
 * Error-only ConfirmAckHandler for the scan confirm activity; it inherits everything unchanged.
 */
package com.bridetor.gz.ui.phonetrans;

final class ScanCodeHandler extends ConfirmAckHandler {
    ScanCodeHandler(ActivityPhoneTransConfirmScan activity) {
        super(activity);
    }
}
