/*
 * Draws the player's sprite and moves it each frame by the accelerometer speeds that
 * SensorListener sets, clamped to the screen. Each update also ticks GameScoreService and copies
 * its score to the in-game interface. The sprite moves only once attachImages has put it under
 * this entity. resetState returns it to the start for a new round and re-arms logScore, which
 * otherwise submits a score at most once.
 */
package com.vellavo.TSPS;

import android.content.res.AssetManager;

import com.vellavo.scottutils.DatabaseAccessor;
import com.vellavo.scottutils.ScottUtils;
import com.vellavo.scottutils.TextureAtlasManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public	class Player extends Entity {
	public final float FLAP_TIME_SECONDS = 0.1f;
	public final float MILLIS_IN_SECOND = 1000;
	
	public final int DEBUG_POOS_START_CONSTANT = 0;
	
	private int poos = 0;
	private float speed = 0;
	
	/**
	 * Guards logScore so a round's score goes to the leaderboard and the database once; only
	 * resetState clears it.
	 */
	private boolean highScoreAdded = false;
	
	private float accelerometerSpeedX = 0;
	private float accelerometerSpeedY = 0;
	
	private TextureRegion playerTexture;
	private Sprite playerImage;
	
	
	public Player(HomeActivity gameActivity, AssetManager assets, TextureManager texMan, VertexBufferObjectManager vBOM) {
		playerTexture = TextureAtlasManager.getTexture(Constants.SPRITE.TAYLOR_SWIFT.FILENAME);
		
		GameScoreService.getInstance().setRunning(true);
		
		playerImage = new Sprite(Constants.PLAYER_START_POS_X, Constants.PLAYER_START_POS_Y, playerTexture, vBOM);
		
		// Sets height to PLAYER_SCALE and scales width to keep the texture's aspect ratio.
		Utils.setSpriteSizeUsingScale(playerImage, Constants.PLAYER_SCALE);
	}
	
	public void resetState() {
		playerImage.setPosition(Constants.PLAYER_START_POS_X, Constants.PLAYER_START_POS_Y);
		playerImage.setVisible(true);
		
		speed = 0;
		
		GameScoreService.getInstance().resetState();
		
		highScoreAdded = false;
	}
	
	@Override
	public void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate( pSecondsElapsed );
		
		GameScoreService.getInstance().onUpdate();
		
		HomeActivity.getScene().getInGameInterface().setScore(GameScoreService.getInstance().getScore());
		
		// Without a parent the sprite is not in the scene yet, so movement waits for attachImages.
		if (getSprite().hasParent()) {
			updatePositionUsingAccelerometerValues();
		}
		
	}
	
	private void updatePositionUsingAccelerometerValues() {
		// Clamping to the screen width minus the sprite width keeps the whole sprite on screen: on
		// a 480-wide screen a 100-wide sprite's x stays within 0..380, so a computed x of 400
		// becomes 380.
		final float SCREEN_RIGHT_EDGE = Constants.SCREEN_WIDTH - getSprite().getWidth();
		float newXWithAccelerometerValue = getSprite().getX() + (Constants.PLAYER_FLYING_X_INCREMENT_SIZE * accelerometerSpeedX);
		
		float newXWithinScreenEdges = ScottUtils.correctToRange(newXWithAccelerometerValue, 0, SCREEN_RIGHT_EDGE);
		getSprite().setX(newXWithinScreenEdges);
		
		final float SCREEN_BOTTOM_EDGE = Constants.SCREEN_HEIGHT - getSprite().getHeight();
		// Same for y with the vertical step size; a negative result is raised to 0.
		float newYWithAccelerometerValue = getSprite().getY() + (Constants.PLAYER_FLYING_Y_INCREMENT_SIZE * accelerometerSpeedY);
		
		float newYWithinScreenEdges = ScottUtils.correctToRange(newYWithAccelerometerValue, 0, SCREEN_BOTTOM_EDGE);
		getSprite().setY(newYWithinScreenEdges);
	}
	

	public Sprite getSprite() {
		return playerImage;
	}
	
	public int getPoos() {
		return poos;
	}
	
	public void setAccelerometerSpeedX(float accelerometerSpeedX) {
		this.accelerometerSpeedX = accelerometerSpeedX;
	}
	
	public void setAccelerometerSpeedY(float accelerometerSpeedY) {
		this.accelerometerSpeedY = accelerometerSpeedY;
	}

	public void logScore() {
		if (!highScoreAdded) {
			highScoreAdded = true;
			LeaderboardUtils.logScoreToGooglePlay();
			DatabaseAccessor.getInstance().addNewScore(GameScoreService.getInstance().getScore());
		}
	}
	
	public void attachImages() {
		attachChild(playerImage);
	}
}
