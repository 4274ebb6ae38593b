/*
 * Applies clickable only when a handler is given; a null handler leaves the modifier unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

internal fun Modifier.clickable(onClick: (() -> Unit)?) = onClick
    ?.let { this.clickable(onClick = it) }
    ?: this
