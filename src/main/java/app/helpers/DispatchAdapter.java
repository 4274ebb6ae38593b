/*
 * Implements many unrelated single-method callback and factory interfaces in one class. The final
 * kind field picks the behaviour where one method serves several roles: apply, parseKey and
 * createExtractors_2 switch on it, while most other overrides ignore it and forward straight to a
 * static helper, often passing this so chained factory setters receive the same instance. The JSON
 * parser builds a ThreadInfo and checks that name, importance and frames were all present.
 * parseKey turns a serialized key record into an AES-SIV or HMAC key after checking its type URL,
 * version and sizes. The static helpers append pieces to a caller's StringBuilder and then log or
 * return the text.
 */
package app.helpers;

import aessiv.AesSivKey;
import aessiv.AesSivParameters;
import aessiv.AesSivSerialization;

import analytics.PlaybackListener;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.work.impl.model.WorkSpec;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.ironsource.mediationsdk.logger.IronLog;
import com.mbridge.msdk.foundation.tools.o0_2;
import com.tradplus.ads.common.util.CustomLogUtils;
import com.tradplus.ads.mgr.autoload.AutoLoadManager;

import crashjson.ReportJsonParser;

import crashmodel.ThreadInfo;

import encoding.StreamEncoder;

import hmac.HmacKey;
import hmac.HmacParameters;
import hmac.HmacSerialization;

import io.bidmachine.Executable;
import io.bidmachine.SessionManager;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.extractor.amr.AmrExtractor;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import keyaccess.KeyAccess;

import keyparsing.KeyParser;
import keyparsing.ProtoKeySerialization;

import keyproto.AesSivKeyProto;
import keyproto.HmacKeyProto;
import keyproto.OutputPrefixTypeProto;

import listeners.ListenerRegistry;

import mapping.Mapper;

import messaging.ClientEventExtension;

import org.json.JSONObject;

import transport.Transformer;

