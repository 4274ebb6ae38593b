/* Stand-in for Google Mobile Ads: the adapters' start status (nothing in it is read). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
