/*
 * Pickup whose applyPickup hands the punishment to the shared GameScoreService instance.
 */
package com.vellavo.TSPS;

public class PunishmentPickup extends Pickup {

	public PunishmentPickup(PickupCredentials pickupCredentials) {
		super(pickupCredentials);
	}

	@Override
	public void applyPickup() {
		GameScoreService.getInstance().applyPunishmentPickup();
	}
}
