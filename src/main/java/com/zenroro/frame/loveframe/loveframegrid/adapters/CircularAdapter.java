package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Rows of one height, each showing a saved photo.
 */
public class CircularAdapter extends FrameAdapter {

    public CircularAdapter(Context context, int itemHeight, List<File> files) {
        super(context, itemHeight, files);
    }
}
