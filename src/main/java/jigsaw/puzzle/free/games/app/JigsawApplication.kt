/*
 * Application entry point whose onCreate logs, calls DexBridge.appClassOnCreateBefore with itself,
 * and only then runs BaseApplication's onCreate.
 */
package jigsaw.puzzle.free.games.app

import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

import base.BaseApplication

class JigsawApplication : BaseApplication() {
  override fun onCreate() {
    Logger.d("SafeDK|SafeDK: App> Ljigsaw/puzzle/free/games/app/JigsawApplication;->onCreate()V")
    DexBridge.appClassOnCreateBefore(this)
    super.onCreate()
  }
}
