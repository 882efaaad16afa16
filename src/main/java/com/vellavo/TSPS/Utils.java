/*
 * Shared helpers for sprite sizing, the plain background, pickup spawn chances and fall speed, and
 * short toasts. Spawn chance and fall speed both grow with PickupFactory's AUTOTUNE spawn count,
 * so difficulty rises as that count climbs.
 */
package com.vellavo.TSPS;

import android.content.Context;
import android.widget.Toast;

import com.vellavo.TSPS.Constants.PickupType;
import com.vellavo.scottutils.TextureAtlasManager;

import java.util.Random;

import org.andengine.entity.scene.background.IBackground;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Utils {
	
	public static void setSpriteSizeUsingScale(Sprite sprite, float newScale) {
		float sizeScale = sprite.getWidth() / sprite.getHeight();
		// Height becomes newScale and width keeps the aspect ratio: a 200x100 sprite scaled to 50
		// becomes 100x50.
		float newWidth = newScale * sizeScale;
		float newHeight = newScale;
		sprite.setWidth(newWidth);
		sprite.setHeight(newHeight);
	}

	public static IBackground createBackground(VertexBufferObjectManager vertexBufferObjectManager) {
    	Sprite backgroundSprite = new Sprite(0, 0, TextureAtlasManager.getTexture(Constants.SPRITE.BACKGROUND.FILENAME), vertexBufferObjectManager);
    	backgroundSprite.setWidth(816);
    	backgroundSprite.setHeight(816);
        return new SpriteBackground(backgroundSprite);
    }
	
	public static float getSpawnChanceForPickupType(PickupType pickupType) {
		// Before the game starts every type uses its base chance; afterwards AUTOTUNE and OLDNESS
		// depend on the AUTOTUNE count. With a count of 5, AUTOTUNE gets its base plus 0.05 and
		// OLDNESS gets 0.05.
		if (HomeActivity.getSharedInstance().getGameStarted()) {
			switch (pickupType) {
				case AUTOTUNE:
					return PickupType.AUTOTUNE.BASE_SPAWN_CHANCE_PER_UPDATE + (PickupFactory.getSpawnCounterForType(PickupType.AUTOTUNE) * 0.01f);
				case OLDNESS:
					return PickupFactory.getSpawnCounterForType(PickupType.AUTOTUNE) * 0.01f;
				default:
					break;
			}
		}
		
		return pickupType.BASE_SPAWN_CHANCE_PER_UPDATE;
	}
	
	private static boolean collisionPossible(Sprite sprite) {
		return true;
	}
	
	public static float getFallSpeed() {
		// The speed range shifts up by 0.01 per AUTOTUNE spawn while its width stays the same; a
		// count of 10 moves both ends up by 0.1, and the result is uniform between them.
		float RANGE_INCREASE_AMOUNT = (PickupFactory.getSpawnCounterForType(PickupType.AUTOTUNE) * 0.01f);
		float NEW_PICKUP_SPEED_MIN = Constants.PICKUP_SPEED_MIN + RANGE_INCREASE_AMOUNT;
		float NEW_PICKUP_SPEED_MAX = Constants.PICKUP_SPEED_MAX + RANGE_INCREASE_AMOUNT;
		float RANGE_SIZE = NEW_PICKUP_SPEED_MAX - NEW_PICKUP_SPEED_MIN;
		return ((new Random().nextFloat() * RANGE_SIZE) + NEW_PICKUP_SPEED_MIN);
	}
	
	public static void showToast(final String string, final Context context) {
		CharSequence text = string;
		int duration = Toast.LENGTH_SHORT;
		
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
}
