/*
 * Stand-in for Play services' Task (not served): a pending or finished piece of work. Called
 * members only.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    /** True when the task finished and was neither cancelled nor failed. */
    public abstract boolean isSuccessful();
}
