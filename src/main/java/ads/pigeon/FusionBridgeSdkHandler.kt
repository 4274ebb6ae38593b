/*
 * The kinds split from FusionBridgeHandler: a campaign-fetch pipeline, an OkHttp event listener
 * factory and a guarded store call, each casting the untyped target to the type it needs. apply
 * builds a reactive chain that prefers cached or stored campaigns and falls back to a service
 * fetch, but fetches directly in the forced cases.
 */
package ads.pigeon

import callbacks.CampaignCallable
import callbacks.CampaignPredicate
import com.google.android.gms.tasks.Task
import com.google.protobuf.Parser
import combiners.InstallationPairCombiner
import consumers.CacheWriteConsumer
import diagnostics.MessagingLog
import functions.Mapper
import fusing.FlowableConvertible
import handlers.ImpressionConsumer
import helpers.FunctionSupport
import helpers.NullChecks
import mappers.CampaignMapper
import maybe.CreateMaybe
import maybe.EmptyMaybe
import maybe.ErrorResumeMaybe
import maybe.FallbackMaybe
import maybe.FilterMaybe
import maybe.FlatMapMaybe
import maybe.FlowableFromMaybe
import maybe.ObserveOnMaybe
import maybe.PeekMaybe
import maybe.ZipMaybe
import messaging.CampaignCacheConsumer
import messaging.CampaignStreamManager
import messaging.FetchResultHandler
import messaging.LogErrorConsumer
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import proto.CampaignsResponse
import proto.ImpressionListMessage
import readers.ProtoReadCallable
import rx.AsyncFlowable
import rx.AsyncMaybe
import rx.AsyncMaybeSource
import store.LocalEventStore
import sync.Guard
import tasks.TaskMaybeAdapter
import tracing.SuccessTraceConsumer

/**
 * Each method casts target on its own, so an instance works only through the interface whose cast
 * matches its target; any other call throws ClassCastException.
 */
