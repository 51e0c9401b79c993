package com.baidu.appx.viewutil;

import java.io.InputStream;

/* 关闭流, 忽略异常 */
public class e {
	public static void a(InputStream inputStream) {
		if (inputStream == null)
			return;
		try {
			inputStream.close();
		} catch (Exception ex) {
			i.a(ex);
		}
	}
}
