package com.bridetor.gz.ui.phonetrans;

/**
 * Error-only ConfirmAckHandler for the scan confirm activity; it has no overrides of its own.
 */
final class ScanServiceHandler extends ConfirmAckHandler {
    ScanServiceHandler(ActivityPhoneTransConfirmScan activity) {
        super(activity);
    }
}
