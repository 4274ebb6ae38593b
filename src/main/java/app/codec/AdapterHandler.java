/*
 * Implements several callback interfaces in one class, and the int kind picked at construction
 * chooses what some of them do. readJson reads a JSON rollout assignment into a RolloutAssignment,
 * and accept logs either an event string or a failure. apply turns a CrashReport into UTF-8 JSON
 * bytes. parseKey checks a serialized AES-EAX key and rebuilds it as an EaxKey. The two static
 * helpers stand on their own and share no state with the instances.
 */
package app.codec;

import android.util.JsonReader;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.o;

import access.KeyAccess;

import aead.EaxKey;
import aead.EaxParameters;

import entries.Entries;
import entries.EntryBuilder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import keys.KeyParser;
import keys.KeySerialization;

import media.ExoLogger;

import proto.AesEaxKeyProto;
import proto.OutputPrefixType;

import reactive.ValueConsumer;
import reactive.ValueMapper;

import report.CrashReport;
import report.RolloutAssignment;
import report.RolloutVariant;

import streams.Results;

import transport.Transformer;

import util.FiamLogger;

public final class AdapterHandler implements ReportJsonTransform.ObjectParser, Transformer, KeyParser.ParsingFunction, ValueConsumer, ValueMapper {
    /**
     * Fixed for the instance's lifetime; accept treats 5 specially and apply treats 1 specially,
     * while readJson and parseKey ignore it.
     */
    public final int kind;
    public AdapterHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Joins prefix and message directly, with no separator, and logs the result under tag.
     */
    public static void logWithPrefix(String prefix, String message, String tag){
        ExoLogger.log(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Adds the two entries in argument order before building, so the built Entries lists (i1,
     * name1) ahead of (i2, name2).
     */
    public static Entries addEntries(EntryBuilder builder, int i1, String name1,int i2, String name2){
        builder.add(i1,name1);
        builder.add(i2,name2);
        Entries headers=builder.build();
        return headers;
    }

    /**
     * Walks one JSON object key by key and skips any key it does not know, so extra fields are
     * tolerated. The nested rolloutVariant object must carry both ids. The other fields are only
     * copied into the builder here, and build() decides what happens if they are absent.
     */
    @Override
    public Object readJson(JsonReader reader) throws IOException {
        RolloutAssignment.Builder t=new RolloutAssignment.Builder();

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch(key) {
                case "rolloutVariant":
                    reader.beginObject();
                    String rolloutId = null;
                    String variantId = null;
                    while (reader.hasNext()) {
                        String rolloutVariantKey = reader.nextName();
                    switch (rolloutVariantKey) {
                        case "rolloutId":
                            rolloutId = reader.nextString();
                            if (rolloutId == null) throw new NullPointerException("Null rolloutId");
                            break;
                        case "variantId":
                            variantId = reader.nextString();
                            if (variantId == null) throw new NullPointerException("Null variantId");
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                    reader.endObject();
                    // Both ids are required: if only rolloutId was present, the
                    // IllegalStateException names " variantId", and if the nested object was empty
                    // it names both.
                    if (rolloutId != null && variantId != null) {
                        RolloutVariant variant=new RolloutVariant(rolloutId, variantId);
                        t.rolloutVariant = variant;
                    }else {
                        StringBuilder sb = new StringBuilder();
                        if (rolloutId == null) sb.append(" rolloutId");
                        if (variantId == null) sb.append(" variantId");
                        throw new IllegalStateException(androidx.compose.animation.a_2.g("Missing required properties:", sb));
                    }
                    break;
                case "parameterKey":
                    String parameterKey = reader.nextString();
                    if (parameterKey == null) throw new NullPointerException("Null parameterKey");
                    t.parameterKey = parameterKey;
                    break;
                case "parameterValue":
                    String parameterValue = reader.nextString();
                    if (parameterValue == null) throw new NullPointerException("Null parameterValue");
                    t.parameterValue = parameterValue;
                    break;
                case "templateVersion":
                    long templateVersion = reader.nextLong();
                    t.templateVersion = templateVersion;
                    // Bit 1 of setBits records that templateVersion was read, because a long field
                    // has no null to mark it as unset.
                    t.setBits |= 1;
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        RolloutAssignment assignment= t.build();
        return assignment;
    }
    /**
     * Kind 5 expects a String event name. Every other kind casts the argument to Throwable, so a
     * wrong argument type ends in ClassCastException.
     */
    @Override
    public void accept(Object t) {
        switch (this.kind){
            case 5:
                FiamLogger.debug("Event Triggered: " + (String) t);
                break;
            default:
                FiamLogger.warn("Impressions store read fail: " + ((Throwable) t).getMessage());
              }
    }

    /**
     * Only kind 1 encodes anything. For every other kind the input is ignored and Results.EMPTY is
     * returned.
     */
    @Override
    public Object apply(Object t) {
        switch(this.kind) {
            case 1:
                CrashReport report=(CrashReport)t;
                String json=ReportJsonTransform.ENCODER.encode(report);
                return json.getBytes(Charset.forName("UTF-8"));
        }
        return Results.EMPTY;
    }

    /**
     * Checks run in a fixed order: type URL, protobuf parse, version 0, key size, IV size, then
     * output prefix type. A wrong URL raises IllegalArgumentException. Every other rejection is a
     * GeneralSecurityException or a subclass of it.
     */
    @Override
    public com.google.crypto.tink.shaded.protobuf.g_2 parseKey(KeySerialization serialization) throws GeneralSecurityException {
        KeyAccess access = KeyAccess.INSTANCE;
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            AesEaxKeyProto protoKey = AesEaxKeyProto.parseFrom(serialization.value, o.a());
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            EaxParameters.Variant variant = EaxParameters.Variant.NO_PREFIX;
            int keySize = protoKey.getKeyValue().size();
            // A 20-byte key, for example, fails here with "Invalid key size 20", before the IV is
            // looked at.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize));
                throw new InvalidAlgorithmParameterException(message);
            }
            int ivSize = protoKey.getParams().getIvSize();
            if (ivSize != 12 && ivSize != 16) {
                String message = String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        Integer.valueOf(ivSize));
                throw new GeneralSecurityException(message);
            }
            OutputPrefixType prefixType = serialization.outputPrefixType;
            int ordinal = prefixType.ordinal();
            // Maps the output prefix type onto the parameters' variant
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            String message = "Unable to parse OutputPrefixType: " + prefixType.getNumber();
                            throw new GeneralSecurityException(message);
                        }
                        variant = EaxParameters.Variant.CRUNCHY;
                    }
                } else {
                    variant = EaxParameters.Variant.CRUNCHY;
                }
            } else {
                variant = EaxParameters.Variant.TINK;
            }
            EaxParameters parameters = new EaxParameters(keySize, ivSize, 16, variant);
            EaxKey.Builder builder = new EaxKey.Builder();
            builder.keyBytes = null;
            builder.idRequirement = null;
            builder.parameters = parameters;
            // The key bytes come from the proto's key value, passed along with the KeyAccess
            // instance obtained at the top of the method.
            builder.keyBytes = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2.b(protoKey.getKeyValue().l(), access);
            // The id requirement is copied from the serialization unchanged, so build() sees the
            // same value the caller supplied.
            builder.idRequirement = serialization.idRequirement;
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            // Malformed protobuf bytes surface to callers only as a GeneralSecurityException with
            // a fixed message.
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

}
