package com.vellavo.TSPS;

/**
 * Class for pickup items that immediately end the current game when hit.
 *
 */
public class GameOverPickup extends Pickup {

    public GameOverPickup(final PickupCredentials pickupCredentials) {
        super(pickupCredentials);
    }

    /**
     * Ends the game through the activity and leaves the score itself unchanged.
     */
    @Override
    public void applyPickup() {
        GameScoreService.getInstance().applyGameOverPickup();
    }

}
