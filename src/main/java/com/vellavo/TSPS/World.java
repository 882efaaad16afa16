/*
 * The play field, owning the scene background and every live pickup. Each frame it advances the
 * background, spawns pickups on a timer through PickupFactory, then updates and drops finished
 * pickups. Pickup sprites are attached as children here and tracked in allPickups; both must be
 * removed together. usingParallaxBackground chooses the background in the constructor, and
 * updateBackground must follow the same choice.
 */
package com.vellavo.TSPS;

import android.content.res.AssetManager;

import com.vellavo.scottutils.TextureAtlasManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class World extends Entity {

	float pickupSpawningTimer = 0;

	private CustomScene gameScene;

	private ArrayList<Pickup> allPickups = new ArrayList<Pickup>();

	boolean usingParallaxBackground = true;
	private ParallaxBackground parallaxBackground;

	private Sprite parallaxBackgroundSprite;
	private float parallaxValue;
	
	public World(CustomScene gameScene, HomeActivity homeActivity, AssetManager assetMan, TextureManager texMan, VertexBufferObjectManager vertexBufferObjectManager) {
		this.gameScene = gameScene;
		
		if (usingParallaxBackground) {
			parallaxBackground = new ParallaxBackground(0, 0, 0);
			parallaxValue = 0;
			parallaxBackgroundSprite = new Sprite(0, 0, TextureAtlasManager.getTexture(Constants.SPRITE.BACKGROUND.FILENAME), vertexBufferObjectManager);
			parallaxBackgroundSprite.setWidth(Constants.SCREEN_WIDTH);
			parallaxBackgroundSprite.setHeight(Constants.SCREEN_HEIGHT);
			// A factor of 0 keeps the tile offset at 0, so the background is drawn from the top
			// without scrolling whatever parallaxValue reaches.
			parallaxBackground.attachParallaxEntity(new VerticalParallaxEntity(0.0f, parallaxBackgroundSprite));
			gameScene.setBackground(parallaxBackground);
		}
		else {
			this.gameScene.setBackground(Utils.createBackground(vertexBufferObjectManager));
		}
	}

	@Override
	public void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate( pSecondsElapsed );
		
		updateBackground();
		handlePickupSpawning(pSecondsElapsed);
		removePickups();
	}
	
	private void updateBackground() {
		if (usingParallaxBackground) {
			// Advances one unit per frame, not per elapsed second.
			parallaxValue++;
			parallaxBackground.setParallaxValue(parallaxValue);
		}
		else {
			// The cast relies on the constructor having set a SpriteBackground when the flag is
			// false.
			SpriteBackground background = (SpriteBackground) gameScene.getBackground();
			background.getSprite().setY(background.getSprite().getY() + 0.1f);
		}
	}
	
	private void removePickups() {
		// Removals are collected first because removing from allPickups while iterating it would
		// throw ConcurrentModificationException.
		ArrayList<Pickup> removals = new ArrayList<Pickup>();
		for (Pickup pickup : allPickups) {
			pickup.update();
			if (pickup.shouldRemove()) {
				removals.add(pickup);
			}
		}

		for (Pickup pickup : removals) {
			allPickups.remove(pickup);
			for (IEntity sprite : pickup.getAllEntities()) {
				detachChild(sprite);
			}
		}
	}
	
	public void removeAllPickups() {
		for (Pickup pickup : allPickups) {
			for (IEntity sprite : pickup.getAllEntities()) {
				detachChild(sprite);
			}
		}
		allPickups.clear();
	}
	
	private void handlePickupSpawning(final float elapsedSeconds) {
		pickupSpawningTimer += elapsedSeconds;

		// The timer restarts at 0 after each roll even when nothing spawned, and any time past the
		// threshold is dropped.
		if (pickupSpawningTimer > Constants.PICKUP_SPAWN_TIMER) {
			List<Pickup> newPickups = PickupFactory.spawnRandomizedPickup();
			if (!newPickups.isEmpty()) {
				for (Pickup newPickup : newPickups) {
					for (Sprite sprite : newPickup.getAllEntities()) {
						// The engine then skips these sprites' own updates; removePickups calls
						// each pickup's update() instead.
						sprite.setIgnoreUpdate(true);
						attachChild(sprite);
					}
				}
				allPickups.addAll(newPickups);
			}
			pickupSpawningTimer = 0;
		}
	}
}
