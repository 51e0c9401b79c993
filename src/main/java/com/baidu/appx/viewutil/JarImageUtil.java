package com.baidu.appx.viewutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/* jar内图片 */
public class JarImageUtil {
	/**
	 * Decodes the image bundled beside resOwner's class under that name for the density of res;
	 * null when there is none.
	 */
	public static Bitmap decode(String name, Object resOwner, Resources res) {
		// A name without a leading slash is looked up in the package of resOwner's class.
		InputStream inputStream = resOwner.getClass().getResourceAsStream(name);
		if (inputStream == null)
			return null;
		try {
			return BitmapFactory.decodeResourceStream(res, null, inputStream, null, null);
		} finally {
			// The stream is closed even when decoding throws.
			StreamUtil.close(inputStream);
		}
	}
}
