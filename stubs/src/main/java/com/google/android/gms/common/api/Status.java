/*
 * Stand-in for Play Games services' Status: status code 0 is success.
 */
package com.google.android.gms.common.api;

public final class Status {

	public static final Status SUCCESS = new Status(0);

	private final int statusCode;

	public Status(final int statusCode) {
		this.statusCode = statusCode;
	}

	public boolean isSuccess() {
		return statusCode == 0;
	}
}
