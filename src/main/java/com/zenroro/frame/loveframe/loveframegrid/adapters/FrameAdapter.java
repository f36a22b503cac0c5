package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zenroro.frame.loveframe.loveframegrid.helpers.UIHelper;

import java.util.ArrayList;

/**
 * Grid cells showing the image of each URL. The list is the caller's own, which it clears and
 * refills before notifying.
 */
public class FrameAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> urls;
    private int size;

    public FrameAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
        this.size = UIHelper.getPxFromDp(context, 100);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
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
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Picasso.with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }
}
