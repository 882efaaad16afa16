/*
 * Runs the game's one screen: it loads textures and sound, builds the scene with the world, the
 * HUD, the player and a watcher entity, and swaps menu items in and out of the scene as the player
 * moves between menu, tutorial and round. Control passes from the menu to clickButtonFunctionality
 * (tutorial and overlay), then to startGame (round running), then to exitGame (scores and menu
 * again). The gameStarted flag and GameScoreService's running state are set together at both ends
 * of a round. The Google games client decides which sign button the menu shows and whether
 * achievements can open or unlock.
 */
package com.vellavo.TSPS;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.vellavo.scottutils.DatabaseAccessor;
import com.vellavo.scottutils.DatabaseManager;
import com.vellavo.scottutils.ScottUtils;
import com.vellavo.scottutils.SoundEffect;
import com.vellavo.scottutils.SoundManager;
import com.vellavo.scottutils.TextureAtlasManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's activity: loads the resources, joins the scene, world, HUD and player, shows the
 * menu, and starts and ends the rounds. CustomScene hands the menu's touches to the handlers here.
 */
public class HomeActivity extends SimpleBaseGameActivity implements GoogleApiClient.ConnectionCallbacks {

	/**
	 * Request code passed with the achievements screen's intent.
	 */
	public static final int REQUEST_ACHIEVEMENTS = 9003;
	private static final float PRESSED_BUTTON_ALPHA = 0.5f;

	/**
	 * Both statics are overwritten by each new activity instance, so after a restart they point at
	 * the newest activity and scene.
	 */
	private static HomeActivity sharedInstance;
	private static CustomScene scene;

	private Camera camera;
	private World world;
	private InGameInterface inGameInterface;
	private Player player;
	/**
	 * True only between startGame and exitGame; the watcher entity reads it every frame.
	 */
	private boolean gameStarted = false;
	private GoogleApiClient googleApiClient;

	private SpriteMenuItem playButton;
	private SpriteMenuItem soundsButton;
	private SpriteMenuItem musicButton;
	private SpriteMenuItem leaderboardButton;
	private SpriteMenuItem achievementsButton;
	private SpriteMenuItem signInButton;
	private SpriteMenuItem signOutButton;
	private SpriteMenuItem overlayButton;

	public static HomeActivity getSharedInstance() {
		return sharedInstance;
	}

	public static CustomScene getScene() {
		return scene;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Set in the first engine callback, so the static getter works from here on.
		sharedInstance = this;
		camera = new Camera(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() {
		// Every sprite's texture is loaded before onCreateScene, which looks them up by file name.
		for (Constants.SPRITE sprite : Constants.SPRITE.values()) {
			TextureAtlasManager.addTexture(sprite.FILENAME, this, getTextureManager());
		}

		// The database and the sound live as long as the process; the toggles are read at each start.
		if (!DatabaseManager.isInitialized()) {
			new DatabaseManager(this, null);
		}
		if (!SoundManager.isInitialized()) {
			new SoundManager(SoundConstants.MUSIC_VOLUME, SoundConstants.SOUND_EFFECT_VOLUME, SoundConstants.GAME_SOUNDS, SoundConstants.GAME_MUSIC, DatabaseAccessor.getInstance());
			// The first music track is picked at random from the game's list, once per process.
			SoundEffect track = ScottUtils.getRandomFromList(SoundConstants.GAME_MUSIC.toArray(new SoundEffect[0]));
			SoundManager.getInstance().doSoundInitialization(this, null, track.NAME);
		}
		// Runs on every start, so a new activity shows the toggles stored in the database, not the
		// ones left in memory.
		SoundManager.getInstance().readFromDatabase();

		// Signed out until the player signs in.
		googleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).addConnectionCallbacks(this).build();
	}

	@Override
	protected Scene onCreateScene() {
		scene = new CustomScene(camera);
		world = new World(scene, this, getAssets(), getTextureManager(), getVertexBufferObjectManager());
		inGameInterface = new InGameInterface(camera, getAssets(), getTextureManager(), getFontManager(), getVertexBufferObjectManager());
		player = new Player(this, getAssets(), getTextureManager(), getVertexBufferObjectManager());
		scene.setInGameInterface(inGameInterface);
		scene.setPlayer(player);

		scene.attachChild(world);
		scene.attachChild(inGameInterface);
		// Ends the round once its time has run out.
		scene.attachChild(new Entity() {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				if (gameStarted && inGameInterface.getTimeRemaining() <= 0) {
					exitGame();
				}
			}
		});

		playButton = createMenuItem(Constants.START_GAME_BUTTON_ID, Constants.SPRITE.PLAY_BUTTON, 288, 270);
		soundsButton = createMenuItem(Constants.SOUNDS_BUTTON_ID, getSoundsButtonSprite(), 20, 400);
		musicButton = createMenuItem(Constants.MUSIC_BUTTON_ID, getMusicButtonSprite(), 180, 400);
		signInButton = createMenuItem(Constants.SIGN_IN_BUTTON_ID, Constants.SPRITE.SIGN_IN, 333, 400);
		signOutButton = createMenuItem(Constants.SIGN_OUT_BUTTON_ID, Constants.SPRITE.SIGN_OUT, 333, 400);
		leaderboardButton = createMenuItem(Constants.OPEN_LEADERBOARD_BUTTON_ID, Constants.SPRITE.LEADERBOARD_BUTTON, 486, 400);
		achievementsButton = createMenuItem(Constants.OPEN_ACHIEVEMENTS_BUTTON_ID, Constants.SPRITE.ACHIEVEMENTS_BUTTON, 646, 400);
		// An invisible item over the whole screen: touching anywhere on the tutorial starts the round.
		overlayButton = new SpriteMenuItem(Constants.OVERLAY_BUTTON_ID, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, TextureAtlasManager.getTexture(Constants.SPRITE.WHITE_SPRITE.FILENAME), getVertexBufferObjectManager());
		// Alpha 0 hides the overlay but keeps it in the scene, where touches still reach it.
		overlayButton.setAlpha(0);

		// The header text is created here and destroyed when the tutorial opens.
		inGameInterface.initializeHeaderText(getVertexBufferObjectManager());
		showMenu();
		return scene;
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManager.getInstance().doGamePause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.getInstance().doGameResume();
	}

