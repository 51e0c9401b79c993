/* Stand-in for the Baidu map SDK's MapController: moves the centre and the zoom of the stand-in MapView. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(float zoom) {
		mapView.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
		mapView.refresh();
	}
}
