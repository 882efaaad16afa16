package com.vellavo.TSPS;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vellavo.scottutils.SoundEffect;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts HomeActivity as Android would under Robolectric, with the host's accelerometer and music
 * files set up, and plays it as a player would: touches on the engine's view, tilt and time.
 */
public final class GameDriver {

	public static ActivityController<HomeActivity> launch() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		for (SoundEffect track : SoundConstants.GAME_MUSIC) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + track.RESOURCE_ID), new ShadowMediaPlayer.MediaInfo(180000, 0));
		}
		return Robolectric.buildActivity(HomeActivity.class).setup();
	}

	public static HomeActivity start() {
		return launch().get();
	}

	static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	static void tilt(float... values) {
		Sensor accelerometer = sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build());
	}

	/** A touch at a point of the camera, on the engine's view. */
	static void touch(int action, float x, float y) {
		View view = ((ViewGroup) HomeActivity.getSharedInstance().findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / Constants.SCREEN_WIDTH, y * view.getHeight() / Constants.SCREEN_HEIGHT, 0));
	}

	static void touch(int action, int buttonId) {
		IMenuItem item = item(buttonId);
		touch(action, item.getX() + 10, item.getY() + 10);
	}

	static void tap(int buttonId) {
		touch(MotionEvent.ACTION_DOWN, buttonId);
		touch(MotionEvent.ACTION_UP, buttonId);
	}

	/** Play, then touch the tutorial: the round starts. */
	static void startRound() {
		tap(Constants.START_GAME_BUTTON_ID);
		touch(MotionEvent.ACTION_DOWN, 400, 200);
		touch(MotionEvent.ACTION_UP, 400, 200);
	}

	static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The menu item shown with this ID, or null. */
	static IMenuItem item(int id) {
		for (IEntity entity : children(HomeActivity.getScene())) {
			if (entity instanceof IMenuItem && ((IMenuItem) entity).getID() == id) {
				return (IMenuItem) entity;
			}
		}
		return null;
	}

	static <T> T child(org.andengine.entity.Entity parent, Class<T> type) {
		for (IEntity entity : children(parent)) {
			if (type.isInstance(entity)) {
				return type.cast(entity);
			}
		}
		return null;
	}

	static List<IEntity> children(org.andengine.entity.Entity parent) {
		List<IEntity> children = new ArrayList<IEntity>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			children.add(parent.getChildByIndex(i));
		}
		return children;
	}

	/** The texts that the HUD shows. */
	static List<String> hudTexts() {
		List<String> texts = new ArrayList<String>();
		for (IEntity entity : children(HomeActivity.getSharedInstance().getEngine().getCamera().getHUD())) {
			if (entity instanceof Text && ((Text) entity).isVisible()) {
				texts.add(((Text) entity).getText().toString());
			}
		}
		return texts;
	}

	/** Stops World's spawning and falling, so that no pickup reaches the player by chance. */
	static void holdPickups() {
		child(HomeActivity.getScene(), World.class).setIgnoreUpdate(true);
	}

	/** A pickup of the given type where the player is, updated once by the game's own rules. */
	static Pickup catchPickup(Constants.SPRITE sprite, Constants.PickupType type) {
		org.andengine.entity.sprite.Sprite player = HomeActivity.getScene().getPlayer().getSprite();
		Pickup pickup = PickupFactory.getNewPickupForType(new PickupCredentials(player.getX(), player.getY() + player.getHeight(), sprite, type));
		pickup.update();
		return pickup;
	}
}
