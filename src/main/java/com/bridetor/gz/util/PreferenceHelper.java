/*
 * Static accessors for small values kept in private SharedPreferences files, one file per value:
 * the remembered mobile number, the sequence number and the reserved message. Writes use commit,
 * so they complete before the call returns.
 */
package com.bridetor.gz.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户数据 (SharedPreferences)
 */
public final class PreferenceHelper {

	private static final PreferenceHelper instance = new PreferenceHelper();

	private PreferenceHelper() {
	}

	public static PreferenceHelper getInstance() {
		return instance;
	}

	/** 记住的手机号 */
	public static String getMobileNumber(Context context) {
		return context.getSharedPreferences("MOBILE_NUM", Context.MODE_PRIVATE).getString("MOBILE", "");
	}

	/** 清除这个xml键值对 */
	public static void clear(Context context, String name) {
		// Clears every key in the named file, not just a single key.
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
	}

	/** 流水号(1~99循环) */
	public static String readSeqNo(Context context) {
		// Returns "" until writeSeqNo has stored a value.
		return context.getSharedPreferences("SEQ_NO", Context.MODE_PRIVATE).getString("SEQ", "");
	}

	public static void writeSeqNo(Context context, String seqNo) {
		context.getSharedPreferences("SEQ_NO", Context.MODE_PRIVATE).edit().putString("SEQ", seqNo).commit();
	}

	/** 预留信息 */
	public static void save(Context context, String msg) {
		SharedPreferences.Editor editor = context.getSharedPreferences("YULIU_MSG", Context.MODE_PRIVATE).edit();
		editor.putString("YULIU", msg);
		editor.commit();
	}
}
