/*
 * Stand-in for Play Games services' PendingResult. The stand-in answers at once, so await()
 * returns the result without blocking.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R extends Result> {

	private final R result;

	public PendingResult(final R result) {
		this.result = result;
	}

	public R await() {
		return result;
	}
}
