package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View

/**
 * A [View.OnAttachStateChangeListener] that tries to give the view a
 * [ViewTreeLifecycleOwner] and [ViewTreeSavedStateRegistryOwner] once it is attached to a window.
 */
internal object ViewOnAttachStateChangeListener : View.OnAttachStateChangeListener {

    /**
     * Detaching leaves any owners already set on the view in place.
     */
    override fun onViewDetachedFromWindow(v: View) {
        // Do nothing.
    }

    /**
     * Runs on every attach, so a view moved to a new window gets the owners set again.
     */
    override fun onViewAttachedToWindow(v: View) {
        trySetViewTreeLifecycleOwnerAndSavedStateRegistryController(view = v)
    }
}
