/* Told by the app channel that Dart is ready, which ends the splash. */
package guru

interface GuruListener {
    fun onTimeout()
}
