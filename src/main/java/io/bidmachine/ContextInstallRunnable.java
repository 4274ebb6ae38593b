/*
 * Runnable that keeps an Android Context and, in onRun, passes it to InstallInfoProvider.a; run
 * does not call onRun itself but hands this object to io.bidmachine.utils.a_2.a.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.internal.utils.LogSafeRunnable;

import reporting.ErrorReporter;

public final class ContextInstallRunnable implements LogSafeRunnable {

    public final Context context;

    public ContextInstallRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void onRun() {
        InstallInfoProvider.a(context);
    }

    @Override
    public final void onThrows(Throwable th) throws Throwable {
        // Reports the throwable together with this runnable through ErrorReporter.a.
        ErrorReporter.a(this, th);
    }

    @Override
    public final void run() {
        io.bidmachine.utils.a_2.a(this);
    }
}
