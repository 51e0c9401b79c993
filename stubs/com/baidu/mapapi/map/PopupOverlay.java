/* Stand-in for the Baidu map SDK's PopupOverlay: a view shown on the map, centred above a point. */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay {
	private final MapView mapView;
	private final PopupClickListener listener;
	private View shown;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(View view, GeoPoint point, int offset) {
		hidePop();
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		Point at = mapView.toPixels(point);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Set once in pixels, so after setCenter or setZoom the popup stays put, while the Baidu
		// popup follows its point.
		params.leftMargin = at.x - view.getMeasuredWidth() / 2;
		params.topMargin = at.y - view.getMeasuredHeight() - offset;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickedPopup(0);
			}
		});
		mapView.addView(view, params);
		shown = view;
	}

	public void hidePop() {
		if (shown != null)
			mapView.removeView(shown);
		shown = null;
	}
}
