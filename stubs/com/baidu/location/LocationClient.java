/* Stand-in for the Baidu location SDK's LocationClient, a device: fixes come from Android's own GPS provider. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
	private final LocationManager locationManager;
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private final LocationListener gps = new LocationListener() {
		@Override
		public void onLocationChanged(Location fix) {
			BDLocation location = new BDLocation();
			location.setLatitude(fix.getLatitude());
			location.setLongitude(fix.getLongitude());
			for (BDLocationListener listener : listeners)
				listener.onReceiveLocation(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		// The scan span becomes GPS's minimum gap between fixes in milliseconds, so 0 gives
		// repeated fixes, where the Baidu SDK locates once for spans under 1000.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, gps,
				Looper.getMainLooper());
	}

	public void stop() {
		locationManager.removeUpdates(gps);
	}
}
