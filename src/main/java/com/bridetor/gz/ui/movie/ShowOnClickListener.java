/*
 * Click handler that makes its ActivityPlaneFirst start a session through initSession, using the
 * owner's context.
 */
package com.bridetor.gz.ui.movie;

import android.view.View;

final class ShowOnClickListener implements View.OnClickListener {
	final ActivityPlaneFirst owner;

	ShowOnClickListener(ActivityPlaneFirst activityPlaneFirst) {
		this.owner = activityPlaneFirst;
	}

	@Override
	public final void onClick(View v) {
		owner.initSession(owner.context);

	}

}
