/*
 * Static query helpers over the banks table of nxy_banks.db in BankDbHelper.dataDir, all sharing
 * one static database handle. getInstance only makes sure a BankDbHelper exists; its constructor
 * sets dataDir. open must be called before queryNamesLike, queryNumByName or queryNamesByType,
 * which use the handle as it stands. Each query returns an open Cursor that the caller must close.
 */
package com.bridetor.gz.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据操作类
 * 
 */
public final class BankDao {

	/**
	 * Only toString reads these four fields.
	 */
	private String id;
	private String type;
	private String num;
	private String name;
	private static String tableName = "banks";

	/**
	 * One static handle serves every query. open replaces it with a fresh handle on
	 * dataDir + "/nxy_banks.db"; queryNames and queryTypes open one only while none is open.
	 */
	private static SQLiteDatabase database;

	private static BankDbHelper helper;
	private static BankDao instance;

	private BankDao(Context context) {
		if (helper == null) {
			helper = new BankDbHelper(context);
		}

	}

	/**
	 * 根据银行数据库获取银行机构的名称
	 * 
	 * @return
	 */
	public final static Cursor queryNames() {

		String path = BankDbHelper.dataDir + "/nxy_banks.db";
		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		}
		String[] columns = { "name" };
	
		// An empty selection string matches every row, so all names come back, with no ordering
		// requested.
		Cursor cursor = database.query(tableName, columns, "", null, null, null,
				null);

		return cursor;
	}

	/**
	 * 根据银行机构的名称搜索含有此关键词的银行的名称
	 * 
	 * @param name
	 * @return
	 */
	public final  static Cursor queryNamesLike(CharSequence name) {
		String where = "name like ?";
			
		String[] columns = { "name" };
		// The keyword is wrapped in % on both sides and bound as an argument, so "江" matches any
		// name containing it. A % or _ in the keyword acts as a LIKE wildcard.
		Cursor cursor = database.query(tableName, columns, where,
				new String[] { "%" + name + "%" }, null, null, null);

		return cursor;
	}

	/**
	 * 根据银行机构的名称获取其行号
	 * 
	 * @param name
	 * @return
	 */
	public final  static Cursor queryNumByName(String name) {

		String[] columns = { "num" };
		Cursor cursor = database.query(tableName, columns, "name=?",
				new String[] { name }, null, null, null);

		return cursor;
	}

	/**
	 * 根据银行机构的类型获取其名称
	 * 
	 * @param type
	 * @return
	 */
	public final  static Cursor queryNamesByType(String type) {

		String[] columns = { "name" };
		Cursor cursor = database.query(tableName, columns, "type=?",
				new String[] { type }, null, null, null);

		return cursor;
	}

	/**
	 * 获取所有银行机构的类型
	 * 
	 * @return
	 */
	public final  static Cursor queryTypes() {

		String path = BankDbHelper.dataDir + "/nxy_banks.db";
		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		}
		String[] columns = { "type" };
		// The leading true makes the query DISTINCT, so each type appears once, ordered by the
		// absolute value of _id.
		Cursor cursor = database.query(true, tableName, columns, "", null,
				null, null, "abs(_id) ASC", null);
		return cursor;
	}

	public final  static void close() {
		database.close();
	}

	public final  static void open() {
		String path = BankDbHelper.dataDir + "/nxy_banks.db";
		database = SQLiteDatabase.openOrCreateDatabase(path, null);
	}

	/**
	 * Only the first call's context can build the helper; later contexts are not used.
	 */
	public final  static BankDao getInstance(Context ctx) {
		if (instance == null) {
			instance = new BankDao(ctx);
		}
		return instance;
	}

	@Override
	public final  String toString() {
		return "BankInfo [_id=" + id + ", type=" + type + ", num=" + num
				+ ", name=" + name + "]";
	}

}
