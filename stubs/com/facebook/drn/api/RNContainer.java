// Stand-in for the page container type of the maker's React Native fork (com.facebook.drn.api,
// not served here); only its type is used.
package com.facebook.drn.api;

public interface RNContainer {
}
