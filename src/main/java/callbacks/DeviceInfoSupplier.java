/*
 * A Function0 that returns the result of d4_2.b() on every invoke.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public final class DeviceInfoSupplier implements Function0 { public DeviceInfoSupplier() { } @Override public final  java.lang.Object invoke() { return (java.lang.Object) com.ogury.ad.internal.d4_2.b(); } }
