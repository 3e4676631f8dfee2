/*
 * Shrinks a bitmap for sharing so its longer side fits a fixed size.
 */
package com.online.store.mystore.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for sharing.
 */
public class BitmapUtils {

    /**
     * Share platforms take only small thumbnails (WeChat about 32 KB), so the longer side is
     * kept to this many pixels.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Scales the bitmap down, keeping its proportions, so its longer side is THUMB_SIZE. A
     * bitmap already that small is returned as it is.
     */
    public static Bitmap toThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= THUMB_SIZE) {
            return bitmap;
        }
        // A 600x400 bitmap gives scale 0.25 and a 150x100 result. A 3000x5 one gives a height of
        // 0.25, which rounds to 0, and Math.max keeps it at 1 pixel.
        float scale = (float) THUMB_SIZE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
