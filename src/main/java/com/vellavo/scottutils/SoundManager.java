/*
 * Plays game music through an Android MediaPlayer and short effects through a SoundPool, held by
 * one instance that the constructor publishes and getInstance returns. doSoundInitialization must
 * run before any effect is played: it builds the music player (optionally an intro chained to a
 * looping track), creates the pool and loads every listed sound into the static registry of pool
 * ids. Each play records its stream id and intended volume, so pause, mute, unmute and fade can
 * later reset volumes per stream. Music and effect flags are saved through an optional
 * DatabaseAccessor and restored by readFromDatabase.
 */
package com.vellavo.scottutils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SoundManager {

	//================================================================================================
	//CONSTANTS
	//================================================================================================

	public static final Float VOLUME_INCREMENT = 0.005f;
	/**
	 * Holds the sample id SoundPool.load returned for each SoundEffect; filled by
	 * registerSoundEffects and read by playSoundEffect.
	 */
	public static final HashMap<SoundEffect, Integer> soundEffectsRegistry = new HashMap<SoundEffect, Integer>(); //static so it persists through multiple uses of the SoundManager

	//================================================================================================
	//INSTANCE VARIABLES
	//================================================================================================

	// OBJECTS
	private static SoundManager instance;
	/**
	 * The player that pause, resume and setMusicEnabled act on; when an intro finishes, the
	 * completion listener swaps this to the looping player.
	 */
	private MediaPlayer currentMusicPlayer;
	private SoundPool soundEffectsPlayer;

	// VARIABLES
	public final String SOUND_EFFECTS_ENABLED_KEY = "SOUND_EFFECTS_ENABLED";
	public final String MUSIC_ENABLED_KEY = "MUSIC_ENABLED";
	/**
	 * Set by doGamePause only when music was actually playing, so doGameResume restarts music only
	 * in that case.
	 */
	public boolean gamePausedButMusicWasPlaying = false;
	/**
	 * Both flags start false, so nothing is audible until the setters or readFromDatabase enable
	 * them.
	 */
	private boolean soundEffectsEnabled = false;
	private boolean musicEnabled = false;
	/**
	 * Stream id to intended volume, kept even while muted so unMuteAllSounds can restore it;
	 * entries leave only through stopSoundEffect, including when a fade reaches zero.
	 */
	private HashMap<Integer, Float> playingSoundsRegistry = new HashMap<Integer, Float>();

	public final float MUSIC_VOLUME; 			// default volume for music
	public final float SOUND_EFFECT_VOLUME; 	// default volume for sound effects
	public final List<SoundEffect> GAME_SOUNDS;
	public final List<SoundEffect> GAME_MUSIC;
	private final DatabaseAccessor DATABASE_ACCESSOR;


	//================================================================================================
	//SETTERS AND GETTERS
	//================================================================================================

	//SINGLETON STUFF
	public static SoundManager getInstance() {
		if (instance == null) {
			throw new UnsupportedOperationException("SoundManager is a singleton - call the constructor before using it");
		}
		return instance;
	}

	public static boolean isInitialized(){
		return ( instance != null );
	}

	//If no DatabaseAccessor is passed in, settings will not be saved across sessions.
	public SoundManager( float musicVolume, float sfxVolume, List<SoundEffect> gameSounds, List<SoundEffect> gameMusic, DatabaseAccessor da ){
		if ( instance != null ){
			throw new UnsupportedOperationException("SoundManager is a singleton - constructor should be called once and once only");
		}

		MUSIC_VOLUME = musicVolume;
		SOUND_EFFECT_VOLUME = sfxVolume;
		GAME_SOUNDS = gameSounds;
		GAME_MUSIC = gameMusic;
		DATABASE_ACCESSOR = da;

		// Published only after every final field is assigned.
		instance = this;
	}

	public SoundManager( float musicVolume, float sfxVolume, List<SoundEffect> gameSounds, List<SoundEffect> gameMusic ){
		this( musicVolume, sfxVolume, gameSounds, gameMusic, null );
	}

	public int playSoundEffect( SoundEffect effect ){
		float volume = 0.0f;
		// With effects disabled the sound still starts, at volume 0, so it gets a stream id and
		// can be unmuted later.
		if ( getSoundEffectsEnabled() )
			volume = effect.getVolume();

		// The effect must already be loaded by doSoundInitialization; an unknown effect makes the
		// map return null, which fails when unboxed to int.
		int soundPoolId = getSoundEffectsRegistryItem( effect );
		// Priority 1, loop 0 (play once), rate 1.0.
		int playingSoundId = getSoundEffectsPlayer().play( soundPoolId, volume, volume, 1, 0, 1.0f );
		// Records the effect's full volume rather than the possibly zero play volume, so unmuting
		// restores it.
		putInPlayingSoundsRegistry( playingSoundId, effect.getVolume() );
		return playingSoundId;
	}

	public void stopSoundEffect( int playingSoundId ){
		getSoundEffectsPlayer().stop( playingSoundId );
		removePlayingSound( playingSoundId );
	}

	private void registerSoundEffects( Context activityContext ){
		List<SoundEffect> allSounds = getAllSounds();

		for ( SoundEffect sound : allSounds ){

			int soundKey = sound.RESOURCE_ID;
			putInSoundEffectsRegistry( sound, getSoundEffectsPlayer().load( activityContext, soundKey, 1 ) );
		}

	}

	/**
	 * Music tracks are included too, so both lists receive pool ids and getSoundEffect searches
	 * both.
	 */
	private List<SoundEffect> getAllSounds(){
		List<SoundEffect> allSounds = new ArrayList<SoundEffect>();
		allSounds.addAll( GAME_SOUNDS );
		allSounds.addAll( GAME_MUSIC );
		return allSounds;
	}

	public void doSoundInitialization( final Context activityContext ){
		// Defaults to no intro and loops the first music entry, so GAME_MUSIC must not be empty.
		doSoundInitialization( activityContext, null, GAME_MUSIC.get( 0 ).NAME );
	}

	public void doSoundInitialization( final Context activityContext, String introMusicEffectName, String loopMusicEffectName ){

		MediaPlayer loopingMusicPlayer;
		MediaPlayer introPlayer = null;

		boolean usesIntroMusic = ( introMusicEffectName != null );

		if ( usesIntroMusic ){
			introPlayer = MediaPlayer.create( activityContext.getApplicationContext(), getSoundEffect( introMusicEffectName ).RESOURCE_ID );
			introPlayer.setVolume( MUSIC_VOLUME, MUSIC_VOLUME );
			// The intro is made current first, so a pause or disable during the intro acts on it.
			setMusicPlayer( introPlayer );
		}

		loopingMusicPlayer = MediaPlayer.create( activityContext.getApplicationContext(), getSoundEffect( loopMusicEffectName ).RESOURCE_ID );
		loopingMusicPlayer.setLooping( true );
		loopingMusicPlayer.setVolume( MUSIC_VOLUME, MUSIC_VOLUME );


		if ( usesIntroMusic ){

			boolean useOldCompatibility = false;

			// setNextMediaPlayer exists only from API level 16.
			if ( Build.VERSION.SDK_INT >= 16 )
				useOldCompatibility = false;
			else
				useOldCompatibility = true;

			if ( !useOldCompatibility ){
				// On API 16 and later the platform starts the looping player as the intro ends; on
				// older versions only the listener below can start it.
				introPlayer.setNextMediaPlayer( loopingMusicPlayer );
			}

			final MediaPlayer innerLoopingMusicPlayer = loopingMusicPlayer;
			introPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (getMusicEnabled()){
						// Swapping the reference makes later pause, resume and disable act on the
						// loop instead of the finished intro.
						setMusicPlayer( innerLoopingMusicPlayer );
						innerLoopingMusicPlayer.start();
					}
				}
			});
		}
		else{//Music has no intro, just a looping track
			setMusicPlayer( loopingMusicPlayer );
		}


		final int MAX_STREAMS = 4; // maximum number of simultaneous sound effect streams
		final int STREAM_TYPE = AudioManager.STREAM_MUSIC;

		// At most 4 effects play at once; a further play makes the pool drop a stream according to
		// priority.
		SoundPool sp = new SoundPool( MAX_STREAMS, STREAM_TYPE, 100 );
		setSoundEffectsPlayer( sp );
		
		// Must follow setSoundEffectsPlayer, because registration loads through
		// getSoundEffectsPlayer.
		registerSoundEffects( activityContext );
	}

	public void doGamePause(){

		if ( getMusicPlayer() != null ){
			if ( getMusicPlayer().isPlaying() ){
				gamePausedButMusicWasPlaying = true;
				getMusicPlayer().pause();
			}
		}

		// Muting leaves the stored volumes untouched, which is what lets resume restore them.
		muteAllSounds();
	}

	public void muteAllSounds(){
		Set<Integer> playingIds = getPlayingSoundsIds();
		for ( Integer key : playingIds ){
			getSoundEffectsPlayer().setVolume( key, 0.0f, 0.0f );
		}
	}

	public void unMuteAllSounds(){
		Set<Integer> playingIds = getPlayingSoundsIds();
		for ( Integer key : playingIds ){
			float volume = getPlayingSoundsRegistryItem( key );
			getSoundEffectsPlayer().setVolume( key, volume, volume );
		}
	}

	public void doGameResume(){

		if ( gamePausedButMusicWasPlaying ){
			if ( getMusicEnabled() )
				getMusicPlayer().start();
			// The flag clears even when music is disabled, so a later resume cannot start music
			// unexpectedly.
			gamePausedButMusicWasPlaying = false;
		}

		if ( getSoundEffectsEnabled() ){
			unMuteAllSounds();
		}
	}

	public void fadeVolume( int playingSoundId ){
		Float oldVolume = getPlayingSoundsRegistryItem( playingSoundId );
		if ( oldVolume != null ){
			// Each call lowers by 0.005; starting at 1.0 it takes about 200 calls to reach zero,
			// and the caller sets the pace.
			float newVolume = oldVolume - VOLUME_INCREMENT;
			if ( newVolume <= 0.0f ){
				// Stopping removes the entry, so further calls for this id find null and do
				// nothing.
				stopSoundEffect( playingSoundId );
			}
			else{
				// The stored volume drops even while effects are disabled, so unmuting resumes at
				// the faded level.
				putInPlayingSoundsRegistry( playingSoundId, newVolume );
				if ( getSoundEffectsEnabled() )
					getSoundEffectsPlayer().setVolume( playingSoundId, newVolume, newVolume );
			}
		}
	}

	public boolean getSoundEffectsEnabled(){
		return soundEffectsEnabled;
	}

	public void setSoundEffectsEnabled( boolean value ){
		// Volumes change before the flag; unmuting restores each stream's stored volume.
		if ( !value )
			muteAllSounds();
		else
			unMuteAllSounds();

		this.soundEffectsEnabled = value;
		writeToDatabase( SOUND_EFFECTS_ENABLED_KEY, (value) ? DatabaseAccessor.YES : DatabaseAccessor.NO );
	}

	public boolean getMusicEnabled(){
		return musicEnabled;
	}

	public void setMusicEnabled( boolean value ){
		// With no music player yet the call does nothing, leaving the flag and database unchanged,
		// so readFromDatabase before doSoundInitialization leaves music off.
		if ( currentMusicPlayer != null ){

			// Starts only on a false-to-true change, so repeated enable calls do not restart
			// playback.
			if ( ( this.musicEnabled != value ) && ( value ) )
				currentMusicPlayer.start();

			else if ( !value ){
				if ( currentMusicPlayer.isPlaying() )
					currentMusicPlayer.pause();
			}

			this.musicEnabled = value;
			writeToDatabase( MUSIC_ENABLED_KEY, (value) ? DatabaseAccessor.YES : DatabaseAccessor.NO );
		}
	}

	public MediaPlayer getMusicPlayer() {
		return currentMusicPlayer;
	}

	public void setMusicPlayer( MediaPlayer musicPlayer ) {
		this.currentMusicPlayer = musicPlayer;
	}

	public SoundPool getSoundEffectsPlayer() {
		return soundEffectsPlayer;
	}

	public void setSoundEffectsPlayer( SoundPool soundEffectsPlayer ) {
		this.soundEffectsPlayer = soundEffectsPlayer;
	}

	public int getSoundEffectsRegistryItem( SoundEffect soundKey ){
		return soundEffectsRegistry.get( soundKey );
	}

	public void putInSoundEffectsRegistry( SoundEffect soundKey, int sound ){
		soundEffectsRegistry.put( soundKey, sound );
	}

	public Float getPlayingSoundsRegistryItem( Integer playingSoundId ){
		return playingSoundsRegistry.get( playingSoundId );
	}

	public void putInPlayingSoundsRegistry( Integer playingSoundId, float volume ){
		playingSoundsRegistry.put( playingSoundId, volume );
	}

	public Set<Integer> getPlayingSoundsIds(){
		return playingSoundsRegistry.keySet();
	}

	public void removePlayingSound( int playingSoundId ){
		playingSoundsRegistry.remove( playingSoundId );
	}

	//================================================================================================
	//OTHER METHODS
	//================================================================================================

	public void writeToDatabase( String key, String value ){
		// Without an accessor, settings live only for this session.
		if ( DATABASE_ACCESSOR != null ){
			DATABASE_ACCESSOR.setConfigString( key, value );
		}
	}

	public void readFromDatabase(){

		if ( DATABASE_ACCESSOR != null ){
			String soundDatabaseResult = DATABASE_ACCESSOR.getConfigString( SOUND_EFFECTS_ENABLED_KEY );
			// Any stored value other than NO, including a missing one, counts as enabled.
			setSoundEffectsEnabled( !DatabaseAccessor.NO.equals( soundDatabaseResult ) );

			String musicDatabaseResult = DATABASE_ACCESSOR.getConfigString( MUSIC_ENABLED_KEY );
			setMusicEnabled( !DatabaseAccessor.NO.equals( musicDatabaseResult ) );
		}

	}

	/**
	 * Returns the first sound, then music, whose NAME matches, or null; doSoundInitialization uses
	 * the result without a null check, so its names must exist.
	 */
	public SoundEffect getSoundEffect( String keyName ){
		SoundEffect result = null;

		for ( SoundEffect effect : getAllSounds() ){
			if ( effect.NAME.equals( keyName ) ){
				result = effect;
				break;
			}
		}

		return result;
	}

}
