/*
 * A Function0 that returns x5_2.a() on every invoke and caches nothing.
 */
package callbacks;

import com.ogury.ad.internal.x5_2;

import kotlin.jvm.functions.Function0;

public final class StorageSupplier implements Function0 { public StorageSupplier() { } @Override public final  java.lang.Object invoke() { return x5_2.a(); } }
