/*
 * A Function0 that returns the result of a4_2.c() on every invoke.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public final class AdInfoSupplier implements Function0 { public AdInfoSupplier() { } @Override public final  java.lang.Object invoke() { return (java.lang.Object) com.ogury.ad.internal.a4_2.c(); } }
