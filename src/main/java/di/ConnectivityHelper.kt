/*
 * The connectivity service, and the kinds of network a network's capabilities name.
 */
package di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Private constructor; instances come only from getInstance.
 */
class ConnectivityHelper private constructor(val context: Context) {

    /**
     * Looked up once, from the application context, when the helper is built.
     */
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    companion object {
        @Volatile
        private var instance: ConnectivityHelper? = null

        /**
         * Keeps one helper per application context; a call with another context rebuilds it under
         * the lock.
         */
        fun getInstance(context: Context): ConnectivityHelper {
            val app = context.applicationContext
            instance?.takeIf { it.context === app }?.let { return it }
            return synchronized(this) {
                instance?.takeIf { it.context === app } ?: ConnectivityHelper(app).also { instance = it }
            }
        }

        @JvmStatic
        fun getNetworkTypes(capabilities: NetworkCapabilities?): Set<String> {
            // Always returns a new set, empty for null capabilities; wifi plus cellular yields
            // {"wifi", "mobile"}, and other transports add nothing.
            val types = HashSet<String>()
            if (capabilities == null) return types
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) types.add("wifi")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add("mobile")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add("ethernet")
            return types
        }
    }
}
