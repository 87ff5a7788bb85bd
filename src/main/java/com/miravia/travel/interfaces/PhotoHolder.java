package com.miravia.travel.interfaces;

/**
 * Screens that pick photos: photoType gets "camera" or "album" from the photo dialog, and photoDel
 * the position of the photo to remove.
 */
public interface PhotoHolder {

    void photoType(String type);

    void photoDel(int position);
}
