/*
 * ConfirmPayHandler for the scan confirm activity, with the same code branches and result 11 on
 * confirm.
 */
package com.bridetor.gz.ui.phonetrans;

final class ScanPayHandler extends ConfirmPayHandler {
    ScanPayHandler(ActivityPhoneTransConfirmScan activity) {
        super(activity);
    }
}
