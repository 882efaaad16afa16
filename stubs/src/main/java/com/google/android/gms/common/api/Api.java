/*
 * Stand-in for Play Games services' Api: names a service that a client is built for.
 */
package com.google.android.gms.common.api;

public final class Api {
}
