/*
 * Writes one delegate's value to SharedPreferences and runs as the scheduled task of a delegate
 * write. Non-null values go through an editor; null removes the key.
 */
package app.prefs

import android.content.SharedPreferences
import io.reactivex.Single

internal class SaveValueAction(
    private val value: Any?,
    private val delegate: PreferenceFieldDelegate<*>,
    private val store: PreferenceStore
) : (SharedPreferences) -> Unit {

    override fun invoke(p1: SharedPreferences) {
        if (value != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            p1.edit().also {
                // The putter follows clazz's simple name; an unsupported type throws here, and the
                // subscriber's error consumer logs it.
                when (delegate.clazz.simpleName) {
                    "String" -> it.putString(delegate.key, value as String?)
                    "Int" -> it.putInt(delegate.key, value as Int)
                    "Long" -> it.putLong(delegate.key, value as Long)
                    "Float" -> it.putFloat(delegate.key, value as Float)
                    "Boolean" -> it.putBoolean(
                        delegate.key,
                        value as Boolean
                    )
                    else -> throw Error("Not found type!")
                }
            }.apply()
        } else {
            // The removal runs at once on this task's thread, so a save queued after it is not
            // undone. The cache keeps the delegate's removed marker.
            Single.just(store.preferences)
                .subscribe(
                    RemovePreferenceAction(delegate),
                    LogErrorAction
                )
        }
    }
}
