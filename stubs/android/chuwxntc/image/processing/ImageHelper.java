// Stand-in for ChuwxNTC's ImageHelper: renders a view into a bitmap.
package chuwxntc.image.processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ImageHelper {

    /** A new ARGB_8888 bitmap of the view's width and height with the view drawn into it. */
    public static Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
