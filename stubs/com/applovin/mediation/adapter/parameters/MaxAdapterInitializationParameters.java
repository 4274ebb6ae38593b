/* Stand-in for AppLovin MAX: what MAX passes to an adapter's initialize (the adapter reads none of it). */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
