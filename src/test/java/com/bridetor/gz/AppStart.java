package com.bridetor.gz;

import com.bridetor.gz.ui.ActivityLogin;
import com.bridetor.gz.ui.ActivityLogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app in its host, Robolectric. It launches ActivityLogo and lets
 * the app's own flow run (version check against the server the proxy setting names, then the
 * login screen), saving each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
	@Test
	public void start() throws Exception {
		Host host = new Host();
		host.launch(ActivityLogo.class);
		host.screenshot("1-logo");
		host.until(ActivityLogin.class);
		host.run(500);
		host.screenshot("2-login");
	}
}
