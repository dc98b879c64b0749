/*
 * A plain holder whose getters return exactly what the setters stored, with no checks; every field
 * stays null until it is set.
 */
package com.didi.drn.download.pkg.model;

/**
 * A bundle zip shipped in the assets, DRNBundles/&lt;name&gt;@&lt;version&gt;.zip.
 */
public class AssetBundleModel {
    private String name;
    private String version;
    /**
     * Stored on its own: nothing here builds it from name and version.
     */
    private String fileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
