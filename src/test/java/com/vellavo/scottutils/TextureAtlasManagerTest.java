/*
 * Checks that TextureAtlasManager packs two images into an atlas and opens a new atlas for the
 * third. It also checks that each TextureRegion keeps its image's size and can be found again by
 * file name. The atlas list is static and shared, so the test counts from its size after pushing a
 * fresh atlas.
 */
package com.vellavo.scottutils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextureAtlasManagerTest {

	@Test
	public void eachAtlasHoldsTwoImagesOfTheirOwnSize() {
		Context context = RuntimeEnvironment.getApplication();
		TextureManager textureManager = new TextureManager();
		// Pushing a fresh atlas first means the counts below start from a known size.
		TextureAtlasManager.pushNewTextureAtlas(textureManager);
		int atlases = TextureAtlasManager.textureAtlasList.size();

		TextureRegion play = TextureAtlasManager.addTexture("play_button.png", context, textureManager);
		TextureAtlasManager.addTexture("tilt.png", context, textureManager);
		assertEquals(atlases, TextureAtlasManager.textureAtlasList.size());
		// The third image does not join the first two, so the list grows by one.
		TextureAtlasManager.addTexture("lock.png", context, textureManager);
		assertEquals(atlases + 1, TextureAtlasManager.textureAtlasList.size());

		// play_button.png keeps its own 240 by 80 size, not the atlas's size.
		assertEquals(240, play.getWidth(), 0);
		assertEquals(80, play.getHeight(), 0);
		assertEquals(play, TextureAtlasManager.getTexture("play_button.png"));
	}
}
