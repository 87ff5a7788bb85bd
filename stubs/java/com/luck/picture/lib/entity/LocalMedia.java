// Stand-in for PictureSelector's LocalMedia (com.github.LuckSiege.PictureSelector, not served): one picked picture as a local file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Path of the picked picture's file on this device.
     */
    public String getCompressPath() {
        return compressPath;
    }
}
