/*
 * Picks through the Contacts.Phones provider: the pick intent lists its phone rows, and the number
 * comes from its NUMBER column.
 */
package com.bridetor.gz.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Contacts;

/**
 * 通讯录选号 (旧的 Contacts 接口, SDK 5 及以下)
 */
public class PickerSelector extends ContactNumberPicker {

	@Override
	public Intent createChooserIntent() {
		return new Intent(Intent.ACTION_PICK, Contacts.Phones.CONTENT_URI);
	}

	@Override
	public String pickNumber(Uri uri, Activity activity) {
		return readNumber(uri, activity, Contacts.Phones.NUMBER);
	}
}
