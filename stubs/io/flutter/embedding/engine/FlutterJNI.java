/*
 * Stand-in for the Flutter embedding's native bridge. No Dart VM runs here, so no VM service
 * (observatory) is published and its URI is null, as in a release engine.
 */
package io.flutter.embedding.engine;

public class FlutterJNI {
    public static String getObservatoryUri() {
        return null;
    }
}
