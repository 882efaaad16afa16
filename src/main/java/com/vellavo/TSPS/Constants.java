/*
 * Holds the game's shared settings as static constants plus two enums: sprite image file names,
 * button ids matched against touched menu items, setting keys with Y/N values, screen size,
 * timing, movement and size tuning, and font sizes. SPRITE maps each sprite to its image file.
 * PickupType gives each pickup kind a spawn chance, a bonus flag and a sound name. Every value is
 * fixed when the class loads except PickupType.currentSpawnChance, a mutable field that every
 * reader of the enum constant shares.
 */
package com.vellavo.TSPS;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.andengine.util.color.Color;

public class Constants {

    /**
     * Show the background on the preloading screen?
     */
    protected static final boolean PRE_LOADING_BACKGROUND = true;

    /**
     * Each image used for a sprite, with its file name in FILENAME; the bonusSprites and
     * punishmentSprites collections below draw from these constants.
     */
    public static enum SPRITE {
        OLDNESS("oldness.png"),
        WHITE_SPRITE("white.png"),
        ROUNDED_SQUARE("rounded_square.png"),
        PLAY_BUTTON("play_button.png"),
        SOUNDS_ON_BUTTON("sounds_on_button.png"),
        SOUNDS_OFF_BUTTON("sounds_off_button.png"),
        MUSIC_ON_BUTTON("music_on_button.png"),
        MUSIC_OFF_BUTTON("music_off_button.png"),
        LOCK("lock.png"),
        CHEVRON("chevron.png"),
        TAYLOR_SWIFT("taylor_swift.png"),
        KANYE_WEST("kanye.png"),
        AUTOTUNE("autotune.png"),
        S2DLOGO("s2dlogo.png"),
        BACKGROUND("background.png"),
        TILT("tilt.png"),
        LEADERBOARD_BUTTON("leaderboard.png"),
        ACHIEVEMENTS_BUTTON("achievements.png"),
        SIGN_OUT("sign_out.png"),
        SIGN_IN("sign_in.png");

        public final String FILENAME;

        private SPRITE(final String FILENAME) {
            this.FILENAME = FILENAME;
        }

    }

    // === BUTTON IDs ===
    public static final int START_GAME_BUTTON_ID = 3;
    /**
     * These ids are compared with IMenuItem.getID() in an else-if chain in
     * CustomScene.onAreaTouched, so if two buttons shared an id only the first matching branch
     * would ever run.
     */
    public static final int SOUNDS_BUTTON_ID = 4;
    public static final int MUSIC_BUTTON_ID = 5;
    public static final int OVERLAY_BUTTON_ID = 6;
    public static final int OPEN_LEADERBOARD_BUTTON_ID = 7;
    public static final int SIGN_OUT_BUTTON_ID = 8;
    public static final int SIGN_IN_BUTTON_ID = 9;
    public static final int OPEN_ACHIEVEMENTS_BUTTON_ID = 10;

    /**
     * Each pickup kind with its per-update spawn chance, whether it is a bonus, and a sound name,
     * which is stored only as SOUND_NAME.
     */
    public enum PickupType {
        AUTOTUNE(0.3f, false, true, "CASH_REGISTER_1"),
        KANYE(0.36f, false, false, "KANYE_UHH"),
        OLDNESS(0.4f, true, false, "GAME_OVER");

        public final float BASE_SPAWN_CHANCE_PER_UPDATE;
        /**
         * Mutable and held on the enum constant, so a change made anywhere is seen by every
         * reader; OLDNESS passes true for variableSpawnChance, so it is not seeded and starts at
         * the float default 0.
         */
        public float currentSpawnChance;
        public final boolean IS_BONUS;
        public final String SOUND_NAME;

        /**
         * variableSpawnChance is not stored; it only decides whether currentSpawnChance is seeded
         * from the base chance here.
         */
        private PickupType(final float spawnChancePerUpdate, final boolean variableSpawnChance, final boolean isBonus, final String soundName) {
            BASE_SPAWN_CHANCE_PER_UPDATE = spawnChancePerUpdate;
            IS_BONUS = isBonus;
            SOUND_NAME = soundName;

            if (!variableSpawnChance) {
                currentSpawnChance = BASE_SPAWN_CHANCE_PER_UPDATE;
            }
        }

    }

    // sounds
    public static final String SOUND_EFFECTS_ENABLED_KEY = "SOUND_EFFECTS_ENABLED";
    /**
     * Values paired with SOUND_EFFECTS_ENABLED_KEY and MUSIC_ENABLED_KEY, as the single letters N
     * and Y.
     */
    public static final String NO = "N";
    public static final String YES = "Y";
    public static final String MUSIC_ENABLED_KEY = "MUSIC_ENABLED";
    public static final float SOUND_BUTTON_ALPHA = 0.5f;