	private SpriteMenuItem createMenuItem(final int id, final Constants.SPRITE sprite, final float x, final float y) {
		TextureRegion region = TextureAtlasManager.getTexture(sprite.FILENAME);
		// The item takes the texture region's own size, so the images alone set the buttons'
		// sizes.
		SpriteMenuItem item = new SpriteMenuItem(id, region.getWidth(), region.getHeight(), region, getVertexBufferObjectManager());
		item.setPosition(x, y);
		return item;
	}

	private Constants.SPRITE getSoundsButtonSprite() {
		return SoundManager.getInstance().getSoundEffectsEnabled() ? Constants.SPRITE.SOUNDS_ON_BUTTON : Constants.SPRITE.SOUNDS_OFF_BUTTON;
	}

	private Constants.SPRITE getMusicButtonSprite() {
		return SoundManager.getInstance().getMusicEnabled() ? Constants.SPRITE.MUSIC_ON_BUTTON : Constants.SPRITE.MUSIC_OFF_BUTTON;
	}

	/**
	 * Puts the item with another image in the place of the given one, and returns it.
	 */
	private SpriteMenuItem replaceMenuItemImage(final SpriteMenuItem item, final Constants.SPRITE sprite) {
		// The returned item must be stored back into its field; otherwise later toggles and
		// hideMenu act on the detached old item.
		SpriteMenuItem newItem = ScottUtils.cloneSpriteMenuItem(item, TextureAtlasManager.getTexture(sprite.FILENAME));
		scene.removeMenuItem(item);
		scene.addMenuItem(newItem);
		return newItem;
	}

	/**
	 * Runs at start and after each round; the sign button chosen here follows the connection at
	 * that moment.
	 */
	private void showMenu() {
		scene.addMenuItem(playButton);
		scene.addMenuItem(soundsButton);
		scene.addMenuItem(musicButton);
		scene.addMenuItem(googleApiClient.isConnected() ? signOutButton : signInButton);
		scene.addMenuItem(leaderboardButton);
		scene.addMenuItem(achievementsButton);
	}

	private void hideMenu() {
		// Both sign buttons are listed because either one may be the shown one.
		for (SpriteMenuItem item : new SpriteMenuItem[] { playButton, soundsButton, musicButton, signInButton, signOutButton, leaderboardButton, achievementsButton }) {
			scene.removeMenuItem(item);
		}
	}

	/**
	 * Shows the sign-in or the sign-out button, whichever follows the connection.
	 */
	private void updateSignInButton() {
		boolean connected = googleApiClient.isConnected();
		SpriteMenuItem shown = connected ? signOutButton : signInButton;
		SpriteMenuItem hidden = connected ? signInButton : signOutButton;
		// Swaps only while the menu shows a sign button; during a round neither is attached, and
		// showMenu picks the right one later.
		if (hidden.hasParent()) {
			scene.removeMenuItem(hidden);
			scene.addMenuItem(shown);
		}
	}

