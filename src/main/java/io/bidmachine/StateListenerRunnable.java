/*
 * Runnable that captures a state listener and an int state and delivers both to the static
 * StateListener.a from onRun; run passes this object to io.bidmachine.utils.a_2.a instead of
 * calling onRun directly.
 */
package io.bidmachine;

import io.bidmachine.internal.utils.LogSafeRunnable;

import reporting.ErrorReporter;

public final class StateListenerRunnable implements LogSafeRunnable {

    public final InstallInfoProvider.Retriever.StateListener listener;

    public final int state;

    public StateListenerRunnable(InstallInfoProvider.Retriever.StateListener stateListener, int i) {
        listener = stateListener;
        state = i;
    }

    @Override
    public final void onRun() {
        InstallInfoProvider.Retriever.StateListener.a(listener, state);
    }

    @Override
    public final void onThrows(Throwable th) throws Throwable {
        // The throwable is forwarded with this runnable to ErrorReporter.a, and the throws clause
        // lets that call propagate.
        ErrorReporter.a(this, th);
    }

    @Override
    public final void run() {
        io.bidmachine.utils.a_2.a(this);
    }
}
