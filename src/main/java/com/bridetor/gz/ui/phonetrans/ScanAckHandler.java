/*
 * Error-only ConfirmAckHandler for the scan confirm activity; it adds no behavior of its own.
 */
package com.bridetor.gz.ui.phonetrans;

final class ScanAckHandler extends ConfirmAckHandler {
    ScanAckHandler(ActivityPhoneTransConfirmScan activity) {
        super(activity);
    }
}
