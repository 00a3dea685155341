// Stand-in for PictureSelector (not served by any registry): the media type the app picks.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
