/*
 * Drives MapActivity under Robolectric with a local GeotableServer answering the cloud requests,
 * started and stopped around each test. The tests check view wiring, the initial zoom and the
 * effect of one simulated GPS fix. That fix must move the location overlay and the map centre
 * there and end the location updates. Points stored near the fix are then fetched in the
 * background and added on the main thread, and tapping one must open a popup.
 */
package com.ixteza.webspeedmeter;

import static com.ixteza.common.BaiduLBSManagerTest.location;
import static com.ixteza.common.BaiduLBSManagerTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.baidu.lbscloud.GeotableServer;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/* Starts the app: MapActivity launched by Robolectric, the cloud stand-in behind it. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
	/**
	 * GeoPoint holds microdegrees, so these read back as 39915000 and 116404000.
	 */
	static final double LAT = 39.915, LNG = 116.404;
	GeotableServer cloud;

	@Before
	public void setUp() throws Exception {
		cloud = GeotableServer.start();
	}

	@After
	public void tearDown() {
		cloud.stop();
	}

	MapActivity launch() {
		// setup() creates, starts, resumes and shows the activity, so its map has a size.
		return Robolectric.buildActivity(MapActivity.class).setup().get();
	}

	static void fix(MapActivity activity) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(LAT);
		fix.setLongitude(LNG);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Running the main looper until idle delivers anything the fix posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(MapView map, float x, float y) {
		// Down and up at one point count as a tap, not a drag.
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void opensMapAndLeavesBeforeAFix() {
		ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).setup();
		MapActivity activity = controller.get();
		MapView map = activity.findViewById(R.id.bmapView);
		assertSame(map, activity.mMapView);
		assertSame(activity.btnGoCenter, activity.findViewById(R.id.btnGoCenter));
		assertTrue(activity.txtSpeed != null && activity.txtLocal != null);
		assertEquals(20f, map.getZoomLevel(), 0);

		activity.btnGoCenter.performClick();
		assertNotNull(map.getMapCenter());
		// After destroy, no location listener may remain.
		controller.pause().stop().destroy();
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		assertTrue(shadowOf(manager).getRequestLocationUpdateListeners().isEmpty());
	}

	@Test
	public void fixLocatesUserAndGoCentreReturnsThere() {
		MapActivity activity = launch();
		fix(activity);
		MapView map = activity.mMapView;
		LocationData data = ((MyLocationOverlay) map.getOverlays().get(0)).getMyLocation();
		assertEquals(LAT, data.latitude, 1e-9);
		assertEquals(LNG, data.longitude, 1e-9);
		assertEquals(39915000, map.getMapCenter().getLatitudeE6());
		assertEquals(116404000, map.getMapCenter().getLongitudeE6());
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		assertTrue(shadowOf(manager).getRequestLocationUpdateListeners().isEmpty());

		// Moving the map away shows that the button recentres on the stored fix.
		map.getController().setCenter(new GeoPoint(0, 0));
		activity.btnGoCenter.performClick();
		assertEquals(39915000, map.getMapCenter().getLatitudeE6());
	}

	@Test
	public void nearbyPointsShowAndTapOpensPopup() throws Exception {
		// Two points lie within about 220 m of the fix and the third about 11 km north, so only
		// two are expected.
		save(cloud, location(LAT, LNG, "东城区"), "12.5");
		save(cloud, location(LAT + 0.002, LNG, "北门"), "3.1");
		save(cloud, location(LAT + 0.1, LNG, "远处"), "9.9");

		MapActivity activity = launch();
		fix(activity);
		long end = System.currentTimeMillis() + 10000;
		// Waits up to 10 s for the background fetch to post work to the main looper.
		while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end)
			Thread.sleep(20);
		// the download hands the points to the UI thread, which adds them
		assertEquals(0, activity.itemizedOverlay.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, activity.itemizedOverlay.size());
		assertTrue(activity.mMapView.getOverlays().contains(activity.itemizedOverlay));
		assertEquals("12.5", activity.itemizedOverlay.getItem(0).getTitle());
		assertEquals("北门", activity.itemizedOverlay.getItem(1).getSnippet());

		MapView map = activity.mMapView;
		// A tap 4 px above the centre hits the marker at the fix, whose title and address fill the
		// popup.
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 4);
		assertEquals("当前位置4G网速测试值:12.5M/s", activity.txtSpeed.getText().toString());
		assertEquals("东城区", activity.txtLocal.getText().toString());
		assertSame(map, activity.popup.getParent());

		// A tap near the bottom-left corner, away from every marker, must close the popup.
		tap(map, 2, map.getHeight() - 2);
		assertNull(activity.popup.getParent());
	}
}
