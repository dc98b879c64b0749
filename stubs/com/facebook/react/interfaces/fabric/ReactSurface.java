// Stand-in for React Native's ReactSurface (host: see ReactInstanceManager); only its type is used.
package com.facebook.react.interfaces.fabric;

public interface ReactSurface {
}
