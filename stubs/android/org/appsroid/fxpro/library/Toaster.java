// Stand-in for FxPro's Toaster: shows a string resource as a short Toast.
package org.appsroid.fxpro.library;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void make(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
