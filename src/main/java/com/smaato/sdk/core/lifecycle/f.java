/*
 * Six static methods take an observer and a lifecycle and do nothing with either, so calling any
 * of them has no effect on its arguments or on anything else.
 */
package com.smaato.sdk.core.lifecycle;

// Empty observer callbacks.
public final class f {
    public static void a(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void b(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void c(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void d(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void e(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void f(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }
}
