package com.vellavo.TSPS;

import com.vellavo.TSPS.Constants.PickupType;
import com.vellavo.TSPS.Constants.SPRITE;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 * PickupFactory is static, so its spawn counters carry from one test to the next.
 */
public class PickupFactoryTest extends TestCase {
	
	GameScoreService instance;
	
	protected void tearDown() throws Exception {
		instance.resetState();
	}
	
	public void testGetNewPickupForType() {
		PickupCredentials pickupCredentials = new PickupCredentials(0, 0, SPRITE.KANYE_WEST, PickupType.KANYE);
		
		assertTrue(PickupFactory.getNewPickupForType(pickupCredentials) instanceof BonusPickup);
		
		assertTrue(PickupFactory.getNewPickupForType(pickupCredentials) instanceof PunishmentPickup);
	}

	/**
	 * Lists are compared only by their first element. The flag clears when a list starts with
	 * AUTOTUNE and the list before it did not.
	 */
	public void testGetRandomizedPickupTypeList() {
		List<List<PickupType>> randomizedPickupTypesLists = new ArrayList<List<PickupType>>();
		
		for (int counter = 0; counter < 10; counter++) {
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
	 * Ten spawn rounds must give more than two bonus and more than two punishment pickups, and
	 * five to nine pickups in total. The outcome depends on the spawn chances and the random
	 * rolls.
	 */
	public void testSpawnRandomizedPickup() {
		List<Pickup> randomizedPickups = new ArrayList<Pickup>();
		
		for (int counter = 0; counter < 10; counter++) {
			randomizedPickups.addAll(PickupFactory.spawnRandomizedPickup());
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
		assertTrue(bonusCount > 2);
		assertTrue(punishmentCount > 2);
		assertTrue(randomizedPickups.size() < 10);
		assertTrue(randomizedPickups.size() > 4);
	}

}
