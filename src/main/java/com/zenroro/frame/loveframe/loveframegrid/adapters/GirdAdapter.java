/*
 * Adapts a flat list of GirdModel rows into a scrolling list where each row is either a section
 * title or a nested grid. getView picks the row layout from isTitle. Title rows get their TextView
 * filled, and content rows get a GridView backed by a new GirdItemAdapter over that model's
 * gridItemModels. convertView is never reused, so every call inflates a fresh row.
 */
package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.models.GirdModel;

import java.util.List;

public class GirdAdapter extends BaseAdapter {

    private List<GirdModel> girdModels;
    private LayoutInflater inflater;
    private Context context;

    public GirdAdapter(Context context, List<GirdModel> girdModels) {
        this.context = context;
        this.girdModels = girdModels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return girdModels.size();
    }

    @Override
    public Object getItem(int position) {
        return girdModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot use ids to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        GirdModel girdModel = girdModels.get(position);

        // Title rows and content rows inflate different layouts. A content model needs non-null
        // gridItemModels for the nested adapter.
        if (girdModel.isTitle) {
            view = inflater.inflate(R.layout.item_gird_title, parent, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvTitle.setText(girdModel.title);
        } else {
            view = inflater.inflate(R.layout.item_gird_content, parent, false);


            GridView gridview = (GridView) view.findViewById(R.id.gridview);

            // A new nested adapter is built each time the row is drawn; it shares the model's list
            // rather than copying it.
            GirdItemAdapter girdItemAdapter = new GirdItemAdapter(context, girdModel.gridItemModels);
            gridview.setAdapter(girdItemAdapter);

        }
        return view;
    }


}
