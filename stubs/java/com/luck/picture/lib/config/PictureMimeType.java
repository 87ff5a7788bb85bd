// Stand-in for PictureSelector's PictureMimeType (com.github.LuckSiege.PictureSelector, not served).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
