/*
 * Stand-in for AndEngine's ITouchArea: a region of a scene that can be touched.
 */
package org.andengine.entity.scene;

public interface ITouchArea {

	public boolean contains(final float pX, final float pY);

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY);
}
