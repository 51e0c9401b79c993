/*
 * Stand-in for the Baidu map SDK's MapView, a renderer: no tiles, only the overlays drawn on a
 * plain view, a linear projection through the centre and the zoom, and taps handed to the
 * overlays.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new CopyOnWriteArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	float zoom = 12;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public float getZoomLevel() {
		return zoom;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public void refresh() {
		postInvalidate();
	}

	/**
	 * No zoom buttons appear in this stub, unlike the Baidu map.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void showScaleControl(boolean on) {
	}

	/* pixels per degree: a 256 pixel world at zoom 0, doubled at each level */
	private double scale() {
		return 256 * Math.pow(2, zoom) / 360;
	}

	Point toPixels(GeoPoint point) {
		return new Point((int) Math.round(getWidth() / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * scale()),
				(int) Math.round(getHeight() / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * scale()));
	}

	GeoPoint fromPixels(float x, float y) {
		return new GeoPoint(center.getLatitudeE6() + (int) Math.round((getHeight() / 2 - y) / scale() * 1E6),
				center.getLongitudeE6() + (int) Math.round((x - getWidth() / 2) / scale() * 1E6));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays)
			overlay.draw(canvas, this);
	}

	/**
	 * Only a lifted finger is handled, so dragging or pinching never pans or zooms, unlike the
	 * Baidu map; the tap goes to the topmost marker under it, else every overlay.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX(), y = (int) event.getY();
			for (int o = overlays.size() - 1; o >= 0; o--) {
				if (!(overlays.get(o) instanceof ItemizedOverlay))
					continue;
				ItemizedOverlay<?> itemized = (ItemizedOverlay<?>) overlays.get(o);
				for (int index = itemized.size() - 1; index >= 0; index--) {
					Rect marker = itemized.markerBounds(itemized.getItem(index), this);
					if (marker.contains(x, y)) {
						itemized.onTap(index);
						return true;
					}
				}
			}
			GeoPoint point = fromPixels(x, y);
			for (Overlay overlay : overlays)
				overlay.onTap(point, this);
		}
		return true;
	}
}
