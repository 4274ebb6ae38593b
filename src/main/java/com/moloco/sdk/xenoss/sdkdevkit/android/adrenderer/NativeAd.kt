package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.app.Activity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdImpl
import vn.q0_2
import vn.r0_2

/**
 * Creates a [NativeAd] for the given AdM response.
 *
 * @param [activity] the [Activity]
 * @param [adm] JSON string[String] containing the AdM response.
 *
 * @return [NativeAd] An interface to wrap all functionality of Moloco native ad.
 */
public fun NativeAd(
    activity: Activity,
    adm: String,
    scope: q0_2 = r0_2.b(),
    externalLinkHandler: ExternalLinkHandler = ExternalLinkHandler(activity),
    impressionTrackingUrlTransformer: (String) -> String = doNotTransformUrl,
): NativeAd {
    // Named like the interface so callers write NativeAd(...) like a constructor. Only activity
    // and adm are required, and the remaining defaults derive from activity or shared instances.
    return NativeAdImpl(
        activity = activity,
        adm = adm,
        scope = scope,
        externalLinkHandler = externalLinkHandler,
        impressionTrackingUrlTransformer = impressionTrackingUrlTransformer,
    )
}
