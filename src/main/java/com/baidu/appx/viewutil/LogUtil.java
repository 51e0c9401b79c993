/*
 * Wraps android.util.Log; error logs under tag appx with the stack trace.
 */
package com.baidu.appx.viewutil;

import android.util.Log;

/* 日志 */
public class LogUtil {
	public static void error(Throwable e) {
		Log.e("appx", e.toString(), e);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
