package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * Sticker cells are frame cells: each URL's image.
 */
public class StickerAdapter extends FrameAdapter {

    public StickerAdapter(Context context, ArrayList<String> urls) {
        super(context, urls);
    }
}
