/*
 * Supplies grid cells that show images loaded with Picasso, one for each item in a list the
 * adapter only reads. Items may be URL strings or Files. The caller keeps and changes the list,
 * then calls notifyDataSetChanged. Each cell fills the column width, has a fixed height and crops
 * its image to fill.
 */
package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zenroro.frame.loveframe.loveframegrid.helpers.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells showing the image of each URL. The list is the caller's own, which it clears and
 * refills before notifying.
 */
public class FrameAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, so the caller's changes show up after a notify.
     */
    private List<?> images;
    private int itemHeight;

    public FrameAdapter(Context context, ArrayList<String> urls) {
        // URL cells default to 100 dp tall.
        this(context, UIHelper.getPxFromDp(context, 100), urls);
    }

    /**
     * Cells of itemHeight for the given images, each a URL or a File.
     */
    protected FrameAdapter(Context context, int itemHeight, List<?> images) {
        this.context = context;
        this.itemHeight = itemHeight;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Recycled views already have their size and scale type; only new ones are set up.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Any item that is not a File is cast to String, so other item types fail here. Picasso
        // aims the new load at the recycled view in place of its old request.
        Object image = images.get(position);
        (image instanceof File ? Picasso.with(context).load((File) image)
                : Picasso.with(context).load((String) image)).into(imageView);
        return imageView;
    }
}