	public void soundButtonPressed() {
		// The toggle is stored through SoundManager; the button is then rebuilt with the image for
		// the new state.
		SoundManager.getInstance().setSoundEffectsEnabled(!SoundManager.getInstance().getSoundEffectsEnabled());
		soundsButton = replaceMenuItemImage(soundsButton, getSoundsButtonSprite());
	}

	public void musicButtonPressed() {
		SoundManager.getInstance().setMusicEnabled(!SoundManager.getInstance().getMusicEnabled());
		musicButton = replaceMenuItemImage(musicButton, getMusicButtonSprite());
	}

	public void clickButtonVisually() {
		// A press only dims the button; the release restores it and does the action.
		playButton.setAlpha(PRESSED_BUTTON_ALPHA);
	}

	/**
	 * The menu and the last round's screen give way to the tutorial, under the overlay.
	 */
	public void clickButtonFunctionality() {
		// Alpha goes back to 1 so the button looks normal when the menu comes back after the
		// round.
		playButton.setAlpha(1);
		hideMenu();
		inGameInterface.destroyHeaderText(getVertexBufferObjectManager());
		inGameInterface.resetState();
		inGameInterface.initializeTutorialScreen(camera, getVertexBufferObjectManager());
		scene.addMenuItem(overlayButton);
	}

	/**
	 * The overlay gets down, move and up alike, so it goes first. The last round's pickups are
	 * cleared here, outside World's loop over them.
	 */
	public void startGame() {
		// Removing the overlay at once keeps the move and up of the same touch from starting the
		// round again.
		scene.removeMenuItem(overlayButton);
		inGameInterface.detachTutorialEntities();
		inGameInterface.initializeText(getVertexBufferObjectManager());
		world.removeAllPickups();
		PickupFactory.resetSpawnCounters();
		player.resetState();
		// The player stays attached after a round and is only hidden, so images are attached just
		// once, in the first round.
		if (!player.hasParent()) {
			player.attachImages();
			scene.attachChild(player);
		}
		GameScoreService.getInstance().setRunning(true);
		gameStarted = true;
	}

	/**
	 * Ends the round, when its time runs out or from an OLDNESS pickup inside World's update.
	 */
	public void exitGame() {
		// Cleared first, so the watcher entity does not call exitGame again on the next frame.
		gameStarted = false;
		// Logged before the score service stops, while the round's score is still in place.
		player.logScore();
		GameScoreService.getInstance().setRunning(false);
		player.getSprite().setVisible(false);
		// The message follows how the round ended: 0 or less seconds left gives the time-up text;
		// any time left, for example 12 seconds, means an OLDNESS pickup ended the round.
		inGameInterface.initializeHighScores(getVertexBufferObjectManager(), inGameInterface.getTimeRemaining() <= 0 ? "Time's Up!" : "Your Career Is Over!");
		showMenu();
	}

	public void clickLeaderboardButtonVisually() {
		leaderboardButton.setAlpha(PRESSED_BUTTON_ALPHA);
	}

	public void clickLeaderboardButtonFunctionality() {
		leaderboardButton.setAlpha(1);
		LeaderboardUtils.displayGoogleLeaderboard();
	}

	public void clickOpenAchievementsButtonVisually() {
		achievementsButton.setAlpha(PRESSED_BUTTON_ALPHA);
	}

	public void clickOpenAchievementsButtonFunctionality() {
		achievementsButton.setAlpha(1);
		// Signed out, the press does nothing, and no activity starts.
		if (googleApiClient.isConnected()) {
			startActivityForResult(Games.Achievements.getAchievementsIntent(googleApiClient), REQUEST_ACHIEVEMENTS);
		}
	}

	public void signIn() {
		googleApiClient.connect();
	}

	public void signOut() {
		googleApiClient.disconnect();
		// onConnected reports only connects, so sign-out refreshes the button itself; sign-in
		// waits for onConnected.
		updateSignInButton();
	}

	@Override
	public void onConnected(final Bundle connectionHint) {
		updateSignInButton();
	}

	@Override
	public void onConnectionSuspended(final int cause) {
		// The client connects again by itself.
	}

	public void unlockAchievement(final int stringResId) {
		// Unlocks asked for while signed out are dropped, not queued.
		if (googleApiClient.isConnected()) {
			Games.Achievements.unlock(googleApiClient, getString(stringResId));
		}
	}

	public GoogleApiClient getGoogleHighScoresApiClient() {
		return googleApiClient;
	}

	public boolean getGameStarted() {
		return gameStarted;
	}
}
