// Stand-in for React Native's WritableMap (host: see ReactInstanceManager); only its type is used.
package com.facebook.react.bridge;

public interface WritableMap {
}
