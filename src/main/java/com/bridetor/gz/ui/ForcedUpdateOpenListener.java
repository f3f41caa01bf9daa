/*
 * Sole button of the forced-update dialog. It opens the server-supplied url with ACTION_VIEW and
 * finishes the logo activity. This dialog has no route to the login screen.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bridetor.gz.model.response.VersionMessage;

final class ForcedUpdateOpenListener implements
		DialogInterface.OnClickListener {
	final VersionCheckCallback owner;
	private final VersionMessage versionMessage;

	ForcedUpdateOpenListener(
			VersionCheckCallback owner,
			VersionMessage versionMessage) {
		this.owner = owner;
		this.versionMessage = versionMessage;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Uri uri = Uri.parse(versionMessage.url);
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
		owner.logoActivity.startActivity(intent);
		owner.logoActivity.finish();
	}
}
