/*
 * Sends accelerometer events to HomeActivity's player and checks its position one 60th of a second
 * later. Pickups are held so that only the tilt moves the player. Tests cover the axis mapping and
 * scale, and two cases where the tilt must be ignored.
 */
package com.vellavo.TSPS;

import static com.vellavo.TSPS.GameDriver.run;
import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Tilt reaching the player of HomeActivity's scene, seen one frame later.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorListenerTest {

	private Sprite player;

	/**
	 * Every test starts a fresh activity, and the player sprite is read after the scene exists.
	 */
	@Before
	public void setUp() {
		GameDriver.start();
		GameDriver.holdPickups();
		player = HomeActivity.getScene().getPlayer().getSprite();
	}

	@Test
	public void axesAreSwappedAndOnlyTheVerticalOneIsScaled() {
		GameDriver.startRound();
		// The second value moves x by 3 per unit, here 2 gives 6; the first value moves y by 5.
		GameDriver.tilt(6.65f, 2, 0);
		run(1 / 60.0);
		assertEquals(408 + 3 * 2, player.getX(), 0.001);
		assertEquals(30 + 10 * 0.5f, player.getY(), 0.001);

		// This tilt moves the player back by the same amounts, to its start at 408, 30.
		GameDriver.tilt(3.4f, -2, 0);
		run(1 / 60.0);
		assertEquals(408, player.getX(), 0.001);
		assertEquals(30, player.getY(), 0.001);
	}

	@Test
	public void tiltIsIgnoredBeforeTheRoundStarts() {
		// Tilt sent on the menu has no effect; the round starts with the player at 408, 30.
		GameDriver.tilt(8, 5, 0);
		GameDriver.startRound();
		run(1 / 60.0);
		assertEquals(408, player.getX(), 0);
		assertEquals(30, player.getY(), 0);
	}

	@Test
	public void tiltIsIgnoredWithoutAScene() {
		GameDriver.startRound();
		Sensor accelerometer = GameDriver.sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A new listener, not the one the activity registered, gets the event; the player must
		// stay where it is.
		new SensorListener().onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 8, 5, 0 }).build());
		run(1 / 60.0);
		assertEquals(408, player.getX(), 0);
	}
}
