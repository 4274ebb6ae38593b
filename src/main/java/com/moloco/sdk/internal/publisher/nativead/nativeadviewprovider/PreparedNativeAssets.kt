package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeTemplateBaseData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets

// Use when the click isn't tied to a specific asset, e.g. onMediaClick.
// The asset id is reported as null.
internal fun createContainerOnClick(onAssetIdClick: (Int?) -> Unit): (() -> Unit)? = {
    onAssetIdClick(null)
}

// Use in case when you want to create onClick section based on the preparedAsset id.
// Returns null when the asset has no link.
internal fun PreparedNativeAsset.createOnClick(onAssetIdClick: (Int?) -> Unit): (() -> Unit)? {
    // The outer let returns the inner lambda without calling it, so an asset without a link yields
    // null and stays unclickable.
    return link?.let { { onAssetIdClick(id) } }
}

internal fun PreparedNativeAssets.provideCTAText(onAssetIdClick: (Int?) -> Unit): NativeTemplateBaseData.CTA? {
    return data[8]?.let {
        // Unlike the other fields, the CTA is always clickable, even when the asset has no link.
        NativeTemplateBaseData.CTA(text = it.value) { onAssetIdClick(it.id) }
    }
}

internal fun PreparedNativeAssets.provideDescription(onAssetIdClick: (Int?) -> Unit): NativeTemplateBaseData.TextField? {
    return titles[6]?.let {
        NativeTemplateBaseData.TextField(text = it.text, onClick = it.createOnClick(onAssetIdClick))
    }
}

internal fun PreparedNativeAssets.provideIcon(onAssetIdClick: (Int?) -> Unit): NativeTemplateBaseData.Image? {
    return images[0]?.let {
        NativeTemplateBaseData.Image(uri = it.precachedAssetUri, onClick = it.createOnClick(onAssetIdClick))
    }
}

internal fun PreparedNativeAssets.provideRating(onAssetIdClick: (Int?) -> Unit): NativeTemplateBaseData.Rating? {
    return data[7]?.let {
        // A fractional value is rounded down: "4.5" gives 4, while "3" gives 3. A value that is
        // not a number yields no rating.
        NativeTemplateBaseData.Rating(
            rating = it.value.toDoubleOrNull()?.toInt() ?: return null,
            maxRating = 5,
            onClick = it.createOnClick(onAssetIdClick),
        )
    }
}

internal fun PreparedNativeAssets.provideSponsored(onAssetIdClick: (Int?) -> Unit): NativeTemplateBaseData.TextField? {
    return data[5]?.let {
        NativeTemplateBaseData.TextField(text = it.value, onClick = it.createOnClick(onAssetIdClick))
    }
}

internal fun PreparedNativeAssets.provideTitle(onAssetIdClick: (Int?) -> Unit): NativeTemplateBaseData.TextField? {
    return titles[4]?.let {
        NativeTemplateBaseData.TextField(text = it.text, onClick = it.createOnClick(onAssetIdClick))
    }
}

/**
 * Yields null when there is no logo, so the privacy area gets no click handler.
 */
internal fun createPrivacyOnClick(
    logoExists: Boolean,
    onPrivacyClick: () -> Unit,
) = onPrivacyClick.takeIf { logoExists }
