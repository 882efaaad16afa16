/*
 * Static helpers for the Google Play Games leaderboard, all reached through the GoogleApiClient
 * held by HomeActivity. Each call first checks that the client is connected and does nothing on
 * the service when it is not. The two retrieve methods wait on the PendingResult, so they block
 * the calling thread. Their outcome is logged through logStatus, where a null result means the
 * client was not connected.
 */
package com.vellavo.TSPS;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.vellavo.scottutils.ScottUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeaderboardUtils {
	
	private static final String LEADERBOARD_ID = Constants.LEADERBOARD_ID;
	
	public static GoogleApiClient getClient() {
		return HomeActivity.getSharedInstance().getGoogleHighScoresApiClient();
	}
	
	public static void displayGoogleLeaderboard() {
		// When not connected, the leaderboard screen is simply not opened.
		if (getClient().isConnected()) {
            HomeActivity.getSharedInstance().startActivityForResult(Games.Leaderboards.getLeaderboardIntent(HomeActivity.getSharedInstance().getGoogleHighScoresApiClient(), LEADERBOARD_ID), 9002);
        }
	}
	
	// Blocks until the result arrives
	public static LeaderboardScore retrieveGoogleScoreForPlayer() {
		Leaderboards.LoadPlayerScoreResult response = null;
		
		ScottUtils.log("Attempting to retrieve leaderboard single player score", false);
        if (getClient().isConnected()) {
        	// The two zeros are the time span and collection arguments of the load call.
        	PendingResult<Leaderboards.LoadPlayerScoreResult> scoreResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getClient(),
        			LEADERBOARD_ID, 0, 0);
        	response = scoreResult.await();
        }
        logStatus(response);
        // Null is returned when the client was not connected, because no response was loaded.
        return (response != null) ? response.getScore() : null;
	}
	
	// Blocks until the result arrives
	public static List<Float> retrieveListOfGoogleScoresForPlayer(int TIME_SPAN) {
		// Loads up to 25 scores centred on the player, forcing a reload. Each score is its raw
		// value, since the display string is formatted. When not connected, the list comes back
		// empty.
		Leaderboards.LoadScoresResult response = null;
		
		ScottUtils.log("Attempting to retrieve leaderboard list of player scores", false);
		List<Float> scoresList = new ArrayList<Float>();
        if (getClient().isConnected()) {
        	PendingResult<Leaderboards.LoadScoresResult> scoreResult = Games.Leaderboards.loadPlayerCenteredScores(getClient(),
        			LEADERBOARD_ID, TIME_SPAN, 1, 25, true);
        	response = scoreResult.await();
        	
        	// The response is read without a status check, so a failed load is only shown by the
        	// success flag that logStatus logs afterward.
        	Iterator<LeaderboardScore> tempIterator = response.getScores().iterator();
        	while (tempIterator.hasNext()) {
        		// The raw score is a long and is cast to float, so values above 16,777,216 may be
        		// rounded to the nearest float.
        		scoresList.add((float) tempIterator.next().getRawScore());
        	}
        }
        logStatus(response);
        return scoresList;
	}
	
	public static Leaderboards.SubmitScoreResult logScoreToGooglePlay() {
		Leaderboards.SubmitScoreResult scoreResult = null;
		
		ScottUtils.log("Attempting to log score to leaderboard of " + GameScoreService.getInstance().getScore(), false);
        // The score is cast to int, dropping any fraction, so 1234.9 is submitted as 1234. The
        // submit call's PendingResult is not awaited, and scoreResult is not assigned.
        if (HomeActivity.getSharedInstance().getGoogleHighScoresApiClient().isConnected()) {
        	Games.Leaderboards.submitScore(getClient(),
            		LEADERBOARD_ID,
            		(int) GameScoreService.getInstance().getScore());
        }
        return scoreResult;
	}
	
	/**
	 * A null response stands for "not connected"; otherwise the response status reports whether
	 * the load succeeded.
	 */
	private static void logStatus(Result response) {
		if(response == null) {
			ScottUtils.log("Google play services not connected", false);
		}
		else {
			ScottUtils.log("Google play services were connected. Success? " + response.getStatus().isSuccess(), false);
		}
	}
}
