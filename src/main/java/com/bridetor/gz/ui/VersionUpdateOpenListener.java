/*
 * Confirm button of the optional-update dialog. It prints the update url, opens it with
 * ACTION_VIEW and finishes the logo activity. Choosing to update therefore ends this launch rather
 * than continuing to login.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bridetor.gz.model.response.VersionMessage;

final class VersionUpdateOpenListener implements
		DialogInterface.OnClickListener {
	final VersionCheckCallback owner;
	private final VersionMessage versionMessage;

	VersionUpdateOpenListener(
			VersionCheckCallback owner,
			VersionMessage versionMessage) {
		this.owner = owner;
		this.versionMessage = versionMessage;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		System.out.println((new StringBuilder())
				.append("url--")
				.append(versionMessage.url)
				.toString());
		Uri uri = Uri.parse(versionMessage.url);
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
		owner.logoActivity.startActivity(intent);
		owner.logoActivity.finish();
	}
}
