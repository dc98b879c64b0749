// Stand-in for React Native's WritableNativeMap (host: see ReactInstanceManager); only its type is
// used.
package com.facebook.react.bridge;

public class WritableNativeMap implements WritableMap {
}
