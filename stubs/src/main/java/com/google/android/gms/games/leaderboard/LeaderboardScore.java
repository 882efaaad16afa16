/*
 * Stand-in for Play Games services' LeaderboardScore: one score of a leaderboard.
 */
package com.google.android.gms.games.leaderboard;

import java.text.NumberFormat;

public final class LeaderboardScore {

	private final long rawScore;

	LeaderboardScore(final long rawScore) {
		this.rawScore = rawScore;
	}

	public long getRawScore() {
		return rawScore;
	}

	/**
	 * The score as text with grouping, e.g. "1,234"; a leaderboard with a format would add its units.
	 */
	public String getDisplayScore() {
		return NumberFormat.getIntegerInstance().format(rawScore);
	}
}
