/*
 * Blurs by shrinking the bitmap to an eighth of each side, then scaling it back up with filtering.
 */
package com.torvolio.gqt1872.animation;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a bitmap by scaling it down and back up with filtering. */
public class Blur {
    public static Bitmap apply(Context context, Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        // Math.max keeps each side at least 1 pixel; for example, a 5×20 source shrinks to 1×2
        // instead of 0×2.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / 8), Math.max(1, h / 8), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
