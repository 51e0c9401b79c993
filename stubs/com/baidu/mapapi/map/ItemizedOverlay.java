/* Stand-in for the Baidu map SDK's ItemizedOverlay: items drawn with one marker, its bottom centre on the item's point. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final List<T> items = new CopyOnWriteArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(T item) {
		items.add(item);
	}

	public T getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	Rect markerBounds(OverlayItem item, MapView mapView) {
		Point point = mapView.toPixels(item.getPoint());
		int width = marker.getIntrinsicWidth(), height = marker.getIntrinsicHeight();
		return new Rect(point.x - width / 2, point.y - height, point.x - width / 2 + width, point.y);
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		for (T item : items) {
			marker.setBounds(markerBounds(item, mapView));
			marker.draw(canvas);
		}
	}
}
