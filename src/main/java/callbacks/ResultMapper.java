/*
 * A Function1 that casts its argument to z7_2 and returns j2_2.a of it; any other type throws
 * ClassCastException.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 { public ResultMapper() { } @Override public final java.lang.Object invoke(java.lang.Object p0) { return (java.lang.Object) com.ogury.ad.internal.j2_2.a((com.ogury.ad.internal.z7_2) p0); } }