    // Leaderboards/achievements
    public static final String LEADERBOARD_ID = "CgkIqOHI2eIJEAIQAA";

    // === SCREEN ===
    public static final int SCREEN_WIDTH = 816;
    public static final int SCREEN_HEIGHT = 480;
    /**
     * Y grows downward: SCREEN_TOP is 0 and SCREEN_BOTTOM equals SCREEN_HEIGHT, 480.
     */
    public static final float SCREEN_TOP = 0;
    public static final float SCREEN_BOTTOM = SCREEN_HEIGHT;

    public static final Color COLOR_GREY_DARKER = new Color(4f / 255f, 4f / 255f, 5f / 255f);

    // === PROPERTIES SYSTEM ===
    public static final float GAME_TIME_LIMIT = 30f;
    public static final float MILLIS_IN_SECOND = 1000f;
    public static final float FRAMES_PER_SECOND = 60f;
    /**
     * (1 / 60) * 1000 gives about 16.67 milliseconds per frame.
     */
    public static final float TIME_BETWEEN_FRAMES_MILLIS = (1f / FRAMES_PER_SECOND) * (MILLIS_IN_SECOND);

    public static final float SCREEN_BACKGROUND_SECONDARY_ALPHA = 0.6f;
    public static final Color SCREEN_BACKGROUND_SECONDARY_COLOR = COLOR_GREY_DARKER;

    // === GAME FLOW ===
    public static final float WORLD_SCROLL_SPEED = 2f;// per movement update
    public static final float BIRD_FLAP_IMPULSE = -6f;// y direction (so negative is up)

    /**
     * 408 is half of SCREEN_WIDTH 816, so the player starts centred horizontally, 30 units down
     * from the top.
     */
    public static final float PLAYER_START_POS_X = 408f; // the starting position
    public static final float PLAYER_START_POS_Y = 30f; // the starting position
    public static final float PLAYER_FLYING_X_INCREMENT_SIZE = 3f; // x movement per
    // update
    public static final float PLAYER_FLYING_Y_INCREMENT_SIZE = 10f; // y movement per
    // update
    public final static float PLAYER_SCALE = 40f;

    public final static float PICKUP_SCALE = 40f;
    public static final float PICKUP_SPAWN_TIMER = 0.2f; // avg time in seconds
    /**
     * Spawn x positions cover the full screen width, 816.
     */
    public static final int PICKUP_SPAWN_X_RANGE = SCREEN_WIDTH;

    // shit shit shit shit shit
    public static final float SHIT_WIDTH = 1;
    public static final float SHIT_HEIGHT = 1;
    public static final float SHIT_FALLING_INCREMENT_SIZE = 3f; // y movement per
    // update

    public final static float FLAP_TIME_SECONDS = 0.1f;
    public static final float PICKUP_SPEED_MAX = 4f;
    public static final float PICKUP_SPEED_MIN = 1f;
    public static final float SHIT_GRAVITY = 0.6f; // per update
    public static final float SHIT_START_SPEED = 5f; // y movement per update
    public static final float SHIT_HEIGHT_SQUASHED = 20f; // 1/n of shit height when
    // above ground

    // === DEBUG SETTINGS ===
    public static final boolean PLAYER_DEATH_ENABLED = true;
    public static final boolean DOUBLE_HIT_ENABLED = false;

    // === FONTS ===
    public static final float FONT_SIZE_SMALL = 18f;
    public static final float FONT_SIZE_MEDIUM = 24f;
    public static final float FONT_SIZE_LARGE = 62f;
    public static final float FONT_SIZE_FUNSIZE = 12f;

    /**
     * Read-only views over one-element lists; calling add or remove on them throws
     * UnsupportedOperationException.
     */
    public static final Collection<SPRITE> bonusSprites = Collections.unmodifiableCollection(Arrays.asList(SPRITE.AUTOTUNE));
    public static final Collection<SPRITE> punishmentSprites = Collections.unmodifiableCollection(Arrays.asList(SPRITE.KANYE_WEST));

    // ===========================================================
    // Tweaks
    // ===========================================================
    public static final float MIN_TIME_BETWEEN_MAD_BROWNS = 0.35f;

    public static final float MAD_BROWN_ACCELERATION_INCREMENT = 0.5f;
    public static final float MAD_BROWN_CHANCE = 0.96f;
    public static final float MAD_BROWN_SPEED = 8f;// per movement update
    public static final float MAD_BROWN_FACE_WIDTH = 0.12f;
    public static final float MAD_BROWN_FACE_HEIGHT = 0.12f;

    public static final float MAD_BROWN_WIDTH = 0.28f;
    public static final float MAD_BROWN_HEIGHT = 0.28f;
    public static final float MAD_BROWN_RIDE_HEIGHT_RIGHT = 70f;
    public static final float MAD_BROWN_RIDE_HEIGHT_LEFT = 110f;


}
