// Stand-in for React Native's bridge to its JS engine (host: no JS runs here). A script loaded
// from the assets is read as the engine would read it and logged; a missing script fails as in
// React Native.
package com.facebook.react.bridge;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class CatalystInstance {
    private static final String ASSETS = "assets://";

    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        String path = assetURL.startsWith(ASSETS) ? assetURL.substring(ASSETS.length()) : assetURL;
        try (InputStream script = assetManager.open(path)) {
            Log.i("CatalystInstance", "loaded script " + ASSETS + path);
        } catch (IOException e) {
            throw new RuntimeException("Unable to load script from assets: " + assetURL, e);
        }
    }
}
