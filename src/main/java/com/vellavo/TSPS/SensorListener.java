/*
 * Receives Android sensor events and turns accelerometer readings into the player's movement
 * speeds, only after a scene is set and the game has started. One shared instance is kept;
 * creating one through either path replaces it.
 */
package com.vellavo.TSPS;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.vellavo.scottutils.ScottUtils;

public class SensorListener implements SensorEventListener {
	
	private CustomScene scene;
	
	private static SensorListener instance;
	public static SensorListener getSharedInstance() {
		if (instance == null) {
			instance = new SensorListener();
		}
		return instance;
	}
	
	public SensorListener() {
		instance = this;
	}
	
	public void setScene(CustomScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

	}

	@Override
	public void onSensorChanged(final SensorEvent event) {
		if (scene != null) {
			// Events are handled one at a time on this listener, so the two speeds are set
			// together.
			synchronized (this) {
				int sensorType = event.sensor.getType();
				switch (sensorType) {
					case Sensor.TYPE_ACCELEROMETER:
						if (HomeActivity.getSharedInstance().getGameStarted()) {
							// The axes are swapped: values[1] drives horizontal speed and
							// values[0], after rescaling, drives vertical speed.
							applyAccelerometerValuesToPlayer(event.values[1], event.values[0]);
						}
				        break;
				}
			}
		}
	}
	
	private void applyAccelerometerValuesToPlayer(float accelerometerXValue, float accelerometerYValue) {
		float ORIGINAL_VALUE = accelerometerYValue;
		final float SENSIBLE_RANGE_MIN_VALUE = 1.5f;
		final float SENSIBLE_RANGE_MAX_VALUE = 8.0f;
		final float SENSIBLE_RANGE_ORIGINAL_MIDVALUE = 5.3f;
		// Only the vertical value is rescaled, using the 1.5 and 8.0 bounds and the 5.3 midpoint;
		// the horizontal value is passed unchanged.
		float result = ScottUtils.scaleNumberToUnevenRange(ORIGINAL_VALUE, SENSIBLE_RANGE_MIN_VALUE, SENSIBLE_RANGE_MAX_VALUE, SENSIBLE_RANGE_ORIGINAL_MIDVALUE);
		scene.getPlayer().setAccelerometerSpeedY(result);
		scene.getPlayer().setAccelerometerSpeedX(accelerometerXValue);
	}
}
