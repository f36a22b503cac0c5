// Stand-in for FxPro's UriToUrl: the file path behind a file: or content: Uri, and deleting
// what such a Uri names.
package org.appsroid.fxpro.library;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriToUrl {

    /** The path of a file: Uri, or the MediaStore _data column of a content: Uri; else null. */
    public static String get(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(
                uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }

    /** Deletes the file (file: Uri) or the provider row (content: Uri); a null Uri is ignored. */
    public static void deleteUri(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            if (uri.getPath() != null) {
                new File(uri.getPath()).delete();
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
