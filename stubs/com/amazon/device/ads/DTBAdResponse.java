/* Stand-in for Amazon Publisher Services: a bid response (nothing in it is read). */
package com.amazon.device.ads;

public class DTBAdResponse {
}
