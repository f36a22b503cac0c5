/*
 * Fills a nested grid with one preview per GridItemModel and reports the tapped layout back
 * through shared state. Each cell inflates a child layout and adds a custom GridView built from
 * the model's numPhoto and type, with its add button hidden. All the clickable views in a cell
 * carry the cell's position as their tag and share this adapter as their listener. onClick reads
 * the tag, stores the model in DataSingletonHelper.selectedGrid and closes the hosting Activity,
 * so the caller reads the choice from that field.
 */
package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.models.GridItemModel;
import com.zenroro.frame.loveframe.loveframegrid.views.GridView;

import java.util.List;

public class GirdItemAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    private List<GridItemModel> girdItemModels;

    public GirdItemAdapter(Context context, List<GridItemModel> girdItemModels){
        this.context=context;
        this.girdItemModels=girdItemModels;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return girdItemModels.size();
    }

    @Override
    public Object getItem(int position) {
        return girdItemModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every item, so ids carry no meaning.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // convertView is ignored and a new cell is inflated on every call, so cells are never
        // reused.
        view = inflater.inflate(R.layout.item_gird_content_child, parent, false);

        LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
        LinearLayout llSelector = (LinearLayout) view.findViewById(R.id.llSelector);

        // The cast requires the adapter's context to be an Activity. The preview's layout comes
        // from the model's numPhoto and type.
        GridView gridView = new GridView((Activity) context, girdItemModels.get(position).numPhoto, girdItemModels.get(position).type, 1, 0xff2196f3);
        gridView.setHideAddButton();
        llRoot.addView(gridView.view);

        // The tag is set on all four views because a tap may land on any of them, and onClick
        // resolves the model from whichever view was hit.
        view.setTag(position);
        llRoot.setTag(position);
        gridView.view.setTag(position);
        llSelector.setTag(position);

        // One listener serves every cell, so no per-cell state is kept beyond the tag.
        view.setOnClickListener(this);
        llRoot.setOnClickListener(this);
        gridView.view.setOnClickListener(this);
        llSelector.setOnClickListener(this);

        view.setClickable(true);
        llRoot.setClickable(true);
        gridView.view.setClickable(true);
        llSelector.setClickable(true);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The tag is an Integer boxed from position, so unboxing here is valid only for views set
        // up in getView.
        int pos = (Integer) view.getTag();
        DataSingletonHelper.getInstance().selectedGrid = girdItemModels.get(pos);
        ((Activity) context).onBackPressed();
    }
}
