/* Stand-in for AppLovin MAX: what MAX passes to an adapter for one waterfall entry's load or show. */
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;
import java.util.Map;

public interface MaxAdapterResponseParameters {
    String getAdUnitId();

    Bundle getServerParameters();

    Bundle getCustomParameters();

    Map<String, Object> getLocalExtraParameters();

    String getThirdPartyAdPlacementId();

    Boolean hasUserConsent();

    String getConsentString();
}
