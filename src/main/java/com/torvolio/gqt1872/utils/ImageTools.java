/*
 * Bitmap helpers for the image screens. They provide a shared image-loader listener that fades
 * each URI in once, ZXing barcode rendering and circular cropping. They also read and apply EXIF
 * rotation and save JPEGs. The methods share no state. readPictureDegree returns the degree value
 * that rotaingImageView takes, so the two can upright a photo.
 */
package com.torvolio.gqt1872.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImageTools {

    /**
     * One listener serves the whole process and its set of URIs is never cleared. An image
     * therefore fades in only on its first display since launch and appears at once afterwards.
     */
    private static final ImageLoadingListener sAnimateFirstListener = new SimpleImageLoadingListener() {
        // A synchronized set keeps concurrent adds consistent. add returning false is what marks a
        // URI as already shown.
        private final Set<String> displayed = Collections.synchronizedSet(new HashSet<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Fades an image in the first time it is shown.
            if (loadedImage != null && view instanceof ImageView && displayed.add(imageUri)) {
                // Fades over 500 ms. The static animate call runs after the loader's own display
                // rather than replacing it.
                FadeInBitmapDisplayer.animate((ImageView) view, 500);
            }
        }
    };

    public static ImageLoadingListener getAnimateFirstDisplayListener() {
        return sAnimateFirstListener;
    }

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // w and h are read from the matrix, so the bitmap can differ from the requested width and
        // height if the encoder needs another size.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        int w = matrix.getWidth(), h = matrix.getHeight();
        // Row-major layout: pixel (x, y) goes to index y*w + x, so for w = 200 the point (3, 2)
        // lands at 403.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Crops the bitmap to a centred circle. */
    public static Bitmap getRoundedBitmap(Bitmap bitmap) {
        // The side is the shorter edge, so a 300x200 bitmap gives a 200x200 circle with the longer
        // edge trimmed equally on both sides.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the bitmap only where the circle was drawn, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Offsets are zero or negative and centre the source. For a width of 300 and size 200, the
        // left edge is drawn at -50.
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return output;
    }

    /** The rotation recorded in the picture's EXIF data, in degrees. */
    public static int readPictureDegree(String path) {
        try {
            // A missing tag reads as normal. Flipped and transposed orientations fall into default
            // and give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file without readable EXIF data is treated as unrotated.
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new bitmap, with filtering to smooth the rotated pixels. A rotation of 90 or
        // 270 swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void saveUserPhoto(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            // Failure to open the file is printed and the method returns normally, without telling
            // the caller.
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
