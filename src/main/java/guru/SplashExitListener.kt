/* Removes the system splash screen view as soon as it is to exit (Android 12 and later). */
package guru

import android.window.SplashScreen
import android.window.SplashScreenView

class SplashExitListener : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(view: SplashScreenView) {
        view.remove()
    }
}
