/*
 * Static one-call wrappers over Android framework APIs. The PropertyMapper methods register a
 * named inspectable property and return the id the mapper assigns. The rest create a Surface or
 * configure shortcuts, views, render nodes and window insets. No state is kept, so the calls can
 * be made in any order.
 */
package android.support.v4.media.session;

import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class MediaApiHelper {
    public static int getMaxInputSize(MediaFormat mediaFormat) {
        // Returns -1 when the format has no max-input-size entry, so callers can tell an unset
        // size from a real one.
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logoDescription", i);
    }

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        // Uses the framework attribute id for maxWidth itself, whereas the other mappers take the
        // id from the caller.
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapSwitchPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("switchPadding", i);
    }

    public static Surface createSurface(SurfaceControl surfaceControl) {
        return new Surface(surfaceControl);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean z) {
        builder.setLongLived(z);
    }

    public static void setForceDarkAllowed(View view) {
        // Always turns force dark off; this helper cannot turn it back on.
        view.setForceDarkAllowed(false);
    }

    public static void drawBitmap(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        // Draws at the origin with no Paint, so the bitmap's top-left corner sits at the canvas's
        // top-left corner.
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public static void doNothing() {
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}
