/*
 * Checks two rules of the Player in a started HomeActivity: a tilt toward the top-left stops the
 * player at the screen's edge, and its score is logged at most once until resetState is called.
 */
package com.vellavo.TSPS;

import static org.junit.Assert.assertEquals;

import com.vellavo.scottutils.DatabaseAccessor;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	@Test
	public void tiltStopsAtTheTopLeftCorner() {
		GameDriver.start();
		GameDriver.holdPickups();
		GameDriver.startRound();

		// This tilt moves the player toward the top-left corner; after a second, its position is
		// clamped at 0, 0.
		GameDriver.tilt(1.5f, -5, 0);
		GameDriver.run(1);

		Sprite player = HomeActivity.getScene().getPlayer().getSprite();
		assertEquals(0, player.getX(), 0);
		assertEquals(0, player.getY(), 0);
	}

	@Test
	public void theScoreIsLoggedOnceARound() {
		GameDriver.start();
		Player player = HomeActivity.getScene().getPlayer();
		int scores = DatabaseAccessor.getInstance().getTopScores(Integer.MAX_VALUE).size();

		player.logScore();
		// The second call adds no row; the player logs once per round.
		player.logScore();
		assertEquals(scores + 1, DatabaseAccessor.getInstance().getTopScores(Integer.MAX_VALUE).size());

		// resetState starts a new round, which lets the next log add a row.
		player.resetState();
		player.logScore();
		assertEquals(scores + 2, DatabaseAccessor.getInstance().getTopScores(Integer.MAX_VALUE).size());
	}
}
