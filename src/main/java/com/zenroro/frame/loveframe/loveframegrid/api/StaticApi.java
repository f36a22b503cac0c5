/*
 * Lists bundled content: one page of frame paths under "free/", and the file names in the app's
 * "overlays" and "fonts" asset folders. getLocalFrames only works out indices and never touches
 * the assets. The other two read through the AssetManager and return an empty list if listing
 * throws.
 */
package com.zenroro.frame.loveframe.loveframegrid.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.util.ArrayList;

public class StaticApi {
    /**
     * Going by how getLocalFrames uses them, MAX_SIZE is the total number of frames (indices 0 to
     * 4) and MAX_PAGE is the number of frames per page.
     */
    public static int STATIC_FRAMES_MAX_SIZE = 5;
    public static int STATIC_FRAMES_MAX_PAGE = 2;

    public static ArrayList<String> getLocalFrames(int iPage) {
        ArrayList<String> realPathItems = new ArrayList<>();
        // Indices here are 0-based, unlike PhotoCopyright's. Example: page 3 gives 4 to 5, clipped
        // to 4, which is only "free/4.png". Page 4 starts at 6, which is past the 5 frames, so the
        // list is empty.
        int index_start = (iPage - 1) * STATIC_FRAMES_MAX_PAGE;
        int index_end = iPage * STATIC_FRAMES_MAX_PAGE - 1;
        if (index_start < STATIC_FRAMES_MAX_SIZE) {
            if (index_end >= STATIC_FRAMES_MAX_SIZE)
                index_end = STATIC_FRAMES_MAX_SIZE - 1;
            for (int i=index_start;i<=index_end;i++) {
                realPathItems.add("free/" + i + ".png");
            }
        }
        return realPathItems;
    }

    public static ArrayList<String> getOverlayPhotos(Context ctx) {
        ArrayList<String> list = new ArrayList<>();
        Resources r = ctx.getResources();
        AssetManager am = r.getAssets();
        try {
            // An IOException is caught below, and the list is still empty at that point because
            // entries are added only after listing succeeds.
            String[] files = am.list("overlays");

            if (files != null)
                for (int i = 0; i < files.length; i++) {
                    // Returns full asset URIs, while getListFont returns bare file names.
                    list.add("file:///android_asset/overlays/" + files[i]);
                }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ArrayList<String> getListFont(Context ctx){
        ArrayList<String> list = new ArrayList<>();
        Resources r = ctx.getResources();
        AssetManager am = r.getAssets();
        try {
            String[] files = am.list("fonts");

            if (files != null)
                for (int i = 0; i < files.length; i++) {
                    // Bare names such as "x.ttf", so callers must add the "fonts/" prefix
                    // themselves, as TextViewHelperDialog does.
                    list.add(files[i]);
                }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
