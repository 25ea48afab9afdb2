/*
 * Stand-in for Google Play services (com.google.android.gms.common.api): the type of a result
 * still to come. The code only declares fields of it.
 */
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {
}
