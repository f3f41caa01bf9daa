/*
 * Activity that only runs the base-class onCreate and sets no layout of its own.
 */
package com.bridetor.gz.ui;

import android.os.Bundle;

public class DebugActivity extends ActivityBase {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }

}
