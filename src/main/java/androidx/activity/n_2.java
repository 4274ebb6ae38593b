/*
 * Static one-line wrappers over platform calls. They cover view inspector property mappings that
 * register a named attribute and return its id, a TouchDelegateInfo built from a map, and setting
 * an Intent identifier.
 */
package androidx.activity;

import android.content.Intent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.PropertyMapper;

import java.util.Map;
import java.util.function.IntFunction;

public final class n_2 {
    /**
     * The int parameter is the attribute resource id passed to mapObject; the returned int is the
     * property id the mapper assigns.
     */
    public static int b(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("checkMarkTint", i);
    }

    public static int c(PropertyMapper propertyMapper, IntFunction intFunction) {
        // Maps orientation using the framework's android.R.attr.orientation id; the IntFunction
        // turns the int value into its enum name.
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo h(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static void i(Intent intent, String identifier) {
        intent.setIdentifier(identifier);
    }

    public static int p(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("thumbTintMode", i);
    }

    public static int t(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("collapseIcon", i);
    }

    public static int u(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginBottom", i);
    }
}
