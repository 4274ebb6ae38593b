/*
 * Collects app id data for a given manager and context by delegating to AppIdDataManager.
 * Execution passes through LogSafeRunner, and any failure is routed to ErrorReporter.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.internal.utils.LogSafeRunnable;

import errors.ErrorReporter;

public final class AppIdCollector implements LogSafeRunnable {
    public final Context context;
    public final AppIdDataManager manager;

    public AppIdCollector(AppIdDataManager appIdDataManager, Context context) {
        this.manager = appIdDataManager;
        this.context = context;
    }

    @Override // io.bidmachine.internal.utils.LogSafeRunnable
    public final void onRun() {
        AppIdDataManager.collectAppIdData(this.manager, this.context);
    }

    @Override // io.bidmachine.internal.utils.LogSafeRunnable
    public final void onThrows(Throwable throwable) throws Throwable {
        ErrorReporter.handle(this, throwable);
    }

    /**
     * Execution goes through LogSafeRunner rather than calling onRun directly; onThrows hands
     * failures to ErrorReporter with this runnable as context.
     */
    @Override // io.bidmachine.internal.utils.LogSafeRunnable
    public final void run() {
        io.bidmachine.utils.LogSafeRunner.run(this);
    }
}
