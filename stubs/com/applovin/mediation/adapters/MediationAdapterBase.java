/* Stand-in for AppLovin MAX: the base of a mediation network adapter, which MAX builds with its SDK instance. */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    protected MediationAdapterBase(AppLovinSdk sdk) {
    }
}