public final class DispatchAdapter implements EventStore.Function, ChunkExtractor.Factory, ExtractorsFactory, Function,
      KeyParser.ParsingFunction, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, Continuation, Transformer,
      ListenerRegistry.Event, Executable, LazyValue, Mapper, io.bidmachine.media3.extractor.ExtractorsFactory,
      ReportJsonParser.ObjectParser {

   /**
    * Chooses the role of this instance and is fixed at construction. A value that matches no case
    * falls to each switch's default branch, so an unexpected kind quietly takes the default role
    * instead of failing.
    */
   public final int kind;

   public DispatchAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * Stores value under name in the given sequence and then returns the properties of info. The
    * two objects are not linked here, so the caller must pass the sequence it wants updated.
    */
   public static ValueElementSequence setAndGetProperties(boolean value, ValueElementSequence sequence, String name,
         InspectorInfo info) {
      sequence.set(name, value);
      return info.getProperties();
   }

   /**
    * Appends both strings to the caller's builder, so any text already in it is logged as well.
    * Logs the whole content at the given level, then returns the AutoLoadManager singleton.
    */
   public static AutoLoadManager logAndGetAutoLoadManager(StringBuilder builder, String first, String second,
         CustomLogUtils utils, CustomLogUtils.TradPlusLog log) {
      builder.append(first);
      builder.append(second);
      utils.log(log, builder.toString());
      return AutoLoadManager.getInstance();
   }

   /**
    * Counts back from the end of the list. For [a, b, c] and offset 2, size 3 minus 2 gives index
    * 1, which is b. Offset 1 gives the last element, while offset 0 or an offset above the size
    * throws IndexOutOfBoundsException.
    */
   public static Object getFromEnd(int offset, List list) {
      return list.get(list.size() - offset);
   }

   /**
    * Appends number, text, number, text in that order and returns the whole builder content. For
    * 3, "x", 4, "y" on an empty builder the result is 3x4y.
    */
   public static String joinIntsAndStrings(StringBuilder builder, int firstNumber, String firstText, int secondNumber,
         String secondText) {
      builder.append(firstNumber);
      builder.append(firstText);
      builder.append(secondNumber);
      builder.append(secondText);
      return builder.toString();
   }

   /**
    * Returns everything the builder holds, including anything appended before this call, not only
    * the two new pieces.
    */
   public static String joinLongAndString(StringBuilder builder, long number, String text) {
      builder.append(number);
      builder.append(text);
      return builder.toString();
   }

   public static String joinStringAndChar(StringBuilder builder, String text, char character) {
      builder.append(text);
      builder.append(character);
      return builder.toString();
   }

   public static String joinFourStrings(StringBuilder builder, String first, String second, String third,
         String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      return builder.toString();
   }

   /**
    * Builds a fresh string from prefix and suffix and passes it with tag to o0_2.b. Unlike the
    * other helpers, it does not change any caller-owned builder.
    */
   public static void logJoined(String prefix, String suffix, String tag) {
      o0_2.b(tag, new StringBuilder(prefix).append(suffix).toString());
   }

   /**
    * Nothing is returned, but the caller's builder keeps the appended text after it is logged at
    * verbose level.
    */
   public static void appendAndLogVerbose(StringBuilder builder, String first, String second, IronLog log) {
      builder.append(first);
      builder.append(second);
      log.verbose(builder.toString());
   }

   /**
    * The int value is boxed on insert. If both keys are equal, the second put overwrites the
    * first, so the map holds secondValue under that key.
    */
   public static void putTwo(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }

   /**
    * Reads one JSON object field by field, accepting keys in any order and skipping unknown keys
    * with skipValue so extra fields do not break parsing. A repeated key keeps its last value. Bit
    * 1 of setFlags records that importance was read, because the int default 0 cannot tell a
    * missing value from a real zero.
    */
   @Override
   public Object parse(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      byte setFlags = 0;
      int importance = 0;
      List frames = null;
      while (reader.hasNext()) {
         String key = reader.nextName();
         key.getClass();
         switch (key) {
            case "frames":
               // Each array element is read by an a_2 built with 3. A null array result stops
               // parsing with NullPointerException.
               frames = ReportJsonParser.parseArray(reader, new io.bidmachine.media3.exoplayer.source.a_2(3));
               if (frames == null) {
                  throw new NullPointerException("Null frames");
               }
               continue;
            case "name":
               name = reader.nextString();
               if (name == null) {
                  throw new NullPointerException("Null name");
               }
               continue;
            case "importance":
               importance = reader.nextInt();
               // Marks importance as present, so a read value of 0 still counts as supplied.
               setFlags |= 1;
               continue;
            default:
               reader.skipValue();
               continue;
         }
      }
      reader.endObject();
      // Comparing setFlags with 1 works because bit 1 is the only flag this method ever sets.
      if (setFlags == 1 && name != null && frames != null) {
         return new ThreadInfo(name, importance, frames);
      }
      // Collects the names of the missing fields, each with a leading space. For example, when
      // only name appeared, the message ends with " importance frames".
      StringBuilder builder = new StringBuilder();
      if (name == null) {
         builder.append(" name");
      }
      if ((setFlags & 1) == 0) {
         builder.append(" importance");
      }
      if (frames == null) {
         builder.append(" frames");
      }
      throw new IllegalStateException(androidx.compose.animation.a_2.g("Missing required properties:", builder));
   }

   @Override
   public Object apply(Object input) {
      switch (kind) {
         case 0:
            // The join with events and DISTINCT return each transport context that has at least
            // one event exactly once, however many events point to it. A CursorReader of kind 0
            // turns the rows into the result.
            return (List) EventStore.tryWithCursor(((SQLiteDatabase) input)
                  .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                  new String[0]), new CursorReader(0));
         case 11:
            return WorkSpec.a((List) input);
         case 16: {
            ClientEventExtension extension = (ClientEventExtension) input;
            extension.getClass();
            // The encoder comes from a static field. Calling getClass on it throws
            // NullPointerException at this point if the field is unset.
            StreamEncoder encoder = com.google.firebase.messaging.y_2.a;
            encoder.getClass();
            // Encodes into memory. If encode throws, the bytes written before that point are still
            // returned.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
               encoder.encode(stream, extension);
            } catch (IOException e) {
               // in-memory stream; encoding failures are ignored
            }
            return stream.toByteArray();
         }
         case 26:
            // Only kind 26 gets the Binder-based bundle form. Every other unmatched kind gets the
            // serializable form, not just one specific value.
            return ((Cue) input).toBinderBasedBundle();
         default:
            return ((Cue) input).toSerializableBundle();
      }
   }

   @Override
   public com.google.crypto.tink.shaded.protobuf.g_2 parseKey(ProtoKeySerialization serialization)
         throws GeneralSecurityException {
      KeyAccess access = KeyAccess.INSTANCE;
      switch (kind) {
         case 12:
            if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
            }
            try {
               AesSivKeyProto keyProto = AesSivKeyProto.parseFrom(serialization.value,
                     com.google.crypto.tink.shaded.protobuf.o.a());
               if (keyProto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               int size = keyProto.getKeyValue().size();
               // Only 32, 48 or 64-byte AES-SIV keys pass. Any other length, such as 16, is
               // rejected before parameters are built.
               if (size != 32 && size != 48 && size != 64) {
                  String message = String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                        Integer.valueOf(size));
                  throw new InvalidAlgorithmParameterException(message);
               }
               OutputPrefixTypeProto prefixType = serialization.outputPrefixType;
               Map<OutputPrefixTypeProto, AesSivParameters.Variant> variants = AesSivSerialization.VARIANTS_BY_PREFIX;
               // A prefix type with no entry in the map is reported with its numeric value. An
               // entry that exists but holds null is reported separately below.
               if (!variants.containsKey(prefixType)) {
                  String message = "Unable to parse OutputPrefixType: " + prefixType.getNumber();
                  throw new GeneralSecurityException(message);
               }
               AesSivParameters.Variant variant = variants.get(prefixType);
               if (variant == null) {
                  throw new GeneralSecurityException("Variant is not set");
               }
               AesSivParameters parameters = new AesSivParameters(size, variant);
               AesSivKey.Builder builder = new AesSivKey.Builder();
               // Builder fields are cleared and then filled. idRequirement comes from the
               // serialization record, not from the proto.
               builder.keyBytes = null;
               builder.idRequirement = null;
               builder.parameters = parameters;
               // Key bytes are passed through n_2.b with the KeyAccess instance instead of being
               // stored as the raw array.
               builder.keyBytes = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2.b(
                     keyProto.getKeyValue().l(), access);
               builder.idRequirement = serialization.idRequirement;
               return builder.build();
            } catch (InvalidProtocolBufferException e) {
               throw new GeneralSecurityException("Parsing AesSivKey failed");
            }
         default:
            // For HMAC, key size comes from the stored key length, tag size and hash come from the
            // proto params, and the variant comes from the output prefix type. The parameters
            // builder then decides whether that combination is accepted.
            if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
            }
            try {
               HmacKeyProto keyProto = HmacKeyProto.parseFrom(serialization.value,
                     com.google.crypto.tink.shaded.protobuf.o.a());
               if (keyProto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               HmacParameters.Builder parametersBuilder = new HmacParameters.Builder();
               parametersBuilder.keySizeBytes = null;
               parametersBuilder.tagSizeBytes = null;
               parametersBuilder.hashType = null;
               parametersBuilder.variant = HmacParameters.Variant.DEFAULT;
               parametersBuilder.keySizeBytes = keyProto.getKeyValue().size();
               parametersBuilder.tagSizeBytes = keyProto.getParams().getTagSize();
               parametersBuilder.hashType = HmacSerialization.toHashType(keyProto.getParams().getHash());
               parametersBuilder.variant = HmacSerialization.toVariant(serialization.outputPrefixType);
               HmacParameters parameters = parametersBuilder.build();
               HmacKey.Builder builder = new HmacKey.Builder();
               builder.keyBytes = null;
               builder.idRequirement = null;
               builder.parameters = parameters;
               builder.keyBytes = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2.b(
                     keyProto.getKeyValue().l(), access);
               builder.idRequirement = serialization.idRequirement;
               return builder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
               throw new GeneralSecurityException("Parsing HmacKey failed");
            }
      }
   }

   @Override
   public Extractor[] createExtractors_2() {
      // Kind 9 returns the extractor set from c.d, and any other kind returns the set from
      // AdtsExtractor.a.
      switch (kind) {
         case 9:
            return androidx.media3.extractor.c.d();
         default:
            return AdtsExtractor.a();
      }
   }

   @Override
   public GraphRequest createPostRequest(AccessToken token, String graphPath, JSONObject graphObject,
         GraphRequest.Callback callback) {
      return FacebookSdk.b(token, graphPath, graphObject, callback);
   }

   @Override
   public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format,
         boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput,
         PlayerId playerId) {
      // Forwards every argument unchanged, so this factory role behaves the same for every kind.
      return MediaParserChunkExtractor.a(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats,
            playerEmsgTrackOutput, playerId);
   }

   @Override
   public void execute(Object context) {
      SessionManager.b((Context) context);
   }

   @Override
   public ChunkExtractor.Factory experimentalParseSubtitlesDuringExtraction(boolean enabled) {
      // Delegates with this, so the helper receives the same instance whatever its kind.
      return androidx.media3.exoplayer.source.chunk.a_2.a(this, enabled);
   }

   @Override
   public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled_2(boolean enabled) {
      int currentKind = kind;
      return androidx.media3.extractor.c.b(this, enabled);
   }

   @Override
   public Object get() {
      // Asks AdaptiveRenderingParams.o on every call, because nothing is cached in this object.
      return AdaptiveRenderingParams.o();
   }

   @Override
   public Format getOutputTextFormat(Format format) {
      return androidx.media3.exoplayer.source.chunk.a_2.b(this, format);
   }

   @Override
   public void invoke(Object event) {
      int currentKind = kind;
      PlaybackListener listener = (PlaybackListener) event;
      // Every kind, including 20 and 21, ends the same way: getClass checks the listener for null
      // and the method returns.
      switch (currentKind) {
         case 20: {
            listener.getClass();
            return;
         }
         case 21: {
            listener.getClass();
            return;
         }
         default: {
            listener.getClass();
            return;
         }
      }
   }

   @Override
   public void onCompleted(boolean enabled) {
      AppEventsManager$start$1.a(enabled);
   }

   @Override
   public ChunkExtractor.Factory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
      return androidx.media3.exoplayer.source.chunk.a_2.c(this, factory);
   }

   @Override
   public Object then(Task task) {
      // Always returns -1 as a boxed Integer, whatever the task's outcome.
      return -1;
   }

   /**
    * Of these arguments, only kind is stored.
    */
   public DispatchAdapter(PlaybackListener.EventTime eventTime, Object value, int kind) {
      this.kind = kind;
   }

   @Override
   public Extractor[] createExtractors_3(Uri uri, Map responseHeaders) {
      int currentKind = kind;
      return androidx.media3.extractor.c.a(this, uri, responseHeaders);
   }

   @Override
   public io.bidmachine.media3.extractor.ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
      return io.bidmachine.media3.extractor.c.b(this, enabled);
   }

   @Override
   public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
      int currentKind = kind;
      return androidx.media3.extractor.c.c(this, factory);
   }

   public DispatchAdapter(PlaybackListener.EventTime eventTime, boolean flag) {
      // Always sets kind to 22, whatever the flag is.
      this.kind = 22;
   }

   @Override
   public io.bidmachine.media3.extractor.Extractor[] createExtractors() {
      // This extractor-factory role always returns the AmrExtractor.a set, whatever kind is set.
      return AmrExtractor.a();
   }

   @Override
   public io.bidmachine.media3.extractor.ExtractorsFactory setSubtitleParserFactory(
         io.bidmachine.media3.extractor.text.SubtitleParser.Factory factory) {
      return io.bidmachine.media3.extractor.c.c(this, factory);
   }

   @Override
   public io.bidmachine.media3.extractor.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
      // Delegates with this, so the helper can reach this instance's own createExtractors.
      return io.bidmachine.media3.extractor.c.a(this, uri, responseHeaders);
   }
}
