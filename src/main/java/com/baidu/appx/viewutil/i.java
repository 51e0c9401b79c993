package com.baidu.appx.viewutil;

import android.util.Log;

/* 日志 */
public class i {
	public static void a(Throwable e) {
		Log.e("appx", e.toString(), e);
	}

	public static void a(String tag, String msg) {
		Log.d(tag, msg);
	}
}
