/*
 * Base class for a falling item that the player can collect. The constructor builds the sprite and
 * a coloured halo from PickupCredentials and takes a fall speed from Utils. update runs each
 * frame: on contact with the player it plays the sound, marks the HUD and calls the subclass's
 * applyPickup; otherwise it moves down until it leaves the screen. Either way, removal is only
 * flagged, and the owner polls shouldRemove to take the pickup away.
 */
package com.vellavo.TSPS;

import com.vellavo.scottutils.SoundManager;
import com.vellavo.scottutils.TextureAtlasManager;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public abstract class Pickup {
	
	private boolean readyForRemoval;
	private final float BASE_SCORE_STRENGTH_MODIFIER = 1;
	
	private final PickupCredentials PICKUP_CREDENTIALS;
	
	public final Sprite SPRITE_2;
	
	public final Sprite HALO;
	
	private float speed;
	
	protected Pickup(PickupCredentials pickupCredentials) {
		PICKUP_CREDENTIALS = pickupCredentials;
		
		SPRITE_2 = new Sprite(pickupCredentials.POSITION_X,
				pickupCredentials.POSITION_Y,
				TextureAtlasManager.getTexture(pickupCredentials.SPRITE.FILENAME),
				HomeActivity.getSharedInstance().getVertexBufferObjectManager());
		Utils.setSpriteSizeUsingScale(SPRITE_2, Constants.PICKUP_SCALE);
		
		// The sprite is moved up by its own height, so the credentials' y marks its bottom edge
		// rather than its top.
		SPRITE_2.setY(SPRITE_2.getY() - SPRITE_2.getHeight());
		
		HALO = new Sprite(0,
				0,
				TextureAtlasManager.getTexture(Constants.SPRITE.WHITE_SPRITE.FILENAME),
				HomeActivity.getSharedInstance().getVertexBufferObjectManager());
		// A bonus type gets a green halo and any other type a red one. The halo is 1.5 times the
		// sprite's size and shares its x and y.
		HALO.setColor(getHaloColor(PICKUP_CREDENTIALS.PICKUP_TYPE.IS_BONUS));
		HALO.setSize(SPRITE_2.getWidth() * 1.5f, SPRITE_2.getHeight() * 1.5f);
		HALO.setPosition(SPRITE_2.getX(), SPRITE_2.getY());
		
		// The speed is drawn once per pickup and added to y on every update, so it is in units per
		// frame, not per second.
		speed = Utils.getFallSpeed();
		
		// resetState clears the removal flag, so a new pickup never starts out marked for removal.
		resetState();
	}
	
	public Color getHaloColor(boolean isBonus) {
		return (isBonus) ? new Color(Color.GREEN) : new Color(Color.RED);
	}
	
	public void resetState() {
		readyForRemoval = false;
	}
	
	public void update() {
		Player player = HomeActivity.getScene().getPlayer();
		
		// A collision counts only while the game is started. It plays the sound, marks the HUD,
		// applies the effect last, so that a round the effect ends clears the mark, and flags removal.
		if(HomeActivity.getSharedInstance().getGameStarted() &&

				SPRITE_2.collidesWith(player.getSprite())) {	
			playPickupSound();
			HomeActivity.getScene().getInGameInterface().addPickup(PICKUP_CREDENTIALS.PICKUP_TYPE.IS_BONUS);
			applyPickup();
			readyForRemoval = true;
		} else {
			
			SPRITE_2.setY(SPRITE_2.getY() + speed);
			HALO.setY(HALO.getY()+ speed);	
			// The sprite's width serves as the margin past the bottom. With a screen height of 480
			// and a width of 60, removal starts once y exceeds 540.
			if(SPRITE_2.getY() > Constants.SCREEN_HEIGHT + SPRITE_2.getWidth()) {
				readyForRemoval = true;
			}
		}
	}
	
	public boolean shouldRemove() {
		return readyForRemoval;
	}
	
	public List<Sprite> getAllEntities() {
		// Only the main sprite is returned, not the halo, so the tutorial screen shows the icon
		// without a halo.
		return Arrays.asList(SPRITE_2);
	}
	
	public abstract void applyPickup();
	
	public final void playPickupSound() {
		// The sound effect is looked up by the pickup type's SOUND_NAME.
		SoundManager.getInstance().playSoundEffect(SoundManager.getInstance().getSoundEffect(PICKUP_CREDENTIALS.PICKUP_TYPE.SOUND_NAME));
	}
}
