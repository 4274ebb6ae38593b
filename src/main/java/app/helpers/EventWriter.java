/*
 * Holds three untyped objects whose meaning depends on which interface method is called, and each
 * method casts them to the types it expects. The database path writes one event. It checks the
 * store's size against its limit, reuses or creates the transport context row, inserts the event
 * row, splits large payloads into numbered chunk rows and adds one row per metadata entry. It
 * returns the new event id, or -1 when the store is full. The other methods pass the three fields
 * on to static helpers.
 */
package app.helpers;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import clientmetrics.LogEventDropped;

import com.applovin.impl.d2;
import com.applovin.impl.g4_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

import eventmodel.EventRecord;
import eventmodel.TransportContext;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import priority.PriorityMapping;

/**
 * Each method reads first, second and third as different types, so the constructor arguments must
 * be in the order the method to be invoked expects.
 */
public final class EventWriter implements EventStore.Function, g4_2.a_2, com.applovin.impl.d.b_2, ListenerSet.Event {

   public final Object first;
   public final Object second;
   public final Object third;

   public EventWriter(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public void a(Activity activity) {
      // Requires first, second and third to be m_2, d2 and k. The activity must be a
      // MaxDebuggerWaterfallSegmentsActivity, or the cast fails.
      MaxDebuggerWaterfallSegmentsActivity waterfallActivity = (MaxDebuggerWaterfallSegmentsActivity) activity;
      com.applovin.impl.o.b((com.applovin.impl.m_2) this.first, (d2) this.second, (com.applovin.impl.sdk.k) this.third,
            waterfallActivity);
   }

   @Override
   public Object apply(Object db) {
      SQLiteDatabase database = (SQLiteDatabase) db;
      EventStore store = (EventStore) this.first;
      // Used size is page_size times page_count, so 4096-byte pages and 250 pages give 1,024,000
      // bytes. These queries go through the store's own database, not the db argument.
      long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
      long usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
      EventStoreConfig config = store.config;
      long maxBytes = config.getMaxStorageSizeInBytes();
      EventRecord eventData = (EventRecord) this.second;
      // At or above the limit the event is not written. One drop is recorded under CACHE_FULL, and
      // -1 tells the caller nothing was stored.
      if (usedBytes >= maxBytes) {
         store.recordLogEventDropped(1L, eventData.getTransportName(), LogEventDropped.Reason.CACHE_FULL);
         return -1L;
      } else {
         TransportContext transportContext = (TransportContext) this.third;
         // An existing context row is reused. Otherwise one is inserted with next_request_ms 0,
         // and extras are stored in Base64 only when present.
         Long cachedContextId = EventStore.getTransportContextId(database, transportContext);
         long contextId;
         if (cachedContextId != null) {
            contextId = cachedContextId;
         } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", transportContext.backendName);
            contentValues.put("priority", PriorityMapping.toInt(transportContext.priority));
            contentValues.put("next_request_ms", 0);
            byte[] extras = transportContext.extras;
            if (extras != null) {
               contentValues.put("extras", Base64.encodeToString(extras, 0));
            }
            contextId = database.insert("transport_contexts", null, contentValues);
         }

         int maxBlobByteSizePerRow = config.getMaxBlobByteSizePerRow();
         byte[] payloadBytes = eventData.getEncodedPayload().bytes;
         // A payload exactly equal to the per-row limit still counts as inline.
         boolean isInline = payloadBytes.length <= maxBlobByteSizePerRow;

         ContentValues eventValues = new ContentValues();
         eventValues.put("context_id", contextId);
         eventValues.put("transport_name", eventData.getTransportName());
         eventValues.put("timestamp_ms", eventData.getEventMillis());
         eventValues.put("uptime_ms", eventData.getUptimeMillis());
         eventValues.put("payload_encoding", eventData.getEncodedPayload().encoding.name);
         eventValues.put("code", eventData.getCode());
         eventValues.put("num_attempts", 0);
         eventValues.put("inline", isInline);
         // Non-inline events store an empty payload in this row, because their bytes live only in
         // event_payloads.
         eventValues.put("payload", isInline ? payloadBytes : new byte[0]);
         eventValues.put("product_id", eventData.getProductId());
         eventValues.put("pseudonymous_id", eventData.getPseudonymousId());
         eventValues.put("experiment_ids_clear_blob", eventData.getExperimentIdsClear());
         eventValues.put("experiment_ids_encrypted_blob", eventData.getExperimentIdsEncrypted());

         // The new event id is what the chunk and metadata rows point to, so this insert must come
         // before them.
         long eventId = database.insert("events", null, eventValues);

         // payloads larger than one row are split into numbered chunks
         if (!isInline) {
            // Chunks are numbered from 1. A 2500-byte payload with a 1000-byte limit gives
            // ceil(2.5) = 3 chunks of 1000, 1000 and 500 bytes, with Math.min trimming the last
            // one.
            int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobByteSizePerRow);
            for (int i = 1; i <= chunkCount; i++) {
               byte[] chunk = Arrays.copyOfRange(payloadBytes, (i - 1) * maxBlobByteSizePerRow,
                                         Math.min(i * maxBlobByteSizePerRow, payloadBytes.length));
               ContentValues payloadRow = new ContentValues();
               payloadRow.put("event_id", eventId);
               payloadRow.put("sequence_num", i);
               payloadRow.put("bytes", chunk);
               database.insert("event_payloads", null, payloadRow);
            }
         }

         // Keys and values are cast to String, so a metadata entry of another type throws
         // ClassCastException partway through the inserts.
         for (Map.Entry metadata : Collections.unmodifiableMap(eventData.getMetadata()).entrySet()) {
            ContentValues metaRow = new ContentValues();
            metaRow.put("event_id", eventId);
            metaRow.put("name", (String) metadata.getKey());
            metaRow.put("value", (String) metadata.getValue());
            database.insert("event_metadata", null, metaRow);
         }
         return eventId;
      }
   }

   @Override
   public void invoke(Object listener) {
      AnalyticsListener analyticsListener = (AnalyticsListener) listener;
      // Forwards the event time, load info and media data held in the fields to
      // DefaultAnalyticsCollector.N, together with the listener.
      DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second,
            (MediaLoadData) this.third, analyticsListener);
   }

   @Override
   public void a(Object result) {
      // This callback expects first to be the MediationServiceImpl, second the adapter and third
      // the g4_2. The result string is passed on as the message.
      g4_2 loadManager = (g4_2) this.third;
      String message = (String) result;
      com.applovin.impl.mediation.h adapter = (com.applovin.impl.mediation.h) this.second;
      MediationServiceImpl.c((MediationServiceImpl) this.first, adapter, loadManager, message);
   }
}
