/*
 * Robolectric tests, with native graphics, for ViewUtil. They cover dip and sp conversion under
 * hdpi and a raised font scale, and building an ImageView or GifView from a file path or a bundled
 * name. They also cover GIF header sniffing, drawables that recognise nine-patch chunks and their
 * paddings, and colour parsing with a fallback. The TemporaryFolder rule gives each test fresh
 * files that JUnit deletes afterwards.
 */
package com.baidu.appx.viewutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.ImageView;

import com.baidu.appx.d.GifView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Context context = RuntimeEnvironment.getApplication();

	File write(String name, byte[] bytes) throws Exception {
		File file = folder.newFile(name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
		return file;
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dipAndSpBecomePixels() {
		// hdpi has density 1.5, so 10 dp and 10 sp at font scale 1 both give 15 px; raising the
		// font scale must push the sp result past 15.
		assertEquals(15f, ViewUtil.dip2px(10f, context), 1e-3);
		assertEquals(15f, ViewUtil.sp2px(10f, context), 1e-3);
		RuntimeEnvironment.setFontScale(1.5f);
		assertTrue(ViewUtil.sp2px(10f, context) > 15f);
	}

	@Test
	public void viewFromImageFileGifFileOrJar() throws Exception {
		Bitmap bmp = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(folder.newFile("a.png"));
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		View image = ViewUtil.createView(folder.getRoot() + "/a.png", context, null);
		assertTrue(image instanceof ImageView);
		// The returned view is expected to be sized to the bitmap already, 7 px wide.
		assertEquals(7, image.getWidth());

		// Only the header bytes decide GIF detection, so a fake body after GIF89a is enough; the
		// .img copy shows that the content, not the extension, picks GifView.
		byte[] gif = "GIF89a-rest-of-file".getBytes("ISO-8859-1");
		assertTrue(ViewUtil.createView(write("b.gif", gif).getPath(), context, null) instanceof GifView);
		assertTrue(ViewUtil.createView(write("b.img", gif).getPath(), context, null) instanceof GifView);

		// A name without a folder resolves to the bundled marker.png, expected to be 24 by 32 px.
		View bundled = ViewUtil.createView("marker.png", context, null);
		assertEquals(24, bundled.getWidth());
		assertEquals(32, bundled.getHeight());

		// Null is expected for a missing file, a directory, an unknown bundled name, a null
		// context and a null first argument to createImageView.
		assertNull(ViewUtil.createView(folder.getRoot() + "/none.png", context, null));
		assertNull(ViewUtil.createView(folder.getRoot().getPath(), context, null));
		assertNull(ViewUtil.createView("none.png", context, null));
		assertNull(ViewUtil.createView("marker.png", null, null));
		assertNull(ViewUtil.createImageView(null, context));
	}

	@Test
	public void gifDetectionNeedsWholeHeader() {
		assertTrue(ViewUtil.isGif(new ByteArrayInputStream("GIF87a".getBytes())));
		assertFalse(ViewUtil.isGif(new ByteArrayInputStream("GIF8".getBytes())));
		// A PNG signature fails, and a null stream gives false rather than throwing.
		assertFalse(ViewUtil.isGif(new ByteArrayInputStream("\u0089PNG\r\n".getBytes())));
		assertFalse(ViewUtil.isGif(null));
	}

	@Test
	public void scaleTypeIsSetOnImageView() {
		ImageView view = new ImageView(context);
		ViewUtil.setScaleType(view, ImageView.ScaleType.FIT_XY);
		assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
	}

	@Test
	public void drawableIsNinePatchAwareWithPaddings() {
		Resources res = context.getResources();
		assertTrue(ViewUtil.createDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), res) instanceof BitmapDrawable);
		assertNull(ViewUtil.createDrawable(null, res));

		// box.9.png carries a nine-patch chunk whose paddings are left 2, top 1, right 3 and
		// bottom 4; getPadding must report them in Rect order.
		Bitmap nine = BitmapFactory.decodeStream(getClass().getResourceAsStream("box.9.png"));
		Drawable drawable = ViewUtil.createDrawable(nine, res);
		assertTrue(drawable instanceof NinePatchDrawable);
		Rect padding = new Rect();
		drawable.getPadding(padding);
		assertEquals(new Rect(2, 1, 3, 4), padding);
	}

	@Test
	public void colourFallsBackOnlyWhenEmpty() {
		// null and empty fall back to the default, but a malformed string must throw
		// IllegalArgumentException, as Color.parseColor does.
		assertEquals(5, ViewUtil.parseColor(null, 5));
		assertEquals(5, ViewUtil.parseColor("", 5));
		assertEquals(Color.RED, ViewUtil.parseColor("#FF0000", 5));
		try {
			ViewUtil.parseColor("red-ish", 5);
			throw new AssertionError("a malformed colour is no default");
		} catch (IllegalArgumentException expected) {
		}
	}
}
