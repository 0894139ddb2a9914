/*
 * Reads a photo's clockwise rotation from its EXIF orientation tag.
 */
package com.sylarix.androidframe.common.image;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片信息
 */
public class ImageDetailHandler {

    private ImageDetailHandler() {
    }

    /**
     * 照片的旋转角度（0、90、180、270），取自 EXIF；读不到时为 0
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A photo without an orientation tag reads as ORIENTATION_NORMAL and gives 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed orientations also fall here and give 0, so mirroring is
                // ignored.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A missing or unreadable file ends up here and counts as unrotated.
            return 0;
        }
    }
}
