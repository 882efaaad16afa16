/*
 * Rolls which pickups appear on a spawn tick and builds them, keeping a per-type spawn count that
 * Utils reads back to raise spawn chances and fall speed. spawnRandomizedPickup gives each chosen
 * type a position and sprite, wraps them in PickupCredentials and hands them to
 * getNewPickupForType, which picks the Pickup subclass. The counters are static and persist across
 * rounds until resetSpawnCounters is called.
 */
package com.vellavo.TSPS;

import com.vellavo.TSPS.Constants.PickupType;
import com.vellavo.TSPS.Constants.SPRITE;
import com.vellavo.scottutils.ScottUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PickupFactory {
	private static Map<PickupType, Integer> spawnCounters = new HashMap<PickupType, Integer>();
	
	public static List<Pickup> spawnRandomizedPickup() {
		// One roll serves every type, so with a roll of 0.3 each type whose chance exceeds 0.3
		// spawns in the same call.
		float random = (float) Math.random();
		List<Pickup> newPickups = new ArrayList<Pickup>();
		for (PickupType pickupType : PickupType.values()) {
			if (Utils.getSpawnChanceForPickupType(pickupType) > random) {
				float pickupPositionX = new Random().nextInt(Constants.PICKUP_SPAWN_X_RANGE);
				float pickupPositionY = 0;
				SPRITE sprite = ScottUtils.getRandomFromList(pickupType.IS_BONUS ? Constants.bonusSprites.toArray(new SPRITE[0]) : Constants.punishmentSprites.toArray(new SPRITE[0]));
				if (pickupType == PickupType.OLDNESS) {
					sprite = SPRITE.OLDNESS;
				}
				PickupCredentials pickupCredentials = new PickupCredentials(pickupPositionX, pickupPositionY, sprite, pickupType);
				// The first spawn of a type stores 0 and each later one adds 1, so three spawns
				// leave a count of 2.
				spawnCounters.put(pickupType, spawnCounters.get(pickupType) != null ? spawnCounters.get(pickupType) + 1 : 0);
				newPickups.add(getNewPickupForType(pickupCredentials));
			}
		}
		
		return newPickups;
	}
	
	public static List<PickupType> getRandomizedPickupTypeList() {
		List<PickupType> pickupTypeList = Arrays.asList(PickupType.values());
		Collections.shuffle(pickupTypeList, new Random(System.nanoTime()));
		return pickupTypeList;
	}
	
	public static Pickup getNewPickupForType(PickupCredentials pickupCredentials) {
		// OLDNESS is tested before IS_BONUS, so it always yields a GameOverPickup whatever its
		// bonus flag.
		return pickupCredentials.PICKUP_TYPE == PickupType.OLDNESS ? new GameOverPickup(pickupCredentials) :
			   (pickupCredentials.PICKUP_TYPE.IS_BONUS ? new BonusPickup(pickupCredentials) : new PunishmentPickup(pickupCredentials));
	}
	
	public static int getSpawnCounterForType(PickupType pickupType) {
		Integer spawnCounter = spawnCounters.get(pickupType);
		if (spawnCounter == null) {
			spawnCounter = 0;
		}
		return spawnCounter;
	}
	
	public static void resetSpawnCounters() {
		spawnCounters = new HashMap<PickupType, Integer>();
	}
}
