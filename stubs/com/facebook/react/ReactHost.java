// Stand-in for React Native's ReactHost (host: the React Native runtime is not served here and
// runs no JS on the JVM); only its type is used.
package com.facebook.react;

public interface ReactHost {
}
