/*
 * Removes the delegate's key from the given preferences, using a synchronous commit on the
 * invoking thread.
 */
package app.prefs

import android.content.SharedPreferences

internal class RemovePreferenceAction(private val delegate: PreferenceFieldDelegate<*>) :
    (SharedPreferences) -> Unit {

    override fun invoke(p1: SharedPreferences) {
        p1.edit().remove(delegate.key).commit()
    }
}