class FusionBridgeSdkHandler(
    val target: Any
) : EventListener.Factory,
    Guard.CriticalBlock<Any?>,
    Mapper<Any?, Any?> {

    /**
     * value must be the trigger String and target the CampaignStreamManager; the returned flowable
     * comes from one of the two chains chosen by the device flags below.
     */
    override fun apply(value: Any?): Any? {
        val trigger = value as String
        val manager = target as CampaignStreamManager
        val cacheClient = manager.cacheClient
        // First local source: campaigns already held by the cache client.
        val cachedCampaigns = AsyncMaybe.fromCallable(CampaignCallable(cacheClient, 1))
        val parser: Parser<CampaignsResponse> = CampaignsResponse.parser()
        val storage = cacheClient.storage
        // Second local source: campaigns parsed from storage with the CampaignsResponse protobuf
        // parser, used as the fallback for the cache source.
        val storedCampaigns = AsyncMaybe.fromCallable(ProtoReadCallable(1, storage, parser))
        val cacheWriter = CacheWriteConsumer(cacheClient)
        val emptyConsumer = FunctionSupport.EMPTY_CONSUMER
        // Campaigns read from storage are written back to the cache.
        val storedAndCached = PeekMaybe(storedCampaigns, cacheWriter, emptyConsumer)
        val cacheOrStorage = FallbackMaybe(cachedCampaigns, storedAndCached)
        // Only campaigns that CampaignPredicate accepts go on; a rejected result leaves the local
        // chain empty, and on the cache path that lets the service fetch run.
        val validCampaigns = FilterMaybe(cacheOrStorage, CampaignPredicate(cacheClient, 27))
        val checkedCampaigns = PeekMaybe(validCampaigns, emptyConsumer, CampaignCacheConsumer(cacheClient, 0))
        val loggedCampaigns = PeekMaybe(checkedCampaigns, SuccessTraceConsumer(), emptyConsumer)
        // These peeks only observe, so values pass through unchanged. SuccessTraceConsumer sits in
        // the success slot, while CampaignCacheConsumer and LogErrorConsumer sit in the error
        // slot.
        val localCampaigns = PeekMaybe(loggedCampaigns, emptyConsumer, LogErrorConsumer())
        val empty = EmptyMaybe.INSTANCE
        NullChecks.requireNonNull(empty, "next is null")
        // Any error on the local path becomes an empty result, so a cache or storage failure falls
        // back to the network instead of failing the whole fetch.
        val localOrEmpty = ErrorResumeMaybe(localCampaigns, FunctionSupport.ConstantFunction(empty))
        val fetchedCacheWriter = net.pubnative.lite.sdk.rewarded.activity.a_2(manager, 4)
        val fetchHandler = net.pubnative.lite.sdk.a_2(manager, 5)
        val triggerHandler = androidx.media3.exoplayer.analytics.b_2(9, manager, trigger)
        val resultHandler = FetchResultHandler()
        // CampaignMapper receives the response from whichever path produced it, together with the
        // trigger and the handlers built above.
        val campaignMapper = CampaignMapper(manager, trigger, fetchHandler, triggerHandler, resultHandler)
        val impressions = PeekMaybe(manager.impressionStore.read(), emptyConsumer, ImpressionConsumer(7))
        val defaultImpressions = ImpressionListMessage.getDefaultInstance()
        NullChecks.requireNonNull(defaultImpressions, "defaultItem is null")
        val impressionsOrDefault = FallbackMaybe(impressions, AsyncMaybe.just(defaultImpressions))
        // Stored impressions go with the service request; an empty read and a read error both
        // become the default ImpressionListMessage, so the fetch still goes ahead.
        val impressionsOnError = ErrorResumeMaybe(
            impressionsOrDefault,
            FunctionSupport.ConstantFunction(AsyncMaybe.just(ImpressionListMessage.getDefaultInstance()))
        )
        val installations = manager.installations
        val idTask: Task<String> = installations.id
        val executor = manager.executor
        val idMaybe = CreateMaybe(TaskMaybeAdapter(13, idTask, executor))
        val tokenTask = installations.token
        val tokenMaybe = CreateMaybe(TaskMaybeAdapter(13, tokenTask, executor))
        val combiner = FunctionSupport.fromBiFunction(InstallationPairCombiner(5))
        val sources = arrayOf<AsyncMaybeSource<*>>(idMaybe, tokenMaybe)
        // The installation id and token tasks run on the manager's executor and are zipped into
        // one value by InstallationPairCombiner, so both must resolve before the service fetch
        // gets its input.
        val installationData = ZipMaybe(sources, combiner)
        val scheduler = manager.schedulers.primary
        NullChecks.requireNonNull(scheduler, "scheduler is null")
        // The zipped installation data is delivered on the manager's primary scheduler before
        // serviceFetch uses it.
        val observedInstallation = ObserveOnMaybe(installationData, scheduler)
        val serviceFetch = androidx.media3.exoplayer.analytics.f(10, manager, observedInstallation)
        val flags = manager.deviceFlags
        val campaigns: AsyncFlowable<*>
        // A fresh install bypasses the cache only for the foreground trigger.
        if (if (flags.freshInstall) trigger == "ON_FOREGROUND" else flags.testDevice) {
            MessagingLog.info(
                "Forcing fetch from service rather than cache. Test Device: " + flags.testDevice +
                    " | App Fresh Install: " + flags.freshInstall
            )
            // Forced path: impressions feed the service fetch and the response goes straight to
            // the mapper, with no cache read and no cache write.
            val fetched = FlatMapMaybe(impressionsOnError, serviceFetch)
            val mapped = FlatMapMaybe(fetched, campaignMapper)
            // Uses the flowable that the mapped Maybe offers itself if it has one, and wraps it
            // otherwise.
            campaigns = if ((mapped as Any) is FlowableConvertible<*>) {
                ((mapped as Any) as FlowableConvertible<*>).toFlowable()
            } else {
                FlowableFromMaybe(mapped)
            }
        } else {
            MessagingLog.debug("Attempting to fetch campaigns using cache")
            val fetched = FlatMapMaybe(impressionsOnError, serviceFetch)
            // Cache path: a successful network response is passed to fetchedCacheWriter, and
            // because localOrEmpty is the primary source of the fallback, the network fetch runs
            // only when the local chain ends empty.
            val fetchedAndCached = PeekMaybe(fetched, fetchedCacheWriter, emptyConsumer)
            val localFirst = FallbackMaybe(localOrEmpty, fetchedAndCached)
            val mapped = FlatMapMaybe(localFirst, campaignMapper)
            campaigns = if ((mapped as Any) is FlowableConvertible<*>) {
                ((mapped as Any) as FlowableConvertible<*>).toFlowable()
            } else {
                FlowableFromMaybe(mapped)
            }
        }
        return campaigns
    }

    /**
     * Returns what Util.a gives for the target listener and this call; target must be an
     * EventListener.
     */
    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    /**
     * Runs the store's guarded operation and returns its result; target must be a LocalEventStore.
     */
    override fun execute(): Any? {
        return (target as LocalEventStore).runGuarded()
    }
}
