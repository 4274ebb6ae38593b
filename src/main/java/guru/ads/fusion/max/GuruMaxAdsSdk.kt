/*
 * FusionAdsSdk's initializer for the MAX platform: the process's one MaxAdsSdk, made on first use.
 */
package guru.ads.fusion.max

import android.content.Context
import ads.max.MaxAdsSdk
import app.ads3.AdNetworkAdapter

object GuruMaxAdsSdk {
    fun obtain(context: Context): AdNetworkAdapter {
        return MaxAdsSdk.instance ?: MaxAdsSdk(context).also { MaxAdsSdk.instance = it }
    }
}
