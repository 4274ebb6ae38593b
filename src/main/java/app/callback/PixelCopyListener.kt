/*
 * Passes a PixelCopy completion code on to y9_2.a, together with the stored state and owner.
 */
package app.callback

import android.view.PixelCopy
import com.inmobi.media.y9_2
import kotlin.jvm.internal.f0_2

class PixelCopyListener(val state: f0_2, val owner: y9_2) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        y9_2.a(state, owner, copyResult)
    }
}
