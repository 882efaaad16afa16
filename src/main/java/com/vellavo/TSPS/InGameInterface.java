/*
 * Builds and drives the in-game heads-up display on the camera's HUD. The constructor loads the
 * fonts and the hidden chevron and lock, and the initialize methods add the score and timer, the
 * two start overlays, the header, the tutorial rows and the game-over scores, which resetState and
 * the detach methods remove again. onManagedUpdate counts the round timer down while HomeActivity
 * reports the game started, and fades the chevron or lock that addPickup, called from
 * Pickup.update, places beside the score. initializeText must run before the game starts, because
 * the update loop writes timerText and reads scoreText.
 */
package com.vellavo.TSPS;

import android.content.res.AssetManager;

import com.vellavo.scottutils.DatabaseAccessor;
import com.vellavo.scottutils.ScottUtils;
import com.vellavo.scottutils.TextureAtlasManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class InGameInterface extends Entity {
	
	public static enum HIGH_SCORES_SOURCE {
		LOCAL, DAY, WEEK, MONTH, ALL_TIME;
	};
	
	/**
	 * Seconds left in the round, counted down by onManagedUpdate and restored by resetState; it is
	 * read through getTimeRemaining.
	 */
	private float timer = Constants.GAME_TIME_LIMIT;
	/**
	 * Set here and not read by any method in this class.
	 */
	private float updateTimerDisplay = 1.0f;
    
	/**
	 * Set here and not read by any method in this class.
	 */
	HIGH_SCORES_SOURCE currentHighScoresSource = HIGH_SCORES_SOURCE.LOCAL;
	
	private HUD gameHUD = new HUD();
	
	private Text headerText;
	
	private Font uiFont;
	private Font strokeFontBigger;
	private Font strokeFont;
	private Font strokeFontBiggerer;
	private Font chevronFont;
	
	private Text scoreText;
	private Text timerText;
	private Text overlayText;
	private Text overlay2Text;
	
	// GAME OVER
	private Text mostRecentScoreText;
	private Text gameOverText;
	private Text highScoreText;
	
	private Text chevron;
	private Sprite lock;
	
	private List<Entity> tutorialEntities;
	
	public InGameInterface(Camera camera, AssetManager assetMan, TextureManager texMan, FontManager fontManager, VertexBufferObjectManager vBOM) {
		
		// Each font is loaded through the FontManager and then loaded itself before any Text below
		// uses it.
		uiFont = FontFactory.createFromAsset(fontManager, texMan, 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetMan, "fonts/chewy.ttf", 26, true, Color.BLACK_ABGR_PACKED_INT);
		
		BitmapTextureAtlas strokeFontBiggerAtlas = new BitmapTextureAtlas(texMan, 512, 512, TextureOptions.BILINEAR);
		strokeFontBigger = FontFactory.createStrokeFromAsset(fontManager, strokeFontBiggerAtlas, assetMan, "fonts/chewy.ttf", 56, true, Color.WHITE_ABGR_PACKED_INT, 2, Color.BLACK_ABGR_PACKED_INT);
		
		BitmapTextureAtlas strokeFontAtlas = new BitmapTextureAtlas(texMan, 512, 512, TextureOptions.BILINEAR);
		strokeFont = FontFactory.createStrokeFromAsset(fontManager, strokeFontAtlas, assetMan, "fonts/chewy.ttf", 35, true, Color.WHITE_ABGR_PACKED_INT, 2, Color.BLACK_ABGR_PACKED_INT);
		
		BitmapTextureAtlas strokeFontBiggererAtlas = new BitmapTextureAtlas(texMan, 512, 512, TextureOptions.BILINEAR);
		strokeFontBiggerer = FontFactory.createStrokeFromAsset(fontManager, strokeFontBiggererAtlas, assetMan, "fonts/chewy.ttf", 82, true, Color.WHITE_ABGR_PACKED_INT, 2, Color.BLACK_ABGR_PACKED_INT);
		
		BitmapTextureAtlas chevronFontAtlas = new BitmapTextureAtlas(texMan, 512, 512, TextureOptions.BILINEAR);
		chevronFont = FontFactory.createStrokeFromAsset(fontManager, chevronFontAtlas, assetMan, "fonts/roboto_light.ttf", 70, true, Color.WHITE_ABGR_PACKED_INT, 2, Color.WHITE_ABGR_PACKED_INT);
		
		fontManager.loadFont(uiFont);
		fontManager.loadFont(strokeFontBigger);
		fontManager.loadFont(strokeFontBiggerer);
		fontManager.loadFont(strokeFont);
		fontManager.loadFont(chevronFont);
		uiFont.load();
		strokeFontBigger.load();
		strokeFontBiggerer.load();
		strokeFont.load();
		chevronFont.load();
		
		// All texts and sprites go on this HUD, not on this entity, so they stay fixed on screen
		// while the camera moves.
		camera.setHUD(gameHUD);
		
		
		// The chevron and lock are created once, start hidden and are reused for every pickup;
		// addBonus and addLock only change their visibility, alpha and position.
		chevron = new Text(0, 0, chevronFont, "^", vBOM);
		chevron.setColor(new Color(Color.GREEN));
		gameHUD.attachChild(chevron);
		chevron.setVisible(false);
		
		TextureRegion lockTextureRegion = TextureAtlasManager.getTexture(Constants.SPRITE.LOCK.FILENAME);
		lock = new Sprite(0, 0, lockTextureRegion, HomeActivity.getSharedInstance().getVertexBufferObjectManager());
		Utils.setSpriteSizeUsingScale(lock, 30.0f);
		lock.setColor(Color.BLACK);
		lock.setVisible(false);
		gameHUD.attachChild(lock);
		
	}
	
	@Override
    public void onManagedUpdate(float secondsElapsed) {
    	
    	// The timer and the fades advance only while the game is started, so the game-over and
    	// tutorial screens leave them frozen.
    	if(HomeActivity.getSharedInstance().getGameStarted()) {
    		timer -= secondsElapsed;
    		// Math.round turns the float into whole seconds, so 59.6 shows as "60" and 59.4 as
    		// "59".
    		timerText.setText(Integer.toString(Math.round(timer)));
    		
    		if(chevron.isVisible()) {
    			// The alpha drops by a fixed step on each update, not by elapsed time; from the
    			// 0.5 that addBonus sets, it reaches 0 after 100 updates.
    			chevron.setAlpha(chevron.getAlpha() - .005f);
    			// Detaching and re-attaching puts the chevron last among the HUD children, so it
    			// is drawn over anything attached after it.
    			gameHUD.detachChild(chevron);
    	    	gameHUD.attachChild(chevron);
    			if(chevron.getAlpha() <= 0) {
    				chevron.setVisible(false);
    			}
    		}
    		
    		// The lock starts at alpha 1 and loses 0.04 per update, so it disappears after 25
    		// updates. It holds its alpha while GameScoreService reports it is pausing for
    		// updates.
    		if(lock.isVisible() && !GameScoreService.getInstance().getPausingForUpdates()) {
    			lock.setAlpha(lock.getAlpha() - .04f);
    			gameHUD.detachChild(lock);
    	    	gameHUD.attachChild(lock);
    			if(lock.getAlpha() <= 0) {
    				lock.setVisible(false);
    				
    				if(chevron.isVisible()) {
    					// Once the lock is gone, a chevron that addLock had pushed 40 units right
    					// of the lock moves back beside the score text.
    					chevron.setX(scoreText.getX() + getCurrentScoreTextWidth() + 5);
    				}
    			}
    		}
    	}
    	super.onManagedUpdate(secondsElapsed);
    }

	public void initializeText(VertexBufferObjectManager vBOM) {
		// Room for up to 200 characters, so the score can grow without the Text being rebuilt.
		scoreText = new Text(5, 0, strokeFont, "", 200, vBOM);
		scoreText.setHorizontalAlign(HorizontalAlign.LEFT);
		// The timer text has room for 2 characters, and it is centred about x = 408 using its
		// width at creation.
		timerText = new Text(0, 0, strokeFont, Integer.toString(Math.round(timer)), 2, vBOM);
		timerText.setPosition(408.0f - (timerText.getWidth() / 2), 0);
		timerText.setHorizontalAlign(HorizontalAlign.CENTER);
		gameHUD.attachChild(scoreText);
		gameHUD.attachChild(timerText);
	}
	
	/**
	 * Builds the game-over screen: the condition text at y 30, the latest earnings at y 100 and
	 * the three best local scores at y 140, each centred about x = 408. New Text objects are made
	 * on every call, and resetState detaches them.
	 */
	public void initializeHighScores(VertexBufferObjectManager vBOM, String gameOverCondition) {
		List<Float> highScores = DatabaseAccessor.getInstance().getTopScores(3);
		String highScoresString = "";
		int counter = 1;
		for (Float score : highScores) {
			
			// Each line reads like "1. $1235\n", with the counter giving the rank in the order
			// getTopScores returns.
			highScoresString += String.valueOf(counter) + ". " + "$" + formatScore(score) + "\n";
			counter++;
		}
		
		float mostRecentScore = DatabaseAccessor.getInstance().mostRecent();
		
		gameOverText = new Text(0, 30, strokeFontBigger, gameOverCondition, vBOM);
		gameOverText.setX(408.0f - (gameOverText.getWidth() / 2));
		gameOverText.setHorizontalAlign(HorizontalAlign.CENTER);
		
		highScoreText = new Text(0, 140, uiFont, "Your Best Careers:\n"+highScoresString, vBOM);
		highScoreText.setX(408.0f - (highScoreText.getWidth() / 2));
		highScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		
		mostRecentScoreText = new Text(0, 100, uiFont, "Your Earnings: $" + formatScore(mostRecentScore), vBOM);
		mostRecentScoreText.setX(408.0f - (mostRecentScoreText.getWidth() / 2));
		mostRecentScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		
		gameHUD.attachChild(gameOverText);
		gameHUD.attachChild(highScoreText);
		gameHUD.attachChild(mostRecentScoreText);
		
		// The chevron and lock are hidden as well as detached, so onManagedUpdate, which checks
		// visibility, stops fading them.
		chevron.setVisible(false);
		gameHUD.detachChild(chevron);
		
		lock.setVisible(false);
		gameHUD.detachChild(lock);
	}
	
	/**
	 * LOCAL reads the top 3 database scores, DAY, MONTH and ALL_TIME pass time spans 0, 1 and 2 to
	 * the leaderboard query, and any other source, here WEEK, gives an empty list.
	 */
	private List<Float> getTopFiveScores(HIGH_SCORES_SOURCE source) {
		return (source == HIGH_SCORES_SOURCE.LOCAL) ? DatabaseAccessor.getInstance().getTopScores(3) : 
			(source == HIGH_SCORES_SOURCE.DAY) ? LeaderboardUtils.retrieveListOfGoogleScoresForPlayer(0) :
				(source == HIGH_SCORES_SOURCE.MONTH) ? LeaderboardUtils.retrieveListOfGoogleScoresForPlayer(1) :
					(source == HIGH_SCORES_SOURCE.ALL_TIME) ? LeaderboardUtils.retrieveListOfGoogleScoresForPlayer(2) :
						new ArrayList<Float>();
	}

	public void initializeOverlays(
			VertexBufferObjectManager vertexBufferObjectManager) {
		// Each overlay is created at an anchor x (204 or 612) and then shifted left by half its
		// width, so it is centred on that x.
		overlayText = new Text(204, 100, strokeFont, "Touch to fly", 20, vertexBufferObjectManager);
		overlayText.setX(overlayText.getX() - (overlayText.getWidth()/2));
		overlay2Text = new Text(612, 100, strokeFont, "Touch to poop", 20, vertexBufferObjectManager);
		overlay2Text.setX(overlay2Text.getX() - (overlay2Text.getWidth()/2));
		
		gameHUD.attachChild(overlayText);
		gameHUD.attachChild(overlay2Text);
	}

	public void setScore(float newScore) {
		// The text comes from GameScoreService's current score, formatted as whole dollars with
		// formatScore.
		scoreText.setText("$"+ formatScore(GameScoreService.getInstance().getScore()));
	}
	
	private String formatScore(float score) {
		// The "#" pattern with no fraction digits rounds to a whole number using DecimalFormat's
		// default half-even rule, so 1234.6 gives "1234" plus one, "1235", 2.5 gives "2" and 3.5
		// gives "4". There are no grouping separators.
		DecimalFormat df = new DecimalFormat("#");
		df.setMaximumFractionDigits(0);
		return df.format(score);
	}
	
	/**
	 * The null and parent checks let this run before any initialize method, and detach only what
	 * is attached. overlay2Text and timerText are detached together with overlayText and scoreText
	 * because each pair is always attached together.
	 */
	public void resetState() {
		// The countdown restarts here, but the timer text is not redrawn until the next update
		// while the game is started.
		timer = Constants.GAME_TIME_LIMIT;
		
		if(scoreText != null && scoreText.hasParent()) {
			gameHUD.detachChild(scoreText);
			gameHUD.detachChild(timerText);
		}
		if(gameOverText != null && gameOverText.hasParent()) {
			gameHUD.detachChild(gameOverText);
		}
		if(highScoreText != null && highScoreText.hasParent()) {
			gameHUD.detachChild(highScoreText);
		}
		if(mostRecentScoreText != null && mostRecentScoreText.hasParent()) {
			gameHUD.detachChild(mostRecentScoreText);
		}
		if(overlayText != null && overlayText.hasParent()) {
			gameHUD.detachChild(overlayText);
			gameHUD.detachChild(overlay2Text);
		}
	}

	public float getTimeRemaining() {
		return timer;
	}

	/**
	 * The header is built only once and then re-attached on later calls; destroyHeaderText only
	 * detaches it, so the same Text is reused.
	 */
	public void initializeHeaderText(VertexBufferObjectManager vBOM) {
		if(headerText == null) {
			headerText = new Text(0, 0, strokeFontBiggerer, "Taylor Swift - Pop Star", 20, vBOM);
			headerText.setPosition(408.0f - (headerText.getWidth() / 2), 50);
			headerText.setHorizontalAlign(HorizontalAlign.CENTER);
		}
		gameHUD.attachChild(headerText);
	}
	
	public void destroyHeaderText(VertexBufferObjectManager vertexBufferObjectManager) {
		gameHUD.detachChild(headerText);
	}

	/**
	 * Lays out four tutorial rows. The text starts at getPctOWAP(25) and each icon is centred on
	 * getPctOWAP(10), with rows centred on getPctOHAP 20, 40, 60 and 80. Each call replaces
	 * tutorialEntities, which detachTutorialEntities later walks.
	 */
	public void initializeTutorialScreen(Camera camera, VertexBufferObjectManager vertexBufferObjectManager) {
		
		tutorialEntities = new ArrayList<Entity>();
		
		Text tiltText = new Text(ScottUtils.getPctOWAP(25, camera), 0, strokeFont, "TILT YOUR DEVICE. CONTROL YOUR DESTINY.", vertexBufferObjectManager);
		tiltText.setY(ScottUtils.getPctOHAP(20, camera) - (tiltText.getHeight() / 2));
		tutorialEntities.add(tiltText);
		
		TextureRegion tiltRegion = TextureAtlasManager.getTexture(Constants.SPRITE.TILT.FILENAME);
		Sprite tiltSprite = new Sprite(0, 0, tiltRegion, vertexBufferObjectManager);
		Utils.setSpriteSizeUsingScale(tiltSprite, 80.0f);
		tiltSprite.setY(ScottUtils.getPctOHAP(20, camera) - (tiltSprite.getHeight()/2));
		tiltSprite.setX(ScottUtils.getPctOWAP(10, camera) - (tiltSprite.getWidth()/2));
		tutorialEntities.add(tiltSprite);
		
		Text autotuneText = new Text(ScottUtils.getPctOWAP(25, camera), 0, strokeFont, "COLLECT THE AUTOTUNE. BE THE POP STAR.", vertexBufferObjectManager);
		autotuneText.setY(ScottUtils.getPctOHAP(40, camera) - (autotuneText.getHeight() / 2));
		tutorialEntities.add(autotuneText);
		
		Text kanyeText = new Text(ScottUtils.getPctOWAP(25, camera), 0, strokeFont, "AVOID THE KANYE, HE'LL RUIN YOUR SHIT.", vertexBufferObjectManager);
		kanyeText.setY(ScottUtils.getPctOHAP(60, camera) - (kanyeText.getHeight() / 2));
		tutorialEntities.add(kanyeText);
		
		Text oldAgeText = new Text(ScottUtils.getPctOWAP(25, camera), 0, strokeFont, "AVOID OLD AGE OR YOUR CAREER'S OVER.", vertexBufferObjectManager);
		oldAgeText.setY(ScottUtils.getPctOHAP(80, camera) - (oldAgeText.getHeight() / 2));
		tutorialEntities.add(oldAgeText);
		
		// A fresh pickup is built only to borrow its sprites through getAllEntities; the Pickup
		// object itself is not kept or updated, so these icons never fall.
		PickupCredentials autotuneCredentials = new PickupCredentials(0, 0, Constants.SPRITE.AUTOTUNE, Constants.PickupType.AUTOTUNE);
		for(Sprite sprite : PickupFactory.getNewPickupForType(autotuneCredentials).getAllEntities()) {
			Utils.setSpriteSizeUsingScale(sprite, 80.0f);
			sprite.setY(ScottUtils.getPctOHAP(40, camera) - (sprite.getHeight()/2));
			sprite.setX(ScottUtils.getPctOWAP(10, camera) - (sprite.getWidth()/2));
			tutorialEntities.add(sprite);
		}
		
		PickupCredentials kanyeCredentials = new PickupCredentials(0, 0, Constants.SPRITE.KANYE_WEST, Constants.PickupType.KANYE);
		for(Sprite sprite : PickupFactory.getNewPickupForType(kanyeCredentials).getAllEntities()) {
			Utils.setSpriteSizeUsingScale(sprite, 80.0f);
			sprite.setY(ScottUtils.getPctOHAP(60, camera) - (sprite.getHeight()/2));
			sprite.setX(ScottUtils.getPctOWAP(10, camera) - (sprite.getWidth()/2));
			tutorialEntities.add(sprite);
		}
		
		PickupCredentials oldnessCredentials = new PickupCredentials(0, 0, Constants.SPRITE.OLDNESS, Constants.PickupType.OLDNESS);
		for(Sprite sprite : PickupFactory.getNewPickupForType(oldnessCredentials).getAllEntities()) {
			Utils.setSpriteSizeUsingScale(sprite, 80.0f);
			sprite.setY(ScottUtils.getPctOHAP(80, camera) - (sprite.getHeight()/2));
			sprite.setX(ScottUtils.getPctOWAP(10, camera) - (sprite.getWidth()/2));
			tutorialEntities.add(sprite);
		}
		
		
		attachTutorialEntities();
	}
	
	 /**
	  * Bonus pickups show the chevron, and all others show the lock. Pickup.update calls this on a
	  * collision, before the pickup's effect is applied.
	  */
	 public void addPickup(boolean isBonus) {
	    	if(isBonus) {
	    		addBonus();
	    	}
	    	else {
	    		addLock();
	    	}
	    }

	private void addBonus() {
			// The chevron starts at half alpha, sits 12 units above the score text, and its x is 5
			// units past the measured score width.
			chevron.setVisible(true);
			chevron.setAlpha(.5f);
			chevron.setY(scoreText.getY() - 12);
			chevron.setX(scoreText.getX() + getCurrentScoreTextWidth() + 5);
			
			// If a lock is already showing, the chevron moves 40 units right of the lock so the
			// two do not overlap.
			if(lock.isVisible()) {
				chevron.setX(lock.getX() + 40);
			}
	}

	// Width of a string of '8's as long as the current score text (at least 3)
	private float getCurrentScoreTextWidth() {
		// For "$12" or shorter the width of "888" is used; for "$12345" (6 characters) it is
		// "888888". The measure depends only on the character count, not on the actual glyphs.
		int length = 3;
		String string = "";
		if(scoreText.getText().length() >= 3) {
			length = scoreText.getText().length();
		}
		for (int i = 0; i < length; i++) {
			string += 8;
		}
		// A new Text is built on each call just to measure the width, using the score's own font.
		return new Text(0, 0, scoreText.getFont(), string, HomeActivity.getSharedInstance().getVertexBufferObjectManager()).getWidth();
	}

	private void addLock() {
			lock.setVisible(true);
			// Alpha goes back to full on every lock pickup, restarting the 25-update fade in
			// onManagedUpdate.
			lock.setAlpha(1);
			
			gameHUD.detachChild(lock);
	    	gameHUD.attachChild(lock);
	    	
			// The lock sits 5 units left of the measured score width and 7 units below the score's
			// top edge.
			lock.setX(scoreText.getX() + getCurrentScoreTextWidth() - 5);
			lock.setY(scoreText.getY() + 7);
			
			if(chevron.isVisible()) {
				chevron.setX(lock.getX() + 40);
			}
	}

	private void attachTutorialEntities() {
		for(Entity entity : tutorialEntities) {
			gameHUD.attachChild(entity);
		}
	}
	
	/**
	 * This must follow initializeTutorialScreen; before that, tutorialEntities is null and the
	 * loop throws a NullPointerException.
	 */
	public void detachTutorialEntities() {
		for(Entity entity : tutorialEntities) {
			gameHUD.detachChild(entity);
		}
	}
}
