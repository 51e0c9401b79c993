package com.baidu.appx.viewutil;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/* 点九图 */
public class NinePatchUtil {
	/**
	 * Reads the paddings of a compiled nine-patch chunk: int32 left, right, top, bottom at bytes
	 * 12 to 27, little-endian.
	 */
	public static void readPadding(byte[] chunk, Rect padding) {
		ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN);
		// Rect.set takes left, top, right, bottom, so the offsets read 12, 20, 16, 24.
		padding.set(buffer.getInt(12), buffer.getInt(20), buffer.getInt(16), buffer.getInt(24));
	}
}
