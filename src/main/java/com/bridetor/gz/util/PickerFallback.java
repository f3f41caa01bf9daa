/*
 * Picks through ContactsContract: the pick intent lists phone rows, and the number comes from
 * Phone.NUMBER of the chosen row.
 */
package com.bridetor.gz.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * 通讯录选号 (ContactsContract, SDK 5 以上)
 */
public class PickerFallback extends ContactNumberPicker {

	@Override
	public Intent createChooserIntent() {
		return new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI);
	}

	@Override
	public String pickNumber(Uri uri, Activity activity) {
		return readNumber(uri, activity, Phone.NUMBER);
	}
}
