/*
 * Plays HomeActivity through GameDriver as a user would: it taps buttons, touches the tutorial,
 * tilts the device, lets time pass, and places pickups on the player. Most round tests first hold
 * the world's pickups, so that only the placed pickups reach the player. Results are read from
 * what the scene and the HUD show, and from SoundManager, the database, and the games client's
 * state.
 */
package com.vellavo.TSPS;

import static com.vellavo.TSPS.GameDriver.catchPickup;
import static com.vellavo.TSPS.GameDriver.hudTexts;
import static com.vellavo.TSPS.GameDriver.item;
import static com.vellavo.TSPS.GameDriver.run;
import static com.vellavo.TSPS.GameDriver.tap;
import static com.vellavo.TSPS.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.vellavo.TSPS.Constants.PickupType;
import com.vellavo.TSPS.Constants.SPRITE;
import com.vellavo.scottutils.DatabaseAccessor;
import com.vellavo.scottutils.SoundManager;
import com.vellavo.scottutils.TextureAtlasManager;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The game's jobs, each played from the start of HomeActivity as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private static Sprite sprite(int buttonId) {
		return (Sprite) item(buttonId);
	}

	/**
	 * Compares texture regions by identity; each image's region comes from TextureAtlasManager by
	 * file name.
	 */
	private static boolean shows(int buttonId, SPRITE image) {
		return sprite(buttonId).getTextureRegion() == TextureAtlasManager.getTexture(image.FILENAME);
	}

	/**
	 * The HUD shows a visible lock sprite while the score is frozen.
	 */
	private static boolean lockShown() {
		for (IEntity entity : GameDriver.children(HomeActivity.getSharedInstance().getEngine().getCamera().getHUD())) {
			if (entity instanceof Sprite && ((Sprite) entity).isVisible() && ((Sprite) entity).getTextureRegion() == TextureAtlasManager.getTexture(SPRITE.LOCK.FILENAME)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startShowsTheMenuOverFallingPickups() {
		HomeActivity activity = GameDriver.start();

		for (int id : new int[] { Constants.START_GAME_BUTTON_ID, Constants.SOUNDS_BUTTON_ID, Constants.MUSIC_BUTTON_ID, Constants.SIGN_IN_BUTTON_ID, Constants.OPEN_LEADERBOARD_BUTTON_ID, Constants.OPEN_ACHIEVEMENTS_BUTTON_ID }) {
			assertNotNull("button " + id, item(id));
		}
		assertNull(item(Constants.SIGN_OUT_BUTTON_ID));
		// Width comes from the play button's texture, because createMenuItem sizes items to their
		// images.
		assertEquals(240, sprite(Constants.START_GAME_BUTTON_ID).getWidth(), 0);
		// On the menu, the HUD's only visible text is the header.
		assertEquals(1, hudTexts().size());
		assertTrue(HomeActivity.getScene().getBackground() instanceof ParallaxBackground);

		World world = GameDriver.child(HomeActivity.getScene(), World.class);
		// Waits up to 300 steps of 0.2 s, which is 60 s, for the world's first pickup to appear.
		for (int i = 0; i < 300 && world.getChildCount() == 0; i++) {
			run(0.2);
		}
		Sprite pickup = (Sprite) world.getChildByIndex(0);
		float y = pickup.getY();
		run(0.1);
		assertTrue(pickup.getY() > y);
		assertFalse(activity.getGameStarted());
	}

	@Test
	public void soundsButtonTogglesEffectsAndTheChoiceIsRestored() {
		GameDriver.start();
		boolean before = SoundManager.getInstance().getSoundEffectsEnabled();

		// A down alone toggles effects; unlike the play button, this button acts on press.
		touch(MotionEvent.ACTION_DOWN, Constants.SOUNDS_BUTTON_ID);

		assertEquals(!before, SoundManager.getInstance().getSoundEffectsEnabled());
		assertTrue(shows(Constants.SOUNDS_BUTTON_ID, before ? SPRITE.SOUNDS_OFF_BUTTON : SPRITE.SOUNDS_ON_BUTTON));
		assertEquals(before ? Constants.NO : Constants.YES, DatabaseAccessor.getInstance().getConfigString(Constants.SOUND_EFFECTS_ENABLED_KEY));

		// The next start shows the choice that the config table holds.
		DatabaseAccessor.getInstance().setConfigString(Constants.SOUND_EFFECTS_ENABLED_KEY, before ? Constants.YES : Constants.NO);
		// A fresh start reads the config table, so the value written just above must show.
		GameDriver.start();
		assertEquals(before, SoundManager.getInstance().getSoundEffectsEnabled());
		assertTrue(shows(Constants.SOUNDS_BUTTON_ID, before ? SPRITE.SOUNDS_ON_BUTTON : SPRITE.SOUNDS_OFF_BUTTON));
	}

	@Test
	public void musicButtonPausesOrStartsTheTrack() {
		GameDriver.start();
		SoundManager soundManager = SoundManager.getInstance();
		boolean before = soundManager.getMusicEnabled();

		touch(MotionEvent.ACTION_DOWN, Constants.MUSIC_BUTTON_ID);

		// Music on and off starts and pauses the player, rather than only changing the setting.
		assertEquals(!before, soundManager.getMusicPlayer().isPlaying());
		assertTrue(shows(Constants.MUSIC_BUTTON_ID, before ? SPRITE.MUSIC_OFF_BUTTON : SPRITE.MUSIC_ON_BUTTON));
		assertEquals(before ? Constants.NO : Constants.YES, DatabaseAccessor.getInstance().getConfigString(Constants.MUSIC_ENABLED_KEY));

		touch(MotionEvent.ACTION_DOWN, Constants.MUSIC_BUTTON_ID);
		assertEquals(before, soundManager.getMusicPlayer().isPlaying());
	}

	@Test
	public void playButtonOpensTheTutorial() {
		HomeActivity activity = GameDriver.start();
		String header = hudTexts().get(0);

		touch(MotionEvent.ACTION_DOWN, Constants.START_GAME_BUTTON_ID);
		// Pressing dims the play button to PRESSED_BUTTON_ALPHA; releasing opens the tutorial.
		assertEquals(0.5f, sprite(Constants.START_GAME_BUTTON_ID).getAlpha(), 0);
		touch(MotionEvent.ACTION_UP, Constants.START_GAME_BUTTON_ID);

		assertNull(item(Constants.START_GAME_BUTTON_ID));
		assertNull(item(Constants.SOUNDS_BUTTON_ID));
		assertNotNull(item(Constants.OVERLAY_BUTTON_ID));
		assertFalse(hudTexts().contains(header));
		assertTrue(hudTexts().contains("TILT YOUR DEVICE. CONTROL YOUR DESTINY."));
		assertFalse(activity.getGameStarted());
	}

	@Test
	public void touchingTheTutorialStartsTheRound() {
		HomeActivity activity = GameDriver.start();
		GameDriver.holdPickups();
		tap(Constants.START_GAME_BUTTON_ID);

		// Down, move and up all reach the overlay; the round must start once, on the down.
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 110, 100);
		touch(MotionEvent.ACTION_UP, 110, 100);

		assertTrue(activity.getGameStarted());
		assertNull(item(Constants.OVERLAY_BUTTON_ID));
		assertFalse(hudTexts().contains("TILT YOUR DEVICE. CONTROL YOUR DESTINY."));
		Player player = HomeActivity.getScene().getPlayer();
		assertTrue(player.hasParent() && player.getSprite().isVisible());
		// The round starts with 30 seconds shown; one second later, 29 shows and the score text
		// reads $0.
		assertTrue(hudTexts().contains("30"));
		run(1);
		assertTrue(hudTexts().contains("$0"));
		assertEquals(29, HomeActivity.getScene().getInGameInterface().getTimeRemaining(), 0.05);
		assertTrue(hudTexts().contains("29"));
	}

	@Test
	public void tiltMovesThePlayerWithinTheScreen() {
		GameDriver.start();
		GameDriver.holdPickups();
		GameDriver.startRound();

		// A strong tilt held for a second pushes the player to the bottom-right corner, where it
		// stops.
		GameDriver.tilt(8, 5, 0);
		run(1);

		Sprite player = HomeActivity.getScene().getPlayer().getSprite();
		assertEquals(Constants.SCREEN_WIDTH - player.getWidth(), player.getX(), 0.001);
		assertEquals(Constants.SCREEN_HEIGHT - player.getHeight(), player.getY(), 0.001);
	}

	@Test
	public void pickupsThatTouchThePlayerApply() {
		HomeActivity activity = GameDriver.start();
		GameDriver.holdPickups();
		GameDriver.startRound();
		ShadowSoundPool soundPool = shadowOf(SoundManager.getInstance().getSoundEffectsPlayer());
		soundPool.clearPlayed();

		// AUTOTUNE is removed on contact, shows its marker, plays its sound, and makes the score
		// grow over the next second.
		assertTrue(catchPickup(SPRITE.AUTOTUNE, PickupType.AUTOTUNE).shouldRemove());
		assertTrue(hudTexts().contains("^"));
		assertTrue(soundPool.wasResourcePlayed(R.raw.cash_register_1));
		run(1);
		float score = GameScoreService.getInstance().getScore();
		assertTrue(score > 0);

		// After this KANYE pickup, the score stays the same for a second and the lock shows.
		catchPickup(SPRITE.KANYE_WEST, PickupType.KANYE);
		assertTrue(soundPool.wasResourcePlayed(R.raw.kanye_uhh));
		run(1);
		assertEquals(score, GameScoreService.getInstance().getScore(), 0);
		assertTrue(lockShown());

		// OLDNESS ends the round from within the pickup update and hides the lock.
		catchPickup(SPRITE.OLDNESS, PickupType.OLDNESS);
		assertTrue(soundPool.wasResourcePlayed(R.raw.booing));
		assertFalse(activity.getGameStarted());
		assertFalse(lockShown());
	}

	@Test
	public void scoreShowsInTheHudAndUnlocksAchievements() {
		HomeActivity activity = GameDriver.start();
		GameDriver.holdPickups();
		tap(Constants.SIGN_IN_BUTTON_ID);
		GameDriver.startRound();

		catchPickup(SPRITE.AUTOTUNE, PickupType.AUTOTUNE);
		// A caught AUTOTUNE gives 10 at once, and after one more second the score is 20.
		assertEquals(10, GameScoreService.getInstance().getScore(), 0);
		run(1);
		assertEquals(20, GameScoreService.getInstance().getScore(), 0);
		assertTrue(hudTexts().contains("$20"));

		// Forty more catches, then a second of scoring, cross the threshold for the achievement.
		for (int i = 0; i < 40; i++) {
			catchPickup(SPRITE.AUTOTUNE, PickupType.AUTOTUNE);
		}
		run(1);
		assertTrue(Games.Achievements.isUnlocked(activity.getString(R.string.achievement_fat_stacks)));
	}

	@Test
	public void timeUpEndsTheRoundWithItsEarnings() {
		HomeActivity activity = GameDriver.start();
		GameDriver.holdPickups();
		// The database may already hold rounds from earlier tests, so the count is taken first.
		int rounds = DatabaseAccessor.getInstance().getTopScores(Integer.MAX_VALUE).size();
		GameDriver.startRound();
		catchPickup(SPRITE.AUTOTUNE, PickupType.AUTOTUNE);

		// 31 seconds passes the 30-second round, so the watcher entity ends it.
		run(31);

		assertFalse(activity.getGameStarted());
		float score = GameScoreService.getInstance().getScore();
		assertEquals(rounds + 1, DatabaseAccessor.getInstance().getTopScores(Integer.MAX_VALUE).size());
		List<String> texts = hudTexts();
		assertTrue(texts.contains("Time's Up!"));
		assertTrue(texts.contains("Your Earnings: $" + Math.round(score)));
		// The best-careers text lists the top three stored scores, rounded, one per line.
		String best = "Your Best Careers:\n";
		List<Float> top = DatabaseAccessor.getInstance().getTopScores(3);
		for (int i = 0; i < top.size(); i++) {
			best += (i + 1) + ". $" + Math.round(top.get(i)) + "\n";
		}
		assertTrue(texts.contains(best));
		// The score stays frozen after the round ends, and the menu is back.
		run(1);
		assertEquals(score, GameScoreService.getInstance().getScore(), 0);
		assertNotNull(item(Constants.START_GAME_BUTTON_ID));
	}

	@Test
	public void gameOverShowsTheEarningsOfTheLastRound() {
		GameDriver.start();
		GameDriver.holdPickups();
		GameDriver.startRound();
		catchPickup(SPRITE.AUTOTUNE, PickupType.AUTOTUNE);
		run(2);
		catchPickup(SPRITE.OLDNESS, PickupType.OLDNESS);

		// A second round follows the first; the end screen must show only this round's earnings.
		GameDriver.startRound();
		catchPickup(SPRITE.AUTOTUNE, PickupType.AUTOTUNE);
		run(1);
		float second = GameScoreService.getInstance().getScore();
		catchPickup(SPRITE.OLDNESS, PickupType.OLDNESS);

		assertTrue(hudTexts().contains("Your Career Is Over!"));
		assertTrue(hudTexts().contains("Your Earnings: $" + Math.round(second)));
	}

	@Test
	public void signInAndOutButtonsFollowTheConnection() {
		HomeActivity activity = GameDriver.start();

		// Under the test runner the client connects at once, so onConnected swaps the buttons
		// during the tap.
		tap(Constants.SIGN_IN_BUTTON_ID);
		assertTrue(activity.getGoogleHighScoresApiClient().isConnected());
		assertNull(item(Constants.SIGN_IN_BUTTON_ID));

		tap(Constants.SIGN_OUT_BUTTON_ID);
		assertFalse(activity.getGoogleHighScoresApiClient().isConnected());
		assertNull(item(Constants.SIGN_OUT_BUTTON_ID));
		assertNotNull(item(Constants.SIGN_IN_BUTTON_ID));
	}

	/**
	 * Taps the button signed out, which opens nothing, then presses and releases it signed in.
	 */
	private static IntentForResult openSignedOutThenIn(int buttonId) {
		// Each call starts a new activity, so the button first meets a signed-out client.
		HomeActivity activity = GameDriver.start();
		tap(buttonId);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		tap(Constants.SIGN_IN_BUTTON_ID);
		touch(MotionEvent.ACTION_DOWN, buttonId);
		assertEquals(0.5f, sprite(buttonId).getAlpha(), 0);
		touch(MotionEvent.ACTION_UP, buttonId);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void leaderboardButtonOpensTheLeaderboardWhenSignedIn() {
		IntentForResult started = openSignedOutThenIn(Constants.OPEN_LEADERBOARD_BUTTON_ID);
		assertEquals(9002, started.requestCode);
		assertEquals(Constants.LEADERBOARD_ID, started.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void achievementsButtonOpensTheAchievementsWhenSignedIn() {
		IntentForResult started = openSignedOutThenIn(Constants.OPEN_ACHIEVEMENTS_BUTTON_ID);
		assertEquals(HomeActivity.REQUEST_ACHIEVEMENTS, started.requestCode);
		assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, started.intent.getAction());
	}

	@Test
	public void pauseAndResumePauseAndResumeTheMusic() {
		// launch keeps the controller, so the test can drive pause and resume.
		ActivityController<HomeActivity> controller = GameDriver.launch();
		// Music is turned on first, whatever setting an earlier test stored.
		if (!SoundManager.getInstance().getMusicEnabled()) {
			touch(MotionEvent.ACTION_DOWN, Constants.MUSIC_BUTTON_ID);
		}

		controller.pause();
		assertFalse(SoundManager.getInstance().getMusicPlayer().isPlaying());
		controller.resume();
		assertTrue(SoundManager.getInstance().getMusicPlayer().isPlaying());
	}

	@Test
	public void leaderboardReadsReturnTheScoreSubmittedAtRoundEnd() {
		HomeActivity activity = GameDriver.start();
		GameDriver.holdPickups();
		tap(Constants.SIGN_IN_BUTTON_ID);
		GameDriver.startRound();
		for (int i = 0; i < 10; i++) {
			catchPickup(SPRITE.AUTOTUNE, PickupType.AUTOTUNE);
		}
		run(3);
		// Cast to int, to match the whole-number score that the leaderboard stores.
		float score = (int) GameScoreService.getInstance().getScore();
		assertTrue(score >= 1000);
		catchPickup(SPRITE.OLDNESS, PickupType.OLDNESS);

		// Reads the board straight from the games client, to compare with what LeaderboardUtils
		// returns.
		Leaderboards.LoadScoresResult board = Games.Leaderboards.loadPlayerCenteredScores(activity.getGoogleHighScoresApiClient(), Constants.LEADERBOARD_ID, 2, 1, 25, true).await();
		assertEquals(LeaderboardUtils.retrieveListOfGoogleScoresForPlayer(2).size(), board.getScores().size());
		assertTrue(LeaderboardUtils.retrieveListOfGoogleScoresForPlayer(2).contains(score));
		assertTrue(LeaderboardUtils.retrieveGoogleScoreForPlayer().getRawScore() >= score);
	}
}
