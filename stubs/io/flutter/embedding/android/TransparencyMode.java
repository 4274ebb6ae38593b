/* Stand-in for the Flutter embedding: whether the Flutter surface is opaque. */
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}
