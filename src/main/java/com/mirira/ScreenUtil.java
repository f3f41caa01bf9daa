/*
 * Screen size defaults plus density scaling. scale returns value unchanged until setDensity sets a
 * nonzero density; with density 1.5, scale(5) truncates 7.5 to 7.
 */
package com.mirira;

public final class ScreenUtil {
	static float density = 0;
	public static int screenWidth = 320;
	public static int screenHeight = 480;
	
	public static int scale(int value) {
		int result = 0;
		if (density != 0) {
			result = (int) (density * value);
		} else {
			result = value;
		}
		return result;
	}

	public static void setDensity(float density) {
		ScreenUtil.density = density;
	}
}
