/*
 * Static wrappers for notification channels, building a typeface from a file descriptor, loading
 * dex in memory, registering receivers and setting bitmap decode options.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import dalvik.system.InMemoryDexClassLoader;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;

public final class d {
    public static NotificationChannel b(String name) {
        // The channel id is fixed, at importance 4 (IMPORTANCE_HIGH).
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static NotificationChannel c(String id, String name) {
        // Importance 2 is IMPORTANCE_LOW.
        return new NotificationChannel(id, name, 2);
    }

    public static Typeface.Builder f(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }

    public static InMemoryDexClassLoader h(ByteBuffer buffer, ClassLoader parent) {
        // Classes are defined from the dex bytes in the buffer, and lookups go to the parent
        // first, as ClassLoader does by default.
        return new InMemoryDexClassLoader(buffer, parent);
    }

    public static void l(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void m(BitmapFactory.Options options) {
        // outColorSpace is an output field filled in by decoding; setting it to null clears any
        // earlier value on these options.
        options.outColorSpace = null;
    }
}
