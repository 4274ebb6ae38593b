/*
 * Declares a callable contract for reporting an initialization result, with the region defaulting
 * to US when callers omit it.
 */
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.Init
import com.moloco.sdk.internal.Result
import xm.c0_2

internal interface InitTrackingApi {
    operator fun invoke(initStatus: Result<c0_2, Int>, location: Init.SDKInitResponse.Region = defaultRegion)

    companion object {
        val defaultRegion: Init.SDKInitResponse.Region = Init.SDKInitResponse.Region.US
    }
}
