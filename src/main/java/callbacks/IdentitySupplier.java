/*
 * A Function0 that returns i8_2.b() on every invoke and caches nothing.
 */
package callbacks;

import com.ogury.ad.internal.i8_2;

import kotlin.jvm.functions.Function0;

public final class IdentitySupplier implements Function0 { public IdentitySupplier() { } @Override public final  java.lang.Object invoke() { return i8_2.b(); } }
