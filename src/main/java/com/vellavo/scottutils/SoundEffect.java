/*
 * One sound's name, resource id and own volume; getVolume multiplies that by SoundManager's
 * SOUND_EFFECT_VOLUME on each call.
 */
package com.vellavo.scottutils;

public class SoundEffect {
	
	public final String NAME;
	public final int RESOURCE_ID;
	private float volume = 1.0f;
				
	public SoundEffect(String name, int resourceId, float volume) {
		NAME = name;
		RESOURCE_ID = resourceId;
		this.volume = volume;
	}
	
	public float getVolume() {
		return volume * SoundManager.getInstance().SOUND_EFFECT_VOLUME;
	}	
}
