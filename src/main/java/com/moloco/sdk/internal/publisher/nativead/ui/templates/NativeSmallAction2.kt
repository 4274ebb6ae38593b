/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeSmallAction2 : () -> Unit {
    override fun invoke() {

    }
}
