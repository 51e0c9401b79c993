/*
 * Tests the Json wrapper's typed getters on one shared document. It first reads present keys,
 * children and mixed arrays. It then checks the defaults for missing keys, wrong types,
 * out-of-range indexes and unparsable text.
 */
package com.ixteza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {
	/**
	 * l exceeds the int range, so getLong and getArrayLongAt must keep every digit.
	 */
	Json json = new Json("{\"ok\":true,\"n\":7,\"d\":1.5,\"s\":\"x\",\"l\":12345678901,"
			+ "\"child\":{\"k\":\"v\"},\"points\":[{\"t\":1},{\"t\":2}],\"mixed\":[3,\"four\",5.5,true,12345678901]}");

	@Test
	public void typedReadsChildrenAndArrays() throws Exception {
		assertTrue(json.getBoolean("ok"));
		assertEquals(7, json.getInt("n"));
		assertEquals(1.5, json.getDouble("d"), 0);
		assertEquals("x", json.getString("s"));
		assertEquals(12345678901L, json.getLong("l"));
		// get returns the raw value, here the Integer 7.
		assertEquals(7, json.get("n"));
		assertEquals("v", json.getJSon("child").getString("k"));
		Json[] points = json.getJSonArray("points");
		assertEquals(2, points.length);
		assertEquals(2, points[1].getInt("t"));
		assertEquals(3, json.getArrayIntAt("mixed", 0));
		assertEquals("four", json.getArrayStringAt("mixed", 1));
		assertEquals(5.5, json.getArrayDoubleAt("mixed", 2), 0);
		assertTrue(json.getArrayBoolAt("mixed", 3));
		assertEquals(12345678901L, json.getArrayLongAt("mixed", 4));
		assertEquals("four", json.getArrayObjectAt("mixed", 1));
	}

	@Test
	public void missingOrWrongValuesGiveDefaults() throws Exception {
		assertFalse(json.getBoolean("none"));
		// A string read as an int gives 0; a missing key gives a non-null value from get.
		assertEquals(0, json.getInt("s"));
		assertEquals(0, json.getDouble("none"), 0);
		assertEquals("", json.getString("none"));
		assertEquals(0, json.getLong("none"));
		assertNotNull(json.get("none"));
		assertEquals("{}", json.getJSon("s").toString());
		assertEquals(0, json.getJSonArray("none").length);
		// getJSonArray keeps one slot per element, with null where an element is not an object.
		Json[] notObjects = json.getJSonArray("mixed");
		assertEquals(5, notObjects.length);
		assertNull(notObjects[0]);
		assertEquals(0, json.getArrayIntAt("mixed", 9));
		assertEquals("", json.getArrayStringAt("none", 0));
		assertFalse(json.getArrayBoolAt("mixed", 1));
		assertEquals("{}", new Json("not json").toString());
	}
}
