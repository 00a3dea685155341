// Stand-in for PictureSelector (not served by any registry): one picked picture.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** A file path, or a content Uri string for pictures picked from a provider. */
    public String getPath() {
        return path;
    }
}
