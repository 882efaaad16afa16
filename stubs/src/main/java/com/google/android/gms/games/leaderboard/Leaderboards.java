/*
 * Stand-in for Play Games services' Leaderboards. A game's server is not rebuilt: the scores
 * submitted are kept in memory for each leaderboard id, of this one player, in every time span and
 * collection, and the loads read them back, best first.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Leaderboards {

	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	private final Map<String, List<Long>> submittedScores = new HashMap<String, List<Long>>();

	public Intent getLeaderboardIntent(final GoogleApiClient client, final String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	/**
	 * Scores are kept only in this object's memory, for every time span at once. Play Games
	 * services sends them to its server instead.
	 */
	public void submitScore(final GoogleApiClient client, final String leaderboardId, final long score) {
		if (!submittedScores.containsKey(leaderboardId)) {
			submittedScores.put(leaderboardId, new ArrayList<Long>());
		}
		submittedScores.get(leaderboardId).add(score);
	}

	/**
	 * The player's score is the best one submitted, or null when none was.
	 */
	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(final GoogleApiClient client, final String leaderboardId, final int span, final int leaderboardCollection) {
		return new PendingResult<LoadPlayerScoreResult>(new LoadResult(bestScores(leaderboardId, 1)));
	}

	/**
	 * This stub returns the best maxResults scores, where Play Games services returns the scores
	 * around the player's own rank. It ignores span, leaderboardCollection and forceReload, and
	 * every load reports Status.SUCCESS.
	 */
	public PendingResult<LoadScoresResult> loadPlayerCenteredScores(final GoogleApiClient client, final String leaderboardId, final int span, final int leaderboardCollection, final int maxResults, final boolean forceReload) {
		return new PendingResult<LoadScoresResult>(new LoadResult(bestScores(leaderboardId, maxResults)));
	}

	private List<LeaderboardScore> bestScores(final String leaderboardId, final int maxResults) {
		final List<Long> scores = new ArrayList<Long>();
		if (submittedScores.containsKey(leaderboardId)) {
			scores.addAll(submittedScores.get(leaderboardId));
		}
		Collections.sort(scores, Collections.reverseOrder());
		final List<LeaderboardScore> result = new ArrayList<LeaderboardScore>();
		for (final Long score : scores.subList(0, Math.min(maxResults, scores.size()))) {
			result.add(new LeaderboardScore(score));
		}
		return result;
	}

	public interface LoadPlayerScoreResult extends Result {

		LeaderboardScore getScore();
	}

	public interface LoadScoresResult extends Result {

		List<LeaderboardScore> getScores();
	}

	public interface SubmitScoreResult extends Result {
	}

	private static final class LoadResult implements LoadPlayerScoreResult, LoadScoresResult {

		private final List<LeaderboardScore> scores;

		LoadResult(final List<LeaderboardScore> scores) {
			this.scores = scores;
		}

		@Override
		public Status getStatus() {
			return Status.SUCCESS;
		}

		@Override
		public LeaderboardScore getScore() {
			return scores.isEmpty() ? null : scores.get(0);
		}

		@Override
		public List<LeaderboardScore> getScores() {
			return scores;
		}
	}
}
