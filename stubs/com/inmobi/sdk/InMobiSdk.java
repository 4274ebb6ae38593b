/* Stand-in for the InMobi SDK (not served; an ad SDK, not rebuilt): keeps the publisher's unified ids. */
package com.inmobi.sdk;

import org.json.JSONObject;

public class InMobiSdk {
    public static JSONObject publisherProvidedUnifiedId;

    public static void setPublisherProvidedUnifiedId(JSONObject ids) {
        publisherProvidedUnifiedId = ids;
    }
}
