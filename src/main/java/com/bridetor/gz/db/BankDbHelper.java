package com.bridetor.gz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.bridetor.gz.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库操作助手类
 * 
 */
public final class BankDbHelper extends SQLiteOpenHelper {

	/**
	 * The app's own data folder ("/data/data/com.bridetor.gz" on a device), set from the context by
	 * the constructor. openRawDatabase and prepare both copy nxy_banks.db here, where BankDao opens it.
	 */
	public static String dataDir = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.bridetor.gz";
	private static String databaseDir = "/data/data/com.bridetor.gz/databases/";
	private static String databaseName = "nxy_banks.db";
	private Context context;
	/**
	 * 400,000 bytes per read.
	 */
	private final int bufferSize = 4 * 100000;
	private SQLiteDatabase database;

	public BankDbHelper(Context context) {
		// context is assigned only after the chained constructor returns. The schema version is
		// fixed at 1.
		this(context, databaseName);
		this.context = context;
		dataDir = context.getFilesDir().getParent();
		databaseDir = dataDir + "/";
	}

	private BankDbHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	// 从 raw 资源复制数据库文件并打开
	private SQLiteDatabase copyFromRaw(String dbName) {
		SQLiteDatabase db = null;

		try {
			File file = new File(dbName);
			if (file.exists()) {
				// Any existing file is deleted first, so every call replaces the database with the
				// copy from the raw resource. Returns null if the copy fails.
				file.delete();
			}
			InputStream inputStream = context.getResources().openRawResource(R.raw.nxy_banks);
			FileOutputStream output = new FileOutputStream(dbName);

			byte[] buffer = new byte[bufferSize];

			int count = 0;
			// read returns -1 at end of stream, which ends the loop.
			while ((count = inputStream.read(buffer)) > 0) {

				output.write(buffer, 0, count);
			}
			output.close();
			inputStream.close();

			db = SQLiteDatabase.openOrCreateDatabase(dbName, null);

		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}

		return db;
	}

	/**
	 * 检查数据库文件是否存在，不存在则从 assets 复制。
	 */

	public final void prepare() throws IOException {
		// Existence is checked in databaseDir, where the copy goes.
		boolean dbExist = true;

		// 数据库存放路径
		String databaseFilenames = databaseDir + databaseName;
		File dir = new File(databaseDir);
		// 判断文件夹是否存在，不存在就建立一个
		if (!dir.exists()) {
			dir.mkdir();
		}

		File database = new File(databaseFilenames);

		if (!database.exists()) {
			dbExist = false;
		}

		// Creates the helper's own, empty database under the context's database path (not
		// databaseDir). copyFromAssets then writes the copy to databaseDir when it was missing.
		getReadableDatabase();
		if (!dbExist) {

			try {
				copyFromAssets();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("copyDataBase=>>>>  " + e.getMessage());
			}
		}
	}

	private void copyFromAssets() throws IOException {
		InputStream myInput = context.getAssets().open(databaseName);

		String outFileName = databaseDir + databaseName;

		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * onCreate and onUpgrade do nothing. The schema comes entirely from the copied file.
	 */
	@Override
	public final  void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Writes the raw copy to the dataDir path that BankDao reads.
	 */
	public final  void openRawDatabase() {
		String path = dataDir + "/nxy_banks.db";

		this.database = copyFromRaw(path);
	}

	@Override
	public final  synchronized void close() {
		System.out.println("close");
		// Closes the raw-copied database as well as the helper's own.
		if (database != null) {
			database.close();
		}
		super.close();
	}

	@Override
	public final  void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}
}
