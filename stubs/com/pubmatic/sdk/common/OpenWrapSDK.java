/* Stand-in for PubMatic OpenWrap (not served; an ad SDK, not rebuilt): keeps the app info and user ids given. */
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.common.models.POBExternalUserId;
import java.util.ArrayList;
import java.util.List;

public class OpenWrapSDK {
    public static final List<POBExternalUserId> externalUserIds = new ArrayList<>();
    public static POBApplicationInfo applicationInfo;

    public static void addExternalUserId(POBExternalUserId userId) {
        externalUserIds.add(userId);
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }
}
