/*
 * Stand-in for Play Games services' LeaderboardScore: one score of a leaderboard.
 */
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {

	private final long rawScore;

	LeaderboardScore(final long rawScore) {
		this.rawScore = rawScore;
	}

	/**
	 * The score as text, e.g. "1234"; a leaderboard with a format would add its units.
	 */
	public String getDisplayScore() {
		return Long.toString(rawScore);
	}
}
