/*
 * Stand-in for Play Games services' GoogleApiClient. Sign-in is not rebuilt: connecting always
 * succeeds at once and calls the connection callback, and disconnecting ends the connection.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class GoogleApiClient {

	private final ConnectionCallbacks connectionCallbacks;
	private boolean connected = false;

	private GoogleApiClient(final ConnectionCallbacks connectionCallbacks) {
		this.connectionCallbacks = connectionCallbacks;
	}

	public void connect() {
		connected = true;
		if (connectionCallbacks != null) {
			connectionCallbacks.onConnected(null);
		}
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public interface ConnectionCallbacks {

		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public static final class Builder {

		private ConnectionCallbacks connectionCallbacks;

		public Builder(final Context context) {
		}

		public Builder addApi(final Api api) {
			return this;
		}

		public Builder addConnectionCallbacks(final ConnectionCallbacks connectionCallbacks) {
			this.connectionCallbacks = connectionCallbacks;
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(connectionCallbacks);
		}
	}
}
