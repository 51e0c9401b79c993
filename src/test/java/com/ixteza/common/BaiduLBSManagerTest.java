/*
 * Checks a round trip through the in-memory geotable server. SaveLocation uploads the samples, and
 * GetLocation must return only those within the radius, nearest first. MapActivityTest reuses the
 * location and save helpers.
 */
package com.ixteza.common;

import static org.junit.Assert.assertEquals;

import com.baidu.lbscloud.GeotableServer;
import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiduLBSManagerTest {
	public static BDLocation location(double latitude, double longitude, String address) {
		BDLocation location = new BDLocation();
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAddrStr(address);
		return location;
	}

	/* SaveLocation uploads on a thread of its own: wait until the stand-in holds the sample */
	public static void save(GeotableServer cloud, BDLocation location, String speed) throws InterruptedException {
		String table = String.valueOf(BaiduLBSManager.geotable_id);
		// The count taken before the call lets the loop see the new point arrive; after 10 s it
		// gives up and leaves the later assertion to fail.
		int before = cloud.count(table);
		BaiduLBSManager.SaveLocation(location, speed);
		long end = System.currentTimeMillis() + 10000;
		while (cloud.count(table) == before && System.currentTimeMillis() < end)
			Thread.sleep(10);
	}

	@Test
	public void savedSamplesAreFoundNearbyNearestFirst() throws Exception {
		GeotableServer cloud = GeotableServer.start();
		try {
			// The query at latitude 31.2316 lies about 22 m from sample 1 and 133 m from sample 0
			// (0.001 degrees is about 111 m), while sample 2 is about 11 km off, so 1000 m gives
			// sample 1 then sample 0.
			double[][] samples = { { 31.2304, 121.4737 }, { 31.2314, 121.4737 }, { 31.3304, 121.4737 } };
			for (int n = 0; n < samples.length; n++)
				save(cloud, location(samples[n][0], samples[n][1], "路" + n), n + ".5");
			assertEquals(3, cloud.count(String.valueOf(BaiduLBSManager.geotable_id)));

			Json nearby = BaiduLBSManager.GetLocation(location(31.2316, 121.4737, null), 1000);
			Json[] contents = nearby.getJSonArray("contents");
			assertEquals(2, contents.length);
			assertEquals("1.5", contents[0].getString("title"));
			assertEquals("路0", contents[1].getString("address"));
			// Locations come back as longitude, then latitude.
			assertEquals(121.4737, contents[1].getArrayDoubleAt("location", 0), 1e-9);
			assertEquals(31.2304, contents[1].getArrayDoubleAt("location", 1), 1e-9);

			// A null location is expected to give an empty Json object.
			assertEquals("{}", BaiduLBSManager.GetLocation(null, 500).toString());
		} finally {
			cloud.stop();
		}
	}
}
