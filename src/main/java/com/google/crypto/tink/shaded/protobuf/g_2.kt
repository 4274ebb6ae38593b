/*
 * The base of every event the plugin sends on its event channel (loaded, load failed, clicked,
 * closed, rewarded, display failed, revenue paid, hidden, banner expanded and collapsed);
 * FusionAdsPigeonCodec writes each kind. The Int the events pass is not used.
 */
package com.google.crypto.tink.shaded.protobuf

abstract class g_2(@Suppress("UNUSED_PARAMETER") kind: Int)
