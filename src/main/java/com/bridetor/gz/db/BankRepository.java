/*
 * Reads bank names, types and numbers for lists. Each getter opens BankDao, runs one query,
 * decodes each cell as UTF-8 text with surrounding whitespace trimmed, then closes the cursor and
 * database before returning. Every getter first calls BankDao.getInstance, which builds the
 * BankDbHelper that points dataDir at the app's data folder, so the following open finds the
 * database file there.
 */
package com.bridetor.gz.db;

import android.content.Context;
import android.database.Cursor;

import com.bridetor.gz.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据操作
 * 
 */
public final class BankRepository {

	public Context context;
	
	/**
	 * The first context passed to getInstance is kept for the life of the singleton; later
	 * contexts are ignored.
	 */
	public static BankRepository instance;

	private BankRepository(Context context) {
		this.context = context;
 
	}

	public final static BankRepository getInstance(Context context) {
		if (instance == null) {
			instance = new BankRepository(context);
		}
		return instance;
	}

	/**
	 * Returns null, not an empty array, when no rows match; the other getters follow the same
	 * rule. Each getter closes its cursor and the BankDao handle.
	 */
	public final  String[] getNames() {
		List<String> list = new ArrayList<String>();
		// 打开数据库
		BankDao.getInstance(context);
		// queryNames uses this handle and opens none of its own.
		BankDao.open();

		Cursor c = BankDao.queryNames();
		String s = null;
		while (c.moveToNext()) {
			// Columns are read as blobs and decoded explicitly as UTF-8 rather than through
			// getString.
			byte[] bytes = c.getBlob(c.getColumnIndex("name"));
			try {
				s = new String(bytes, "UTF-8").trim();
				list.add(s);
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported by Java, so this handler is not expected to run.
				e.printStackTrace();
			}
		}
		c.close();
		BankDao.close();

		// Items keep cursor row order; callers must test for null before using the length.
		if (list.size() != 0) {
			String[] items = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				items[i] = list.get(i);
			}
			return items;
		} else {
			return null;
		}

	}

	public final  String[] searchNames(CharSequence s) {
		List<String> list = new ArrayList<String>();
		// 打开数据库
		BankDao.getInstance(context);
		BankDao.open();

		// The raw text is passed to queryNamesLike, which adds the % wildcards. An empty string
		// therefore matches every non-null name.
		Cursor c = BankDao.queryNamesLike(s);
		String str = null;
		while (c.moveToNext()) {
			byte[] bytes;
			try {
				bytes = c.getBlob(c.getColumnIndex("name"));
				str = new String(bytes, "UTF-8").trim();
				list.add(str);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		c.close();
		BankDao.close();
		if (list.size() != 0) {
			String[] items = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				items[i] = list.get(i);
			}
			return items;
		} else {
			return null;
		}

	}

	public final  String[] getIdByName(String name) {
		List<String> list = new ArrayList<String>();
		// 打开数据库
		BankDao.getInstance(context);
		BankDao.open();

		// Several rows can share a name, so every matching number is collected and each one is
		// logged.
		Cursor c = BankDao.queryNumByName(name);
		String s = null;
		while (c.moveToNext()) {
			try {
				byte[] bytes = c.getBlob(c.getColumnIndex("num"));
				s = new String(bytes, "UTF-8").trim();
				AppUtils.logDebug("getIdByName ="+s);
				list.add(s);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		c.close();
		BankDao.close();
		if (list.size() != 0) {
			String[] items = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				items[i] = list.get(i);
			}
			return items;
		} else {
			return null;
		}
	}

	/**
	 * 获取银行机构类型列表
	 * 
	 * @return 结果
	 */
	public final  String[] getTypes() {
		List<String> list = new ArrayList<String>();
		// 打开数据库
		BankDao.getInstance(context);

		BankDao.open();

		// queryTypes returns distinct types in _id order, so the array has no repeats.
		Cursor c = BankDao.queryTypes();
		while (c.moveToNext()) {
			byte[] bytes = c.getBlob(c.getColumnIndex("type"));
			String s = null;
			try {
				s = new String(bytes, "UTF-8").trim();
				list.add(s);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			System.out.println("--------->query " + s);
		}
		c.close();
		BankDao.close();

		if (list.size() != 0) {
			String[] items = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				items[i] = list.get(i);
			}
			return items;
		} else {
			return null;
		}

	}

	public final  String[] getNamesByType(String type) {
		List<String> list = new ArrayList<String>();
		// 打开数据库
		BankDao.getInstance(context);

		BankDao.open();

		// The type must equal the stored value exactly. Because getTypes trims its results, one of
		// those values only matches here if the stored type has no padding.
		Cursor c = BankDao.queryNamesByType(type);
		String s = null;
		while (c.moveToNext()) {
			try {
				byte[] bytes = c.getBlob(c.getColumnIndex("name"));
				s = new String(bytes, "UTF-8").trim();
				list.add(s);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		c.close();
		BankDao.close();
		if (list.size() != 0) {
			String[] items = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				items[i] = list.get(i);
			}
			return items;
		} else {
			return null;
		}

	}
}
