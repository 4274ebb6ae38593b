/* Stand-in for Amazon Publisher Services: MRAID policies. */
package com.amazon.device.ads;

public enum MRAIDPolicy {
    AUTO_DETECT, CUSTOM, NONE
}
