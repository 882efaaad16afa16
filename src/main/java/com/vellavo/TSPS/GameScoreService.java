package com.vellavo.TSPS;

/**
 * Singleton that keeps score logic together
 *
 */
public class GameScoreService {

    public static final int INCREMENT_AMOUNT_INCREMENT = 0;
    public static final int BASE_INCREMENT_AMOUNT_PER_UPDATE = 0;
    public static final int BONUS_INCREMENT_AMOUNT_MULTIPLIER = 10;

    /**
     * How many updates to wait before incrementing our score
     */
    public static final int INCREMENT_SKIPPER = 5;
    public static final int PUNISHMENT_UPDATE_AMOUNT = 200;
    private static GameScoreService instance = null;
    private float score;
    private float punishmentPickups;
    private float incrementAmountPerUpdate;

    /**
     * Increment score every n updates (n = incrementSkipper)
     * This slows down the incrementing of the score.
     */
    private int updatesSinceLastScoreUpdate;

    /**
     * Stop incrementing score for this many more updates (this happens right
     * after we pick up a punishment)
     */
    private int pauseIncrementingForUpdates;
    private boolean running = false;

    private GameScoreService() {
        this.resetState();
    }

    /**
     * Singleton pattern
     *
     * @return the shared instance
     */
    public static GameScoreService getInstance() {
        // Created lazily on the first call. The same instance and its state persist until
        // resetState.
        if (instance == null) {
            instance = new GameScoreService();
        }

        // NOTE: we don't reset the score here (we'd probably want to reset the
        // score when the map loads - during a level change).

        return instance;
    }

    /**
     * Update the total of the ongoing score every [updateSkipper] updates
     */
    public void onUpdate() {
        if (running) {
            // While paused, only the pause count drops. The skip counter does not advance, so the
            // wait resumes where it stopped.
            if (this.getPausingForUpdates()) {
                pauseIncrementingForUpdates--;
            } else {
                // resetState primes the counter to INCREMENT_SKIPPER, so the first running update
                // scores. After that, one update in every 6 scores (updates 1, 7, 13...).
                if (updatesSinceLastScoreUpdate >= INCREMENT_SKIPPER) {
                    incrementAmountPerUpdate += INCREMENT_AMOUNT_INCREMENT;
                    score += incrementAmountPerUpdate;
                    updatesSinceLastScoreUpdate = 0;

                    // Thresholds are checked only on scoring updates, and the unlock is called
                    // again on each scoring update past the threshold.
                    if (score >= 10000) {
                        HomeActivity.getSharedInstance().unlockAchievement(R.string.achievement_fat_stacks);
                    }

                    if (score >= 1000000) {
                        HomeActivity.getSharedInstance().unlockAchievement(R.string.achievement_millionaire);
                    }

                    if (score >= 1000000000) {
                        HomeActivity.getSharedInstance().unlockAchievement(R.string.achievement_billionaire);
                    }

                    if (score >= 1000000000000f) {
                        HomeActivity.getSharedInstance().unlockAchievement(R.string.achievement_trillionaire);
                    }

                    if (score >= 100000 && punishmentPickups == 0) {
                        HomeActivity.getSharedInstance().unlockAchievement(R.string.achievement_so_clean);
                    }
                } else {
                    updatesSinceLastScoreUpdate++;
                }
            }
        }
    }

    public void applyBonusPickup() {
        // The rate ramps 0 → 1 → ... → 5, then becomes (rate + 5) * 1.12, so 5 becomes 11.2 and
        // then 18.144.
        if (incrementAmountPerUpdate == 0) {
            incrementAmountPerUpdate = 1;
        } else if (incrementAmountPerUpdate < 5) {
            incrementAmountPerUpdate += 1;
        } else {
            incrementAmountPerUpdate += 5;
            incrementAmountPerUpdate *= 1.12f;
        }

        // The bonus pays ten times the rate after the ramp above.
        score += BONUS_INCREMENT_AMOUNT_MULTIPLIER * incrementAmountPerUpdate;
    }

    public void applyPunishmentPickup() {
        punishmentPickups++;

        // Called on the 20th punishment and on each one after it.
        if (punishmentPickups >= 20) {
            HomeActivity.getSharedInstance().unlockAchievement(R.string.achievement_all_day_ye);
        }

        // Sets the pause to 200 rather than adding to it, so punishments in a row do not stack.
        pauseForUpdates();
    }

    public void applyGameOverPickup() {
        HomeActivity.getSharedInstance().exitGame();
    }

    private void pauseForUpdates() {
        this.pauseIncrementingForUpdates = PUNISHMENT_UPDATE_AMOUNT;
    }

    /**
     * Clears only the score. The rate, counters, pause and running flag stay as they are.
     */
    public void resetScore() {
        score = 0;
    }

    public void setRunning(final boolean running) {
        this.running = running;
    }

    /**
     * Resets this service to levelloadstart state
     */
    public void resetState() {
        score = 0;
        punishmentPickups = 0;
        incrementAmountPerUpdate = BASE_INCREMENT_AMOUNT_PER_UPDATE;
        updatesSinceLastScoreUpdate = INCREMENT_SKIPPER;
        pauseIncrementingForUpdates = 0;
    }

    public float getScore() {
        return score;
    }

    /**
     * @return true if we have just picked up a punishment (and are skipping
     * updates)
     */
    public boolean getPausingForUpdates() {
        return pauseIncrementingForUpdates > 0;
    }

}
