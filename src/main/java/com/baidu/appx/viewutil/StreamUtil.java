/*
 * Closes a stream; null is a no-op and a failing close is logged, not thrown.
 */
package com.baidu.appx.viewutil;

import java.io.InputStream;

/* 关闭流, 忽略异常 */
public class StreamUtil {
	public static void close(InputStream inputStream) {
		if (inputStream == null)
			return;
		try {
			inputStream.close();
		} catch (Exception ex) {
			LogUtil.error(ex);
		}
	}
}
