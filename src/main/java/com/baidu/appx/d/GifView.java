/*
 * Plays an animated GIF decoded with Movie. setGifStream decodes the stream and requests a redraw.
 * onDraw picks the frame from the uptime elapsed since the first draw, modulo the clip length,
 * then scales and centres it by the current ScaleType. It calls invalidate at the end, so the view
 * keeps redrawing frame after frame. setFillMode sets CENTER_CROP whatever mode is passed and
 * waits for the next draw.
 */
package com.baidu.appx.d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

/* 播放gif的view */
public class GifView extends View {
	public enum FillMode {
		/* 填满view, 居中裁剪 */
		COVER
	}

	private Movie movie;
	private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
	private long startTime;

	public GifView(Context context) {
		super(context);
	}

	public void setGifStream(InputStream inputStream) {
		movie = Movie.decodeStream(inputStream);
		invalidate();
	}

	public void setFillMode(FillMode mode) {
		scaleType = ImageView.ScaleType.CENTER_CROP;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A stream Movie could not decode leaves movie null, and a zero-size frame would make the
		// scale factors infinite.
		if (movie == null || movie.width() <= 0 || movie.height() <= 0)
			return;
		long now = SystemClock.uptimeMillis();
		if (startTime == 0)
			startTime = now;
		int duration = movie.duration();
		// Example: a 1000 ms clip drawn 2500 ms after startTime shows its frame at 500 ms; a
		// duration of 0 stays on frame 0.
		movie.setTime(duration > 0 ? (int) ((now - startTime) % duration) : 0);

		float sx = (float) getWidth() / movie.width();
		float sy = (float) getHeight() / movie.height();
		switch (scaleType) {
		case FIT_XY:
			break;
		case CENTER:
			sx = sy = 1;
			break;
		case CENTER_CROP:
			// The larger factor covers the view: a 100x100 frame in a 200x100 view scales by 2 and
			// is shifted up 50 px, so its top and bottom are cropped.
			sx = sy = Math.max(sx, sy);
			break;
		case CENTER_INSIDE:
			sx = sy = Math.min(1, Math.min(sx, sy));
			break;
		default:
			sx = sy = Math.min(sx, sy);
		}
		canvas.save();
		canvas.translate((getWidth() - movie.width() * sx) / 2, (getHeight() - movie.height() * sy) / 2);
		canvas.scale(sx, sy);
		movie.draw(canvas, 0, 0);
		canvas.restore();
		invalidate();
	}
}
