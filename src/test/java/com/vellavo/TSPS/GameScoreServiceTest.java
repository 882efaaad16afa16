/*
 * Unit tests for the GameScoreService singleton, tracing the score through onUpdate, bonus and
 * punishment pickups, and resetState. All tests share one instance, so tearDown calls resetState
 * to restore score, rate, punishment count, pause and update counter. Running is not reset, so
 * each test that needs updates sets it itself. Because resetState sets the update counter to
 * INCREMENT_SKIPPER, the first running update after a reset adds the rate at once.
 */
package com.vellavo.TSPS;

import junit.framework.TestCase;

public class GameScoreServiceTest extends TestCase {

    GameScoreService instance;

    @Override
    protected void tearDown() throws Exception {
        this.instance.resetState();
    }

    public void testInitialization() {
        this.instance = GameScoreService.getInstance();
        assertEquals(this.instance.getScore(), 0f);
    }

    public void testResetState() {
        this.instance = GameScoreService.getInstance();
        assertEquals(this.instance.getScore(), 0f);
        // A bonus at a zero rate sets the rate to 1 and adds 10; the first running update then
        // adds 1 more, giving 11.
        this.instance.applyBonusPickup();
        this.instance.setRunning(true);
        this.instance.onUpdate();
        assertTrue(this.instance.getScore() != 0f);
        this.instance.resetState();
        assertEquals(this.instance.getScore(), 0f);
    }

    public void testOnUpdate() {
        this.instance = GameScoreService.getInstance();

        // test not running
        this.instance.setRunning(false);
        assertEquals(this.instance.getScore(), 0f);
        this.instance.onUpdate();
        assertEquals(this.instance.getScore(), 0f);

        // test running
        this.instance.setRunning(true);
        assertEquals(this.instance.getScore(), 0f);
        // BASE_INCREMENT_AMOUNT_PER_UPDATE and INCREMENT_AMOUNT_INCREMENT are both 0, so every add
        // here is 0 and the score stays 0. The timing still runs: this update adds at once, the
        // next five only raise the counter to 5, and the sixth adds again.
        this.instance.onUpdate();
        float score = 0;
        assertEquals(score, this.instance.getScore());
        for (int i = 0; i < GameScoreService.INCREMENT_SKIPPER; i++) {
            this.instance.onUpdate();
            assertEquals(this.instance.getScore(), score);
        }
        this.instance.onUpdate();
        score += GameScoreService.BASE_INCREMENT_AMOUNT_PER_UPDATE;
        assertEquals(score, this.instance.getScore());
        for (int i = 0; i < GameScoreService.INCREMENT_SKIPPER; i++) {
            this.instance.onUpdate();
            assertEquals(this.instance.getScore(), score);
        }
        this.instance.onUpdate();
        score += GameScoreService.BASE_INCREMENT_AMOUNT_PER_UPDATE
                + GameScoreService.INCREMENT_AMOUNT_INCREMENT;
        assertEquals(score, this.instance.getScore());

        // test not running after running
        this.instance.setRunning(false);
        for (int i = 0; i < 10; i++) {
            this.instance.onUpdate();
            assertEquals(this.instance.getScore(), score);
        }
    }

    public void testAddBonus() {
        this.instance = GameScoreService.getInstance();
        float score = this.instance.getScore();
        // Each bonus pays the multiplier times the rate it ramps to: 1, then 2.
        this.instance.applyBonusPickup();
        score += 1 * GameScoreService.BONUS_INCREMENT_AMOUNT_MULTIPLIER;
        assertEquals(this.instance.getScore(), score);
        this.instance.applyBonusPickup();
        score += 2 * GameScoreService.BONUS_INCREMENT_AMOUNT_MULTIPLIER;
        assertEquals(score, this.instance.getScore());
    }

    public void testBonusRateRampsByOneUpToFiveThenGrows() {
        this.instance = GameScoreService.getInstance();
        this.instance.setRunning(true);
        // The rate rises by 1 up to 5, then (5 + 5) * 1.12 = 11.2 and (11.2 + 5) * 1.12 = 18.144;
        // resetScore leaves the rate alone, so each bonus builds on the last.
        float[] rates = { 1, 2, 3, 4, 5, 11.2f, 18.144f };
        for (float rate : rates) {
            this.instance.resetScore();
            this.instance.applyBonusPickup();
            // Of these six updates only the first adds, because the counter stands at
            // INCREMENT_SKIPPER; the score is then the bonus 10 * rate plus one rate, which is
            // rate * 11.
            for (int i = 0; i <= GameScoreService.INCREMENT_SKIPPER; i++) {
                this.instance.onUpdate();
            }
            assertEquals(rate * (1 + GameScoreService.BONUS_INCREMENT_AMOUNT_MULTIPLIER), this.instance.getScore(), 0.01f);
        }
    }

    public void testPunishmentPausesScoringForItsUpdates() {
        this.instance = GameScoreService.getInstance();
        this.instance.setRunning(true);
        this.instance.applyBonusPickup();
        this.instance.applyPunishmentPickup();
        // The punishment sets a 200-update pause that each of these updates only counts down, so
        // the score stays at the bonus of 10; the next update then adds the rate of 1.
        for (int i = 0; i < GameScoreService.PUNISHMENT_UPDATE_AMOUNT; i++) {
            this.instance.onUpdate();
        }
        float bonus = GameScoreService.BONUS_INCREMENT_AMOUNT_MULTIPLIER;
        assertEquals(bonus, this.instance.getScore());
        this.instance.onUpdate();
        assertEquals(bonus + 1, this.instance.getScore());
    }

    public void testAddPunishment() {
        this.instance = GameScoreService.getInstance();
        this.instance.setRunning(true);
        float score = this.instance.getScore();
        this.instance.applyPunishmentPickup();
        for (int i = 0; i < GameScoreService.PUNISHMENT_UPDATE_AMOUNT; i++) {
            this.instance.onUpdate();
            assertEquals(score, this.instance.getScore());
        }
        this.instance.onUpdate();
        score += GameScoreService.BASE_INCREMENT_AMOUNT_PER_UPDATE + GameScoreService.INCREMENT_AMOUNT_INCREMENT;
        assertEquals(score, this.instance.getScore());
        this.instance.applyPunishmentPickup();
        // After the first add the counter is 0, so the 200 paused updates are followed by five
        // that only raise it, and the 206th update adds the zero rate.
        for (int i = 0; i < GameScoreService.PUNISHMENT_UPDATE_AMOUNT + GameScoreService.INCREMENT_SKIPPER; i++) {
            this.instance.onUpdate();
            assertEquals(score, this.instance.getScore());
        }
        this.instance.onUpdate();
        score += GameScoreService.BASE_INCREMENT_AMOUNT_PER_UPDATE + GameScoreService.INCREMENT_AMOUNT_INCREMENT;
        assertEquals(this.instance.getScore(), score);
    }
}
