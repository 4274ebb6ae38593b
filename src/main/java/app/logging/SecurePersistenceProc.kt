/*
 * Key-value strings for the log channel's getSafely/putSafely, kept in the app's private
 * preferences. The store is opened on first use (preInitCheck); the context comes from attach,
 * which the channel registrar calls when it creates the log channel.
 */
package app.logging

import android.content.Context
import android.content.SharedPreferences

internal object SecurePersistenceProc {
    private lateinit var appContext: Context

    val preInitCheck: Lazy<SharedPreferences> = lazy {
        appContext.getSharedPreferences("secure_persistence", Context.MODE_PRIVATE)
    }

    fun attach(context: Context) {
        appContext = context.applicationContext
    }

    fun getSafely(key: String): String? = preInitCheck.value.getString(key, null)

    fun putSafely(key: String, value: String) {
        preInitCheck.value.edit().putString(key, value).commit()
    }
}
