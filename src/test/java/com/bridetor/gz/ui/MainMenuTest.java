/*
 * Checks the main menu held by ActivityLogin: the pager's two grid pages and their dot indicator,
 * which screen each item opens once logged in, and what an item does when logged out. It also
 * covers logout through the title icon and the back key's exit prompt. AppFlow.start gives a
 * logged-out menu and AppFlow.loggedIn a logged-in one. Each test builds its own Host.
 */
package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.task.SessionKeyHolder;
import com.bridetor.gz.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.gz.ui.bigtrans.ActivityBigTransMenu;
import com.bridetor.gz.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.gz.ui.movie.ActivityPlane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login screen's main menu: pages, items, the title icon and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Rule
	public StubServer stub = new StubServer();

	/**
	 * Returns the resource id the view's background drawable was created from, which tells the
	 * focused dot from a plain one.
	 */
	static int drawn(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void pagesAndIndicator() {
		ActivityLogin login = AppFlow.start(new Host());
		ViewPager pager = (ViewPager) login.findViewById(R.id.vp);
		assertEquals(2, pager.getAdapter().getCount());
		// Nine items on the first page and three on the second make the twelve menu titles the
		// next test walks through.
		assertEquals(9, ((GridView) login.pageViews.get(0)).getAdapter().getCount());
		assertEquals(3, ((GridView) login.pageViews.get(1)).getAdapter().getCount());
		LinearLayout dots = (LinearLayout) login.findViewById(R.id.viewGroup);
		assertEquals(2, dots.getChildCount());
		assertEquals(R.drawable.page_indicator_focused, drawn(dots.getChildAt(0)));
		assertEquals(R.drawable.page_indicator, drawn(dots.getChildAt(1)));
		// Moving to page 1 moves the focused drawable from the first dot to the second.
		pager.setCurrentItem(1);
		assertEquals(R.drawable.page_indicator, drawn(dots.getChildAt(0)));
		assertEquals(R.drawable.page_indicator_focused, drawn(dots.getChildAt(1)));
	}

	@Test
	public void everyItemOpensItsScreenWhileLoggedIn() {
		Host host = new Host();
		ActivityLogin login = AppFlow.loggedIn(host);
		// Entry i is the activity that tapping item i must open; ActivityOuterTransfer appears
		// twice, at indexes 3 and 4.
		Class<?>[] screens = { ActivityAccountInquiry.class, ActivityAccountManageFirst.class,
				ActivityInlineTransfer.class, ActivityOuterTransfer.class, ActivityOuterTransfer.class,
				ActivityBigTransMenu.class, DealTransferSearch.class, ActivityMobileRechargeCheck.class,
				ActivityFinancailMenu.class, ActivityHelpFarmersMenu.class, ActivitySetting.class, ActivityPlane.class };
		// Keeps this array and the menu the same length, so an item added without a screen here
		// fails the test.
		assertEquals(screens.length, ActivityLogin.menuTitles.length);
		for (int i = 0; i < screens.length; i++) {
			Class<?> screen = screens[i];
			CoreFlow.tapItem(login, i);
			host.until(() -> screen.isInstance(host.top()));
			// 跨行快汇 is the cross-bank transfer in its quick form
			assertEquals(i == 4, host.top().getIntent().getBooleanExtra("superbank", false));
			// Closing the screen and waiting for ActivityLogin puts the menu back on top before
			// the next item is tapped.
			host.top().finish();
			host.until(ActivityLogin.class);
		}
	}

	@Test
	public void itemTappedWhenNotLoggedInShowsLoginView() {
		Host host = new Host();
		ActivityLogin login = AppFlow.start(host);
		CoreFlow.tapItem(login, 1);
		// Lets queued work run before the check; login still on top means no screen was started.
		host.run(200);
		assertSame(login, host.top());
		assertNotNull(login.findViewById(R.id.mobileedit));
	}

	@Test
	public void titleIconLogsOut() {
		Host host = new Host();
		ActivityLogin login = AppFlow.loggedIn(host);
		ImageView icon = (ImageView) login.findViewById(R.id.login);
		// When logged in, the title icon shows the back drawable instead of acting as the login
		// entry.
		assertEquals(R.drawable.title_back, shadowOf(icon.getDrawable()).getCreatedFromResId());
		AppFlow.tap(icon);
		assertNotNull(login.findViewById(R.id.loginokBtn));
		// After logout the app is not marked expired and SessionKeyHolder.key is cleared to null.
		assertFalse(login.app.isExpired());
		assertEquals(null, SessionKeyHolder.key);
	}

	@Test
	public void backKeyAsksBeforeExit() {
		ActivityLogin login = AppFlow.start(new Host());
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("您确定退出应用程序吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The negative button keeps the activity; only the positive one, on the second prompt,
		// finishes it.
		CoreFlow.press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(login.isFinishing());
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		CoreFlow.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(login.isFinishing());
	}
}
