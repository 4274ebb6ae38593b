/*
 * A Function0 that returns i8_2.a() on every invoke.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public final class IdSupplier implements Function0 { public IdSupplier() { } @Override public final  java.lang.Object invoke() { return com.ogury.ad.internal.i8_2.a(); } }
