// Stand-in for FxPro's BitmapLoader: decodes an image file, subsampled by a power of two so it
// fits within the given bounds.
package org.appsroid.fxpro.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Doubles the sample size until the rounded-up scaled size fits both bounds, then decodes. For
 * example, 4000x3000 within 1080x1920 gives 4 (1000x750).
 */
public class BitmapLoader {

    public BitmapLoader() {
    }

    /** bounds is {maxWidth, maxHeight}. */
    public Bitmap load(Context context, int[] bounds, String path) throws IOException {
        if (path == null || !new File(path).isFile() || !new File(path).canRead()) {
            throw new FileNotFoundException("No readable image file: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a decodable image: " + path);
        }

        int maxWidth = Math.max(1, bounds[0]);
        int maxHeight = Math.max(1, bounds[1]);
        int sampleSize = 1;
        while (ceilDiv(options.outWidth, sampleSize) > maxWidth
                || ceilDiv(options.outHeight, sampleSize) > maxHeight) {
            sampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Could not decode image: " + path);
        }
        return bitmap;
    }

    private static int ceilDiv(int value, int divisor) {
        return (value + divisor - 1) / divisor;
    }
}
