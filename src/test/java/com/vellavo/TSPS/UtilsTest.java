/*
 * Checks the game's Utils helpers and PickupFactory against a game started through GameDriver with
 * pickups held. Spawn counts are raised by spawning randomised pickups until the AUTOTUNE counter
 * reaches a target. The expected spawn chances, fall speeds, pickup classes and sprite sizes are
 * then read back. The counters are reached only through PickupFactory's static methods, so the
 * fall speed test resets them before it spawns up to its target.
 */
package com.vellavo.TSPS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vellavo.TSPS.Constants.PickupType;
import com.vellavo.TSPS.Constants.SPRITE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Spawn chances, fall speeds and pickup kinds, in HomeActivity before and after a round starts.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Before
	public void setUp() {
		GameDriver.start();
		GameDriver.holdPickups();
	}

	/**
	 * The loop runs until the AUTOTUNE counter is at least count. It spawns nothing when the
	 * counter is already there, and it never ends if AUTOTUNE is never spawned.
	 */
	private static void spawnUntilAutotuneCount(int count) {
		while (PickupFactory.getSpawnCounterForType(PickupType.AUTOTUNE) < count) {
			PickupFactory.spawnRandomizedPickup();
		}
	}

	@Test
	public void spawnChancesAreTheBaseOnesBeforeTheStart() {
		// Ten AUTOTUNE spawns before startRound leave every type at exactly its
		// BASE_SPAWN_CHANCE_PER_UPDATE.
		spawnUntilAutotuneCount(10);
		for (PickupType type : PickupType.values()) {
			assertEquals(type.BASE_SPAWN_CHANCE_PER_UPDATE, Utils.getSpawnChanceForPickupType(type), 0);
		}
	}

	@Test
	public void autotuneAndOldnessGrowWithTheAutotuneSpawnsOfTheRound() {
		// Once the round starts, AUTOTUNE is expected at 0.3 and OLDNESS at 0, before any spawns
		// of this test.
		GameDriver.startRound();
		assertEquals(0.3f, Utils.getSpawnChanceForPickupType(PickupType.AUTOTUNE), 0);
		assertEquals(0f, Utils.getSpawnChanceForPickupType(PickupType.OLDNESS), 0);

		spawnUntilAutotuneCount(10);

		// After ten AUTOTUNE spawns both chances have risen by 0.1: AUTOTUNE from 0.3 to 0.4 and
		// OLDNESS from 0 to 0.1, within 0.0001 for float rounding. KANYE stays at exactly 0.36.
		assertEquals(0.4f, Utils.getSpawnChanceForPickupType(PickupType.AUTOTUNE), 0.0001);
		assertEquals(0.1f, Utils.getSpawnChanceForPickupType(PickupType.OLDNESS), 0.0001);
		assertEquals(0.36f, Utils.getSpawnChanceForPickupType(PickupType.KANYE), 0);
	}

	@Test
	public void fallSpeedsSpanThreeAboveTheAutotuneCount() {
		// The reset makes the loop spawn up to 50 AUTOTUNE pickups rather than finding the counter
		// already past 50.
		PickupFactory.resetSpawnCounters();
		spawnUntilAutotuneCount(50);
		float lowest = Float.MAX_VALUE;
		float highest = 0;
		// Ten thousand draws bring the extremes close to both ends of the range. With 50 spawns
		// the lowest lands in [1.5, 1.6) and the highest in (4.4, 4.5), a span of about 3.
		for (int i = 0; i < 10000; i++) {
			float speed = Utils.getFallSpeed();
			lowest = Math.min(lowest, speed);
			highest = Math.max(highest, speed);
		}
		assertTrue(lowest >= 1.5f && lowest < 1.6f);
		assertTrue(highest < 4.5f && highest > 4.4f);
	}

	@Test
	public void oldnessEndsTheGameAndAutotuneIsABonus() {
		// The class is chosen by the PickupType in the credentials; the position (0, 0) plays no
		// part in the check.
		assertTrue(PickupFactory.getNewPickupForType(new PickupCredentials(0, 0, SPRITE.OLDNESS, PickupType.OLDNESS)) instanceof GameOverPickup);
		assertTrue(PickupFactory.getNewPickupForType(new PickupCredentials(0, 0, SPRITE.AUTOTUNE, PickupType.AUTOTUNE)) instanceof BonusPickup);
	}

	@Test
	public void scalingKeepsTheAspectRatio() {
		org.andengine.entity.sprite.Sprite tilt = new org.andengine.entity.sprite.Sprite(0, 0, com.vellavo.scottutils.TextureAtlasManager.getTexture(SPRITE.TILT.FILENAME), null);
		// Scaling to a height of 32 gives a width of 20, so the tilt image is 5 wide for every 8
		// high (20 / 32 = 0.625).
		Utils.setSpriteSizeUsingScale(tilt, 32);
		assertEquals(20, tilt.getWidth(), 0.0001);
		assertEquals(32, tilt.getHeight(), 0);
	}
}
