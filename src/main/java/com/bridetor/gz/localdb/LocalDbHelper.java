package com.bridetor.gz.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库 (channel 0). It defines no tables; only opening and closing are used.
 */
public final class LocalDbHelper extends SQLiteOpenHelper {

	public LocalDbHelper(Context context) {
		super(context, "local.db", null, 1);
	}

	public final void openDataBase() {
		getReadableDatabase();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
