package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Rows of one height, each showing a saved photo.
 */
public class CircularAdapter extends BaseAdapter {

    private Context context;
    private int itemHeight;
    private List<File> files;

    public CircularAdapter(Context context, int itemHeight, List<File> files) {
        this.context = context;
        this.itemHeight = itemHeight;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Picasso.with(context).load(files.get(position)).into(imageView);
        return imageView;
    }
}
