/*
 * Where event batches go: an OkHttp POST of the JSON array to each address in turn until one
 * answers. The Single gives whether the server accepted the batch (a 2xx status) and fails when
 * no address could be reached.
 */
package network

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timing.ServerClock
import java.io.IOException

class ResolvedEndpoint(
    val urls: List<String>,
    private val client: OkHttpClient,
    private val headers: Map<String, String>,
) {

    fun uploadEvents(json: String): Single<Boolean> = Single.fromCallable {
        var failure: IOException? = null
        for (url in urls) {
            val request = Request.Builder().url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .also { builder -> headers.forEach { (k, v) -> builder.header(k, v) } }
                .build()
            try {
                client.newCall(request).execute().use { response ->
                    response.headers.getDate("Date")?.let { ServerClock.update(it.time) }
                    return@fromCallable response.isSuccessful
                }
            } catch (e: IOException) {
                failure = e
            }
        }
        throw failure ?: IOException("no upload address")
    }
}
