/*
 * Receives the version-check reply, whose versionStatus tells whether an update is offered or
 * forced.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.VersionMessage;

/**
 * 版本检查的回调
 */
public interface VersionListener {
	void onVersionResult(VersionMessage response);
}
