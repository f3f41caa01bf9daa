/*
 * Error-only ConfirmAckHandler for the scan confirm activity; it adds nothing beyond its base.
 */
package com.bridetor.gz.ui.phonetrans;

final class ScanPasswordHandler extends ConfirmAckHandler {
    ScanPasswordHandler(ActivityPhoneTransConfirmScan activity) {
        super(activity);
    }
}
