package com.vellavo.TSPS;

/**
 * Class for pickup items that increase the player's score when hit.
 *
 */
public class BonusPickup extends Pickup {

    public BonusPickup(final PickupCredentials pickupCredentials) {
        super(pickupCredentials);
    }

    /**
     * Raises the shared service's per-update rate and adds any bonus.
     */
    @Override
    public void applyPickup() {
        GameScoreService.getInstance().applyBonusPickup();
    }

}
