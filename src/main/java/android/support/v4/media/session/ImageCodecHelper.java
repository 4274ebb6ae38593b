/*
 * Static wrappers that register named inspectable properties on a PropertyMapper and return their
 * ids, build a fixed 1280x720 at 60 fps performance point, create an ImageReader and name a
 * SurfaceControl. Nothing is stored between calls.
 */
package android.support.v4.media.session;

import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.view.SurfaceControl;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class ImageCodecHelper {
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
        // intFunction turns the stored int into the enum name the inspector displays.
        return propertyMapper.mapIntEnum("autoSizeTextType", i, intFunction);
    }

    public static int mapPopupTheme(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapResourceId("popupTheme", i);
    }

    public static int mapTextOff(PropertyMapper propertyMapper) {
        // Uses the framework attribute id for textOff itself instead of taking one from the
        // caller.
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginEnd", i);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static ImageReader newImageReader(int i, int i2) {
        // Width and height come from the caller, while the format, the limit of 3 images held at
        // once and the usage flags are fixed.
        return ImageReader.newInstance(i, i2, 1, 3, 768L);
    }

    public static void setOverlayName(SurfaceControl.Builder builder) {
        // Gives every surface built through this helper the same fixed name.
        builder.setName("Flutter Overlay Surface");
    }

    public static void doNothing() {
    }
}
