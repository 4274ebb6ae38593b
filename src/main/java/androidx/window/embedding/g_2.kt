/*
 * Exposes the companion operations of EmbeddingBackend as static methods for Java callers: getting
 * the backend for a context, overriding its decorator, and resetting it.
 */
package androidx.window.embedding

import android.content.Context

import androidx.annotation.RestrictTo

/**
 * Static entry points to the [EmbeddingBackend] companion.
 */
object g_2 {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @JvmStatic
    fun a(context: Context): EmbeddingBackend {
        return EmbeddingBackend.getInstance(context)
    }

    /**
     * Overriding the decorator is restricted to the library group.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmStatic
    fun b(decorator: EmbeddingBackendDecorator) {
        EmbeddingBackend.overrideDecorator(decorator)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmStatic
    fun c() {
        EmbeddingBackend.reset()
    }
}
