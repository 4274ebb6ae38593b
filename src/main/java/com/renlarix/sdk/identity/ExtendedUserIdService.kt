/*
 * Holds the SDK's extended user-id providers, sends SDK state signals to them and reports their id
 * changes to the targeting listener. Init builds the providers, applies direct ids stored before
 * init, and sends SDK_INIT at once. Later signals collect in a shared set and go out together
 * after 100 ms without new calls. Background and foreground events reach only providers that
 * implement ApplicationLifecycle.
 */
package com.renlarix.sdk.identity

import android.os.Handler
import com.renlarix.sdk.AppLifecycleHelper
import com.renlarix.sdk.RenlaRixTargetingData
import com.renlarix.sdk.Utils
import com.renlarix.sdk.identity.impl.FabrickProvider
import com.renlarix.sdk.identity.impl.LiveRampIdProvider
import com.renlarix.sdk.service.RenlaRixService
import kotlin.reflect.KClass

object ExtendedUserIdService : RenlaRixService() {
    private var initialized: Boolean = false
    val handler: Handler = Utils.getHandler()

    // Debounced delivery of the collected update signals to all providers
    private val sdkStateChangedDebouceTask = Runnable { callSdkStateChangedOnProviders() }
    private val providers = mutableListOf<ExtendedUserIdProvider>()
    /**
     * Holds direct ids given before init, keyed by the exact requested class; entries stay until
     * resetImpl.
     */
    private val awaitingDirectUserIdsMap: MutableMap<KClass<*>, String?> = mutableMapOf()
    /**
     * Duplicate signals merge, so three SDK_INIT calls within 100 ms reach providers as one.
     */
    private val awaitingUpdateSignals = mutableSetOf<IdentifierUpdateSignal>()

    private val activityLifecycleObserver = object : AppLifecycleHelper.ActivityLifecycleObserver() {
        override fun onApplicationInBackground() {
            providers.forEach { provider ->
                if (provider is ApplicationLifecycle)
                    provider.onApplicationInBackground()
            }
        }

        override fun onApplicationInForeground() {
            providers.forEach { provider ->
                if (provider is ApplicationLifecycle)
                    provider.onApplicationInForeground()
            }
        }
    }

    private fun applyAwaitingDirectUserIdValues() {
        providers.forEach { provider ->
            val directValue = awaitingDirectUserIdsMap[provider::class] ?: return@forEach
            provider.directUserIdValue = directValue
        }
    }

    internal fun callSdkStateChangedOnProviders() {
        for (provider in providers) {
            provider.handleSdkStateChanged(awaitingUpdateSignals)
        }
        // This runs after every provider has received the same set, so each delivery holds only
        // the signals queued since the previous one.
        awaitingUpdateSignals.clear()
    }

    @JvmStatic
    fun getIdsAsHttpParams(): Map<String, String> {
        return providers
            .filterWithEnabledVendors()
            .toHttpParams()
    }

    private fun <T> getProviderByClass(kc: KClass<T>): T? where T : ExtendedUserIdProvider {
        // Unlike the awaiting map, this also matches subclasses; the first matching provider in
        // insertion order wins.
        val result = providers.firstOrNull { provider -> kc.isInstance(provider) }
        return (result as? T)
    }

    @JvmStatic
    fun handleSdkStateChanged(signal: IdentifierUpdateSignal) {
        handleSdkStateChanged(setOf(signal))
    }

    @JvmStatic
    fun handleSdkStateChanged(signals: Set<IdentifierUpdateSignal>) {
        handleSdkStateChanged(signals, true)
    }

    private fun handleSdkStateChanged(signals: Set<IdentifierUpdateSignal>, withDelay: Boolean = true) {
        // Cancelling before posting restarts the 100 ms window, so a steady stream of signals
        // delays delivery until the calls pause.
        handler.removeCallbacks(sdkStateChangedDebouceTask)
        awaitingUpdateSignals.addAll(signals)
        if (withDelay) {
            handler.postDelayed(sdkStateChangedDebouceTask, 100)
        } else {
            sdkStateChangedDebouceTask.run()
        }
    }

    /**
     * Each provider gets this as its update callback; it yields null when no listener is set.
     */
    private fun onProviderIdentifierUpdated(provider: ExtendedUserIdProvider): Unit? =
        RenlaRixTargetingData.userIdListener?.onChanged(
            provider.userIdValueOrNull,
            provider.providerType,
            provider.mode == ExtendedUserIdProviderMode.MANAGED,
        )

    fun <T> getUserIdValueOrNull(providerClass: KClass<T>): String? where T : ExtendedUserIdProvider {
        return getProviderByClass(providerClass)?.userIdValueOrNull
    }

    override fun initServiceImpl(completeAction: (RenlaRixService, Boolean) -> Unit) {
        // A repeated init reports success without adding providers twice.
        if (initialized) {
            completeAction(this, true)
            return
        }
        initialized = true

        val ctx = AppLifecycleHelper.getGlobalContext()

        providers.add(LiveRampIdProvider(ctx, ::onProviderIdentifierUpdated, "LIVERAMP_APP_ID"))
        providers.add(FabrickProvider(ctx, ::onProviderIdentifierUpdated, "FABRICK_APP_ID"))
        // This runs before the SDK_INIT delivery below, so providers already hold any early direct
        // ids.
        applyAwaitingDirectUserIdValues()

        AppLifecycleHelper.addActivityLifecycleObserver(activityLifecycleObserver)

        // With no delay, any pending run is cancelled and SDK_INIT goes out together with every
        // signal queued before init.
        handleSdkStateChanged(setOf(IdentifierUpdateSignal.SDK_INIT), false)

        completeAction(this, true)
    }

    override fun resetImpl() {
        initialized = false
        providers.clear()
        awaitingDirectUserIdsMap.clear()
        awaitingUpdateSignals.clear()
    }

    /**
     * Returns null only after init when no provider matches, and Unit otherwise; the value is
     * trimmed either way, so " abc " becomes "abc".
     */
    fun <T> setDirectUserIdValue(value: String, providerClass: KClass<T>): Unit? where T : ExtendedUserIdProvider {
        if (!initialized) {
            awaitingDirectUserIdsMap[providerClass] = value.trim()
            return Unit
        }
        val targetProvider = getProviderByClass(providerClass) ?: return null
        targetProvider.directUserIdValue = value.trim()
        return Unit
    }
}
