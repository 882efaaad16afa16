/*
 * Immutable bundle of a pickup's start position, sprite and type, built by PickupFactory and
 * passed to the Pickup subclass constructors.
 */
package com.vellavo.TSPS;

import com.vellavo.TSPS.Constants.PickupType;
import com.vellavo.TSPS.Constants.SPRITE;

public class PickupCredentials {
	public final float POSITION_X;
	public final float POSITION_Y;
	public final SPRITE SPRITE;
	public final PickupType PICKUP_TYPE;
	
	public PickupCredentials(float positionX, float positionY, SPRITE mySprite, PickupType pickupType) {
		POSITION_X = positionX;
		POSITION_Y = positionY;
		SPRITE = mySprite;
		PICKUP_TYPE = pickupType;
	}
}
