package com.vellavo.TSPS;

import com.vellavo.TSPS.Constants.PickupType;
import com.vellavo.TSPS.Constants.SPRITE;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PickupFactory is static, so its spawn counters carry from one test to the next. Pickups are
 * made in a started game of HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupFactoryTest extends TestCase {
	
	GameScoreService instance;
	
	@Before
	public void setUp() {
		GameDriver.start();
		GameDriver.startRound();
		instance = GameScoreService.getInstance();
	}
	
	@After
	public void tearDown() throws Exception {
		instance.resetState();
	}
	
	@Test
	public void testGetNewPickupForType() {
		PickupCredentials pickupCredentials = new PickupCredentials(0, 0, SPRITE.KANYE_WEST, PickupType.KANYE);
		
		assertFalse(PickupFactory.getNewPickupForType(pickupCredentials) instanceof BonusPickup);
		
		assertTrue(PickupFactory.getNewPickupForType(pickupCredentials) instanceof PunishmentPickup);
	}

	/**
	 * Lists are compared only by their first element. The flag clears when a list starts with
	 * AUTOTUNE and the list before it did not.
	 */
	@Test
	public void testGetRandomizedPickupTypeList() {
		List<List<PickupType>> randomizedPickupTypesLists = new ArrayList<List<PickupType>>();
		
		for (int counter = 0; counter < 1000; counter++) {
			randomizedPickupTypesLists.add(PickupFactory.getRandomizedPickupTypeList());
		}
		
		boolean allRandomizedListsAreIdentical = true;
		
		List<PickupType> lastRandomizedPickupTypeList = randomizedPickupTypesLists.get(0);
		for (List<PickupType> randomizedPickupTypelist : randomizedPickupTypesLists) {
			if (randomizedPickupTypelist.get(0) == PickupType.AUTOTUNE && lastRandomizedPickupTypeList.get(0) != PickupType.AUTOTUNE) {
				allRandomizedListsAreIdentical = false;
			}
			lastRandomizedPickupTypeList = randomizedPickupTypelist;
		}
		
		assertFalse(allRandomizedListsAreIdentical);
	}

	/**
	 * Ten spawn rounds of a game must give more than two bonus and more than two punishment
	 * pickups, and five to nine pickups in total, on average over a thousand games, so that the
	 * random rolls cannot fail it.
	 */
	@Test
	public void testSpawnRandomizedPickup() {
		final int games = 1000;
		List<Pickup> randomizedPickups = new ArrayList<Pickup>();
		
		for (int game = 0; game < games; game++) {
			PickupFactory.resetSpawnCounters();
			for (int counter = 0; counter < 10; counter++) {
				randomizedPickups.addAll(PickupFactory.spawnRandomizedPickup());
			}
		}
		
		int bonusCount = 0;
		int punishmentCount = 0;
		for (Pickup pickup : randomizedPickups) {
			if (pickup instanceof BonusPickup) {
				bonusCount++;
			}
			if (pickup instanceof PunishmentPickup) {
				punishmentCount++;
			}
		}
		assertTrue(bonusCount > 2 * games);
		assertTrue(punishmentCount > 2 * games);
		assertTrue(randomizedPickups.size() < 10 * games);
		assertTrue(randomizedPickups.size() > 4 * games);
	}

}
