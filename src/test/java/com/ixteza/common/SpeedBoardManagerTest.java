/*
 * Tests the speed dial: GetSpeed maps bytes per second to a pointer angle, and SetSpeed starts a
 * rotation that stays at its end.
 */
package com.ixteza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedBoardManagerTest {
	@Test
	public void speedMapsToDialAngleInPieces() {
		SpeedBoardManager board = new SpeedBoardManager(null);
		// Pairs are KB/s and degrees: 45 per KB/s up to 3, then 22.5 up to 5, 7.2 up to 10, 1.8 up
		// to 30 and 0.9 up to 50, clamped to 0 below and 270 above.
		float[][] speedToDegree = { { -1, 0 }, { 0, 0 }, { 1, 45 }, { 3, 135 }, { 4, 157.5f }, { 5, 180 },
				{ 10, 216 }, { 20, 234 }, { 30, 252 }, { 50, 270 }, { 80, 270 } };
		for (float[] pair : speedToDegree)
			assertEquals("KB/s " + pair[0], pair[1], board.GetSpeed(pair[0] * 1024), 1e-3);
	}

	@Test
	public void setSpeedAnimatesPointer() {
		ImageView pointer = new ImageView(RuntimeEnvironment.getApplication());
		new SpeedBoardManager(pointer).SetSpeed(5 * 1024, 15);
		assertTrue(pointer.getAnimation() instanceof RotateAnimation);
		assertEquals(8, pointer.getAnimation().getDuration());
		assertTrue(pointer.getAnimation().getFillAfter());
	}
}
