package com.bridetor.gz.carddb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * 卡数据库 (channel 0), same shape as BankDbHelper. It defines no tables; only opening is used.
 */
public final class CardDbHelper extends SQLiteOpenHelper {

	public CardDbHelper(Context context) {
		super(context, "card.db", null, 1);
	}

	public final void prepare() throws IOException {
	}

	public final void openRawDatabase() {
		getReadableDatabase();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
