/*
 * Static wrappers over framework calls. They register inspectable properties with PropertyMapper,
 * create a MediaSession with extra session info, submit a HardwareRenderer frame, colour a
 * RenderNode's spot shadow and turn off status bar contrast enforcement. Each call stands alone
 * and no state is kept.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.Window;
import android.view.inspector.PropertyMapper;

public final class MediaSessionRenderHelper {
    public static int mapButtonTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTintMode", i);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        // Maps gravity using the framework gravity attribute id, so the inspector reads the value
        // as gravity flags.
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("thumbTint", i);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("title", i);
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginTop", i);
    }

    public static MediaSession createMediaSession(Context context, String str, Bundle bundle) {
        // str is the session tag and bundle is passed as its session info.
        return new MediaSession(context, str, bundle);
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // The sync result code that syncAndDraw returns is discarded.
        frameRenderRequest.syncAndDraw();
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void disableStatusBarContrast(Window window) {
        // Always passes false, so the system does not enforce a contrast background behind the
        // status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void doNothing() {
    }
}
