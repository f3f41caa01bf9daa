/*
 * Reads the bank list through BankDao's static queries, after the database is opened through
 * BankDbHelper and the DAO singleton is created, and checks the counts and values the bundled data
 * holds.
 */
package com.bridetor.gz.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BankDaoTest {

	/** Reads a column as BankRepository does: the blob of a TEXT value, trimmed. */
	private static List<String> read(Cursor c, String column) throws Exception {
		// Drains the cursor and closes it, so each cursor can be read only once; a cursor with no
		// rows gives an empty list, on which the get(0) calls below would throw.
		List<String> out = new ArrayList<String>();
		while (c.moveToNext()) {
			out.add(new String(c.getBlob(c.getColumnIndex(column)), "UTF-8").trim());
		}
		c.close();
		return out;
	}

	@Test
	public void bankListIsReadFromTheCopyInTheAppDataFolder() throws Exception {
		new BankDbHelper(RuntimeEnvironment.getApplication()).openRawDatabase();
		// Called only for its effect, since the queries below are static and the returned instance
		// is not kept.
		BankDao.getInstance(RuntimeEnvironment.getApplication());

		List<String> types = read(BankDao.queryTypes(), "type");
		assertEquals("国有商业银行", types.get(0));
		assertEquals(4, types.size());
		assertEquals(4, read(BankDao.queryNamesByType("国有商业银行"), "name").size());
		List<String> like = read(BankDao.queryNamesLike("农业"), "name");
		assertEquals(1, like.size());
		assertEquals("中国农业银行", like.get(0));
		assertEquals("103100000026", read(BankDao.queryNumByName("中国农业银行"), "num").get(0));
		assertEquals(12, read(BankDao.queryNames(), "name").size());
	}
}
