/*
 * Stand-in for Play Games services' Result: what a call answers, with its status.
 */
package com.google.android.gms.common.api;

public interface Result {

	Status getStatus();
}
