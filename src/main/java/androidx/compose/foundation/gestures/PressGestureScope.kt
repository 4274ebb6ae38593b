/*
 * Declares suspending waits for a press release, adding Density unit conversions.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

public interface PressGestureScope : Density {

	public suspend fun awaitRelease(): kotlin.Unit

	public suspend fun tryAwaitRelease(): kotlin.Boolean

}
