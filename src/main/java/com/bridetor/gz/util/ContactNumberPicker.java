/*
 * Base for picking a phone number from contacts: a subclass supplies the pick intent and its
 * number column, and readNumber reads that column from the chosen row.
 */
package com.bridetor.gz.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * 通讯录选号：打开联系人列表，并从选中的联系人读出电话号码
 */
public abstract class ContactNumberPicker {

	public abstract Intent createChooserIntent();

	/** 选中联系人的号码，没有时为"" */
	public abstract String pickNumber(Uri uri, Activity activity);

	/**
	 * Returns "" for a null uri, a null cursor, an empty result or a null value; otherwise it
	 * returns the first row's value and closes the cursor it opened.
	 */
	static String readNumber(Uri uri, Activity activity, String column) {
		String number = "";
		if (uri == null) {
			return number;
		}
		Cursor cursor = activity.getContentResolver().query(uri,
				new String[] { column }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				number = cursor.getString(0);
			}
			cursor.close();
		}
		return number;
	}
}
