/*
 * Stand-in for AndEngine's ParallaxBackground: a colour behind parallax entities, each drawn
 * offset by its factor times the parallax value. Drawing is not rebuilt.
 */
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class ParallaxBackground implements IBackground {

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}

	public void setParallaxValue(final float pParallaxValue) {
	}

	public static class ParallaxEntity {

		public ParallaxEntity(final float pParallaxFactor, final Sprite pShape) {
		}

		public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
		}
	}
}
