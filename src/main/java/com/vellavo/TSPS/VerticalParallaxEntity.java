/*
 * A parallax layer that tiles its sprite vertically, scrolling by parallax factor times parallax
 * value and repeating copies downward until the camera's height is filled.
 */
package com.vellavo.TSPS;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class VerticalParallaxEntity extends ParallaxBackground.ParallaxEntity {
	final float parallaxFactor;
	final Sprite sprite;
	
	public VerticalParallaxEntity(float pParallaxFactor, Sprite pShape) {
		super(pParallaxFactor, pShape);
		parallaxFactor = pParallaxFactor;
		sprite = pShape;
	}
	
	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
		pGLState.pushModelViewGLMatrix();
			{
				final float cameraHeight = pCamera.getHeight();
				final float entityHeightScaled = sprite.getHeight() * sprite.getScaleY();
				
				// Java's % keeps the sign of the left operand, so the offset lies within one tile
				// height of zero on either side.
				float baseOffset = (this.parallaxFactor * pParallaxValue) % entityHeightScaled;

				// Shift the start up so tiling begins at or above the top edge
				while (baseOffset > 0) {
					baseOffset -= entityHeightScaled;
				}

				pGLState.translateModelViewGLMatrixf(0, baseOffset, 0);

				float currentMaxY = baseOffset;
				// With tile height 100, offset -50 and camera height 200, copies are drawn at -50,
				// 50 and 150; the do-while always draws at least one.
				do {
					sprite.onDraw(pGLState, pCamera);
					pGLState.translateModelViewGLMatrixf(0, entityHeightScaled, 0);

					currentMaxY += entityHeightScaled;
				} while(currentMaxY < cameraHeight);
			}
		pGLState.popModelViewGLMatrix();
	}
}
