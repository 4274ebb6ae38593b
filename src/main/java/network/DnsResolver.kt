/*
 * Resolves the upload endpoint: the base url when one is given, otherwise each stored upload
 * address over http. The headers set at initialize go with every request.
 */
package network

import android.content.Context
import android.net.Uri
import okhttp3.OkHttpClient
import stats.EventCounters
import java.util.concurrent.TimeUnit

object DnsResolver {

    @Volatile
    var compositeDns: Int = 0

    @Volatile
    var headers: Map<String, String> = emptyMap()

    @Volatile
    private var uploadIpAddresses: List<String> = emptyList()

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun setUploadIpAddresses(addresses: List<String>) {
        uploadIpAddresses = addresses.map { it.trim() }.filter { it.isNotEmpty() }
    }

    fun resolveEndpoint(context: Context, baseUrl: Uri?): ResolvedEndpoint {
        val urls = if (baseUrl != null) listOf(baseUrl.toString()) else uploadIpAddresses.map { "http://$it/" }
        EventCounters.server = urls.firstOrNull() ?: ""
        return ResolvedEndpoint(urls, client, headers)
    }
}
