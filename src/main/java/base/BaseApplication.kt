/* The app's base application: GuruApplication with an onCreate that subclasses extend. */
package base

import guru.GuruApplication

open class BaseApplication : GuruApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
