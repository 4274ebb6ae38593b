/*
 * Groups several unrelated single-method callbacks into one class. Only apply behaves differently
 * by the mode fixed at construction; the other interface methods ignore mode. apply converts a
 * label, a throwable or a pipeline item, and parse turns a serialized ChaCha20-Poly1305 key into a
 * key object. The remaining methods forward to view animation, impression tracking, default params
 * or instrumentation. Static helpers alongside handle hashing, map filling and copying ad
 * identifiers.
 */
package io.bidmachine;

import android.animation.ValueAnimator;
import android.view.View;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.Label;
import io.bidmachine.utils.lazy.LazyValue;

import keyproto.ChaChaKeyProto;
import keyproto.PrefixType;

import responses.StatusResponse;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.models.Ad;

public final class MultiTypeDispatcher implements Executable, LazyValue, keyparsing.KeyParser, mapping.Mapper, transform.Transforms.Transform, FeatureManager.Callback, common.ViewAnimations.UpdateListener {
    /**
     * Chooses the branch taken in apply; it is set once in the constructor, so one instance always
     * converts the same way.
     */
    public final int mode;

    public MultiTypeDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Adds offset to the string's hash before multiplying; for example a hash of 10, offset 1 and
     * multiplier 31 give 341. A null text throws NullPointerException, and int overflow wraps
     * silently.
     */
    public static int combineHash(int offset, int multiplier, String text) {
        return (text.hashCode() + offset) * multiplier;
    }

    /**
     * Puts two entries into the raw map: str maps to num as given, and str2 maps to value boxed;
     * if both keys are equal the second put overwrites the first.
     */
    public static void putPair(HashMap hashMap, String str, Integer num, int value, String str2) {
        hashMap.put(str, num);
        hashMap.put(str2, Integer.valueOf(value));
    }

    /**
     * The ad's session id goes into the event's impression id, alongside the campaign and config
     * ids.
     */
    public static void copyAdIdentifiers(Ad ad, ReportingEvent reportingEvent) {
        reportingEvent.setImpId(ad.getSessionId());
        reportingEvent.setCampaignId(ad.getCampaignId());
        reportingEvent.setConfigId(ad.getConfigId());
    }

    @Override
    public Object apply(Object obj) {
        // Mode 2 expects a Label, mode 4 a Throwable, and every other mode a PipelineItem; passing
        // another type throws ClassCastException.
        switch (this.mode) {
            case 2:
                return ((Label) obj).toBundle();
            case 4:
                String message = ((Throwable) obj).getMessage();
                // A null exception message becomes an empty string, so the response always carries
                // non-null text with status -1.
                return new StatusResponse<>(-1, message == null ? "" : message, 4);
            default:
                // Only casts, returning the same object, so the default mode acts as an identity
                // transform.
                return (pipeline.PipelineItem) obj;
        }
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.g_2 parse(common.ProtoKeySerialization serialization) throws GeneralSecurityException {
        secrets.SecretAccess access = secrets.SecretAccess.INSTANCE;
        // Any other type URL is treated as a caller error and raises IllegalArgumentException
        // rather than GeneralSecurityException.
        if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ChaChaKeyProto keyProto = ChaChaKeyProto.parse(serialization.value, com.google.crypto.tink.shaded.protobuf.o.a());
                // Keys with any version other than 0 fall through to the rejection below.
                if (keyProto.getVersion() == 0) {
                    PrefixType prefixType = serialization.outputPrefixType;
                    int ordinal = prefixType.ordinal();
                    // Output prefix types 2 and 4 share one variant; unknown ordinals yield null
                    chacha.ChaChaParameters.Variant variant = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : chacha.ChaChaParameters.Variant.CRUNCHY : chacha.ChaChaParameters.Variant.NO_PREFIX : chacha.ChaChaParameters.Variant.CRUNCHY : chacha.ChaChaParameters.Variant.TINK;
                    // A null variant means the prefix ordinal was outside 1 to 4; the error
                    // reports the prefix's protobuf number, not its ordinal.
                    if (variant != null) {
                        // The key is built from the chosen variant, the key bytes passed through a
                        // helper together with the secret access object, and the serialization's
                        // id requirement.
                        return chacha.ChaChaKey.create(variant, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2.b(keyProto.getKeyValue().l(), access), serialization.idRequirement);
                    }
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException unused) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
    }

    @Override
    public void onUpdate(ValueAnimator valueAnimator, View view) {
        // The animator must produce Float values or the cast fails; each update moves the view
        // vertically to the current value.
        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Ignores mode and always expects an AdProcessCallback argument.
     */
    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        ((AdProcessCallback) obj).processVisibilityTrackerImpression();
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return AdaptiveRenderingParams.createDefault();
    }

    /**
     * Passes the feature flag result straight through to InstrumentManager, ignoring mode.
     */
    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        InstrumentManager.a(enabled);
    }
}
