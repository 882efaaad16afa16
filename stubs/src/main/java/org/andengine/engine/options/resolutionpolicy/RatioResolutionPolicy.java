/*
 * Stand-in for AndEngine's RatioResolutionPolicy: the render view keeps the given aspect ratio.
 * The view here fills its window, and touches are scaled to the camera on each axis.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
