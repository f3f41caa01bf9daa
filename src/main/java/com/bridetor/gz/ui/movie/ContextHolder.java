/*
 * Wraps one Android Context in a package-visible field for use by other classes.
 */
package com.bridetor.gz.ui.movie;

import android.content.Context;

public final class ContextHolder {

	Context context;

	public ContextHolder(Context context) {
		this.context = context;
	}
}
