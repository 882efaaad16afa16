/*
 * Checks SoundManager on a game started through GameDriver, using its KANYE_UHH effect. It covers
 * playing while effects are off, fading, the on and off switches kept in the config table, and
 * music across a pause. The manager is a singleton shared by all tests, so the tests set the
 * switches they rely on before acting. Playbacks are read from Robolectric's shadow of the effects
 * SoundPool.
 */
package com.vellavo.scottutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vellavo.TSPS.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The sound of a started HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	private SoundManager soundManager;
	private SoundEffect effect;

	@Before
	public void setUp() {
		com.vellavo.TSPS.GameDriver.start();
		soundManager = SoundManager.getInstance();
		effect = soundManager.getSoundEffect("KANYE_UHH");
	}

	@Test
	public void disabledEffectsPlaySilentlyAndKeepTheirVolumeForUnmute() {
		soundManager.setSoundEffectsEnabled(false);
		ShadowSoundPool pool = shadowOf(soundManager.getSoundEffectsPlayer());
		// Earlier playbacks are cleared so that index 0 below is the one this test makes.
		pool.clearPlayed();

		int playing = soundManager.playSoundEffect(effect);

		// With effects off the sound is still played, at left volume 0. The registry keeps the
		// effect's own volume, ready for when effects are turned back on.
		assertEquals(0f, pool.getResourcePlaybacks(R.raw.kanye_uhh).get(0).leftVolume, 0);
		assertEquals(effect.getVolume(), soundManager.getPlayingSoundsRegistryItem(playing), 0);
	}

	@Test
	public void fadingStopsASoundAtZero() {
		soundManager.setSoundEffectsEnabled(true);
		int playing = soundManager.playSoundEffect(effect);
		// The registry is set to 0.5 so that one fade has a known result: 0.5 becomes 0.495.
		soundManager.putInPlayingSoundsRegistry(playing, 0.5f);

		soundManager.fadeVolume(playing);
		assertEquals(0.495f, soundManager.getPlayingSoundsRegistryItem(playing), 0.0001);

		// At exactly VOLUME_INCREMENT, one fade reaches zero and the sound leaves the registry, so
		// the lookup gives null.
		soundManager.putInPlayingSoundsRegistry(playing, SoundManager.VOLUME_INCREMENT);
		soundManager.fadeVolume(playing);
		assertNull(soundManager.getPlayingSoundsRegistryItem(playing));
	}

	@Test
	public void togglesAreReadFromTheConfigTable() {
		// The value "N" turns a switch off.
		DatabaseAccessor.getInstance().setConfigString(soundManager.SOUND_EFFECTS_ENABLED_KEY, "N");
		DatabaseAccessor.getInstance().setConfigString(soundManager.MUSIC_ENABLED_KEY, "N");
		soundManager.readFromDatabase();
		assertFalse(soundManager.getSoundEffectsEnabled());
		assertFalse(soundManager.getMusicPlayer().isPlaying());

		// Any value other than "N" turns the switch on, and readFromDatabase writes it back as
		// "Y".
		DatabaseAccessor.getInstance().setConfigString(soundManager.SOUND_EFFECTS_ENABLED_KEY, "anything else");
		DatabaseAccessor.getInstance().setConfigString(soundManager.MUSIC_ENABLED_KEY, "Y");
		soundManager.readFromDatabase();
		assertTrue(soundManager.getSoundEffectsEnabled());
		assertTrue(soundManager.getMusicPlayer().isPlaying());
		assertEquals("Y", DatabaseAccessor.getInstance().getConfigString(soundManager.SOUND_EFFECTS_ENABLED_KEY));
	}

	@Test
	public void musicDisabledDuringAPauseStaysOffOnResume() {
		// Turning music off and then on leaves it playing before the pause.
		soundManager.setMusicEnabled(false);
		soundManager.setMusicEnabled(true);
		soundManager.doGamePause();
		// Turning music off while paused must hold: resuming does not start the music again.
		soundManager.setMusicEnabled(false);
		soundManager.doGameResume();
		assertFalse(soundManager.getMusicPlayer().isPlaying());
	}

	@Test
	public void initialisingWithoutNamesLoopsTheFirstTrack() {
		// When called again with only a context, the manager is expected to set the music player
		// to loop.
		soundManager.doSoundInitialization(RuntimeEnvironment.getApplication());
		assertTrue(soundManager.getMusicPlayer().isLooping());
	}
}
