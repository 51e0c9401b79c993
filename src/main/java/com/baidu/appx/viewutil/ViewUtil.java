/*
 * Builds Android views and drawables from image sources and converts sizes and color strings. In
 * createView, an absolute file path becomes a GifView when the name or header marks a GIF, or else
 * a decoded bitmap wrapped by createImageView; any other string is loaded through JarImageUtil.
 * setScaleType accepts either kind of view that createView returns.
 */
package com.baidu.appx.viewutil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.baidu.appx.d.GifView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ViewUtil {
	/**
	 * Uses the context's display metrics, or the system ones when context is null; at density 2.0,
	 * 10 dip gives 20 px.
	 */
	public static float dip2px(float dip, Context context) {
		Resources resources = null;
		if (context != null)
			resources = context.getResources();
		else
			resources = Resources.getSystem();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				metrics);
	}

	/**
	 * Same as dip2px, but the user's font scale also enlarges the result.
	 */
	public static float sp2px(float sp, Context context) {
		Resources resources = null;
		if (context != null)
			resources = context.getResources();
		else
			resources = Resources.getSystem();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				metrics);
	}

	/**
	 * 创建view
	 * 
	 * @param src
	 *            以/开头的图片文件路径, 或jar内图片名
	 * @param context
	 *            上下文, 为空时返回null
	 * @param resOwner
	 *            加载jar内图片所用的对象, 为空时用ViewUtil实例
	 * @return 成功返回view, 失败返回null
	 */
	public static View createView(String src, Context context, Object resOwner) {
		View v = null;
		if (src == null || src.length() <= 0 || context == null)
			return v;

		// The file branch returns even when the file is missing, so a path starting with a slash
		// never falls through to the jar lookup.
		if( src.startsWith("/") ) {
			File file = new File(src);
			if( file.exists() && !file.isDirectory() ) {
				InputStream inputStream = null;
				try {
					inputStream = new FileInputStream(file);
				}catch(Exception e) {
					LogUtil.error(e);
				}
				//gif或普通图片加载
				if( inputStream != null) {
					// The extension test short-circuits, so isGif reads the header only of files
					// not named .gif; the stream is handed to GifView and is not closed here.
					if( src.endsWith(".gif") || isGif(inputStream) ) {  
						GifView gifv = new GifView(context);  
						gifv.setFillMode(GifView.FillMode.COVER);
						gifv.setGifStream(inputStream);
						v = gifv;
					} else {
						// Giving both densities the screen dpi stops BitmapFactory from scaling
						// the bitmap; decoding uses the path, and the open stream is only closed.
						int dpi = context.getResources().getDisplayMetrics().densityDpi;
						BitmapFactory.Options option = new BitmapFactory.Options();
						option.inDensity = dpi;
						option.inTargetDensity = dpi;
						
						Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), option);
						v = createImageView(bmp, context);
						
						StreamUtil.close(inputStream);
					}
				}
			}
			
			return v;
		}
		
		// Without an owner, a fresh ViewUtil instance is passed to JarImageUtil.
		if (resOwner == null)
			resOwner = new ViewUtil();

		Bitmap bmp = JarImageUtil.decode(src, resOwner, context.getResources());
		v = createImageView(bmp, context);

		return v;
	}

	public static ImageView createImageView(Bitmap bmp, Context context) {
		ImageView imgv = null;
		if (bmp == null || context == null) {
			LogUtil.debug("ViewUtil", "not found bmp or context");
			return imgv;
		}
		imgv = new ImageView(context);
		imgv.setImageBitmap(bmp);
		imgv.setScaleType(ImageView.ScaleType.CENTER);

		// A new view has no size yet, so it is laid out to the bitmap size, which gives callers a
		// usable width and height before it is attached.
		if (imgv.getWidth() <= 0 || imgv.getHeight() <= 0)
			imgv.layout(0, 0, bmp.getWidth(), bmp.getHeight());
		return imgv;
	}
	
	public static void setScaleType(View view, ImageView.ScaleType scaleType) {
		if( view == null ) return;
		// Any other view type is left unchanged.
		if( ImageView.class.isInstance(view) ) {
			((ImageView)view).setScaleType(scaleType);
		}
		else if( GifView.class.isInstance(view)) {
			((GifView)view).setScaleType(scaleType);
		}
	}
	
	/* 是否是gif文件 */
	public static boolean isGif(InputStream inputStream) {
		//从流中读取文件头 6 字节
		boolean result = false;
		
		if( inputStream != null ) {
			byte[] fileHead = new byte[6];
			try {
				int length = inputStream.read(fileHead, 0, fileHead.length);
				// A read of fewer than six bytes gives false, and so does any exception.
				if( length >= fileHead.length ) {
					String headString = new String( fileHead );
					if( headString.compareTo("GIF89a")==0 ||
						headString.compareTo("GIF87a")==0 ) {
						result = true;
					}
				}
			}catch(Exception e) {}
		}
		return result;	
	}

    public static Drawable createDrawable(Bitmap bmp, Resources res) {
		Drawable dr = null;
		if( bmp == null || res == null ) return dr;
		
		// A non-null chunk marks a nine-patch bitmap; its padding is read into rect before the
		// NinePatchDrawable is built.
		byte[] bArray = bmp.getNinePatchChunk();
		if( bArray == null ) dr = new BitmapDrawable(res, bmp);
		else {
			Rect rect = new Rect();
			NinePatchUtil.readPadding(bArray, rect);
			dr = new NinePatchDrawable(res, bmp, bArray, rect, null);
		}
		return dr;
    }

    /*颜色字符串为空时，返回默认颜色值*/
	public static int parseColor(String colorString, int clrDefault)
	{
		int clr = clrDefault;
		// Color.parseColor throws IllegalArgumentException for an unknown string, and it is not
		// caught here; "#FF0000" gives opaque red.
		if( colorString != null && colorString.length() > 0 ) {
			clr = Color.parseColor( colorString );
		}
		
		return clr;
	}
}
