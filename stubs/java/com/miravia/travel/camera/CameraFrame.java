// Stand-in for the device camera of the QR scanner: supplies one frame read from the picture file named by the system property travel.qr.image.
package com.miravia.travel.camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CameraFrame {

    public static final String IMAGE_PROPERTY = "travel.qr.image";

    public final int width;
    public final int height;
    /** ARGB pixels, row by row */
    public final int[] pixels;

    private CameraFrame(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /** @return one frame, or null when no picture is set or it cannot be read */
    public static CameraFrame capture() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image == null) {
                return null;
            }
            int w = image.getWidth();
            int h = image.getHeight();
            return new CameraFrame(w, h, image.getRGB(0, 0, w, h, null, 0, w));
        } catch (IOException e) {
            return null;
        }
    }
}
