/*
 * Checks ConfigParser.parse against the shipped config.xml asset and against small inline
 * documents, under Robolectric so the asset can be opened from a plain Application. One test
 * changes the static AppStatus.serverEnv, which decides hostUrl, so an @After step puts it back to
 * 2 for the tests that follow.
 */
package com.bridetor.gz.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bridetor.gz.model.AppStatus;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigParserTest {

	@After
	public void restoreServerEnv() {
		// switchesAndHostFollowTheirRules leaves this shared static at 5, and hostUrl depends on
		// it, so without the reset a later test would see an empty host.
		AppStatus.serverEnv = 2;
	}

	private static String asset() throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("config.xml");
				Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// asset as one token; an empty asset would make next() throw.
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void shippedConfigFillsEveryField() throws Exception {
		ConfigInfo c = ConfigParser.parse(asset());
		assertEquals("7000", c.sndMbrCd);
		assertEquals(1, c.channel);
		assertEquals("1.0", c.versionDisplay);
		assertTrue(c.isLoss && c.isHelp && c.isLicai && c.isSuperBank && c.isOpenAutorelease);
		assertFalse(c.isOpenGg);
		assertFalse(c.isMember6100);
		assertEquals("http://app-server.example/nms-mb", c.hostUrl);
	}

	@Test
	public void emptyElementOrNonIntegerChannelGivesNull() {
		assertNull(ConfigParser.parse("<c><SND_MBR_CD>6100</SND_MBR_CD><welcome></welcome></c>"));
		assertNull(ConfigParser.parse("<c><SND_MBR_CD>6100</SND_MBR_CD><channel>x</channel></c>"));
	}

	@Test
	public void switchesAndHostFollowTheirRules() {
		// Only the lowercase "yes" turns a switch on, so isloss with "Yes" stays false. The
		// host-url element is ignored and hostUrl follows serverEnv: the starting value gives the
		// app-server address, 1 the numeric one, and 5 an empty string.
		String xml = "<c><SND_MBR_CD>6100</SND_MBR_CD><isloss>Yes</isloss><ishelp>yes</ishelp>"
				+ "<host-url>http://h/x</host-url></c>";
		ConfigInfo c = ConfigParser.parse(xml);
		assertTrue(c.isMember6100);
		assertFalse(c.isLoss);
		assertTrue(c.isHelp);
		assertEquals("http://app-server.example/nms-mb", c.hostUrl);
		AppStatus.serverEnv = 1;
		assertEquals("http://203.0.113.10:8080/nms-mb", ConfigParser.parse(xml).hostUrl);
		AppStatus.serverEnv = 5;
		assertEquals("", ConfigParser.parse(xml).hostUrl);
	}
}
