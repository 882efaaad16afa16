/*
 * Stand-in for Play Games services' Achievements. A game's server is not rebuilt: the achievements
 * unlocked are kept in memory by id.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashSet;
import java.util.Set;

public final class Achievements {

	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	private final Set<String> unlockedIds = new HashSet<String>();

	public void unlock(final GoogleApiClient client, final String achievementId) {
		unlockedIds.add(achievementId);
	}

	public boolean isUnlocked(final String achievementId) {
		return unlockedIds.contains(achievementId);
	}

	public Intent getAchievementsIntent(final GoogleApiClient client) {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}
}
