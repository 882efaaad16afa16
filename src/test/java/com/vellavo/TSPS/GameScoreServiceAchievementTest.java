/*
 * Unlocks achievements by calling GameScoreService directly instead of playing, with HomeActivity
 * started so that unlocks go through its games client. setUp resets the service and marks it
 * running, so each test begins from a zero score. The tests then check each achievement at its
 * threshold, and check that none unlocks while signed out.
 */
package com.vellavo.TSPS;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Achievements unlocked through HomeActivity at their thresholds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScoreServiceAchievementTest {

	private HomeActivity activity;
	private GameScoreService service;

	@Before
	public void setUp() {
		activity = GameDriver.start();
		service = GameScoreService.getInstance();
		// The service is shared across tests, so it is reset before each one.
		service.resetState();
		service.setRunning(true);
	}

	private boolean unlocked(int achievement) {
		return Games.Achievements.isUnlocked(activity.getString(achievement));
	}

	@Test
	public void noAchievementWhileSignedOut() {
		activity.unlockAchievement(R.string.achievement_trillionaire);
		assertFalse(unlocked(R.string.achievement_trillionaire));
	}

	@Test
	public void theTwentiethPunishmentUnlocksAllDayYe() {
		// Sign-in connects at once under the test runner, so the unlocks that follow can reach the
		// client.
		activity.signIn();
		for (int i = 0; i < 19; i++) {
			service.applyPunishmentPickup();
		}
		assertFalse(unlocked(R.string.achievement_all_day_ye));
		service.applyPunishmentPickup();
		assertTrue(unlocked(R.string.achievement_all_day_ye));
	}

	@Test
	public void aHundredThousandWithoutPunishmentIsSoClean() {
		activity.signIn();
		// Only bonuses are applied, with onUpdate adding to the score, so the score reaches 100000
		// without any punishment.
		while (service.getScore() < 100000) {
			service.applyBonusPickup();
			service.onUpdate();
		}
		assertTrue(unlocked(R.string.achievement_so_clean));
	}
}
