/*
 * Holds one prompt text in a static field that the whole app shares.
 */
package com.bridetor.gz.model;

/**
 * 待提示的信息
 */
public final class RequestState {
	public static String prompt;

	private RequestState() {
	}
}
