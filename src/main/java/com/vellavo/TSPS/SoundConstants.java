/*
 * Names and registers the game's sound effects and music tracks. Each string key is paired with a
 * raw resource in a SoundEffect, so other code can refer to a sound by key; the two volume
 * constants are kept alongside.
 */
package com.vellavo.TSPS;

import com.vellavo.scottutils.SoundEffect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SoundConstants {

	public final static String CASH_REGISTER_1 = "CASH_REGISTER_1";
	public final static String CASH_REGISTER_2 = "CASH_REGISTER_2";
	public final static String KANYE_UHH = "KANYE_UHH";
	public final static String GAME_OVER = "GAME_OVER";
	
	public final static String OUT_OF_THE_WOODS = "OUT_OF_THE_WOODS";
	public final static String SHAKE_IT_OFF = "SHAKE_IT_OFF";
	public final static String WELCOME_TO_NEW_YORK = "WELCOME_TO_NEW_YORK";
	
	public final static float SOUND_EFFECT_VOLUME = 1.5f;
	public final static float MUSIC_VOLUME = 0.24f;
	
	/**
	 * Wrapped in an ArrayList, so unlike the fixed-size Arrays.asList view this list can be added
	 * to or removed from.
	 */
	public static final List<SoundEffect> GAME_SOUNDS = new ArrayList<SoundEffect>(Arrays.asList(
			new SoundEffect(CASH_REGISTER_1, R.raw.cash_register_1, 0.5f),
			new SoundEffect(CASH_REGISTER_2, R.raw.cash_register_2, 0.5f),
			new SoundEffect(KANYE_UHH, R.raw.kanye_uhh, 0.5f),
			new SoundEffect(GAME_OVER, R.raw.booing, 0.8f)));

	public static final List<SoundEffect> GAME_MUSIC = new ArrayList<SoundEffect>(Arrays.asList(
			new SoundEffect(OUT_OF_THE_WOODS, R.raw.out_of_the_woods, 1),
			new SoundEffect(SHAKE_IT_OFF, R.raw.shake_it_off, 1),
			new SoundEffect(WELCOME_TO_NEW_YORK, R.raw.welcome_to_new_york, 1)));
	
}
