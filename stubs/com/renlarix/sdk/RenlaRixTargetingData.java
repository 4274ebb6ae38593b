/* Stand-in for the RenlaRix SDK (not served; an ad SDK, not rebuilt): keeps extended user ids by source. */
package com.renlarix.sdk;

import java.util.HashMap;
import java.util.Map;

public class RenlaRixTargetingData {
    public static final Map<String, String> extendedUserIds = new HashMap<>();

    public static void setExtendedUserId(String source, String id) {
        extendedUserIds.put(source, id);
    }
}
