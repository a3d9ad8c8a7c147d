/*
 * Renders a view into a new ARGB bitmap of its current size.
 */
package com.torvolio.gqt1872.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class Util {
    /** Draws the view into a new bitmap of its size. */
    public static Bitmap getViewBitmap(View view) {
        // A view that is not yet laid out has a width or height of 0, which createBitmap rejects,
        // so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
