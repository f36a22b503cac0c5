/*
 * Supplies spinner rows that show each font name set in its own typeface. Both the closed spinner
 * and its drop-down build the same row through getCustomView, which reads the name and the
 * typeface at the same index from two parallel lists.
 */
package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenroro.frame.loveframe.loveframegrid.R;

import java.util.ArrayList;

public class SpinnerTextAdapter extends ArrayAdapter<String> {

	private Context mContext;
	private ArrayList<String> mData;
	/**
	 * Parallel to mData: index i holds the typeface for the name at index i, so it must be at
	 * least as long.
	 */
	ArrayList<Typeface> listTypeface;
	public SpinnerTextAdapter(Context context, int resource,
			int textViewResourceId, ArrayList<String> objects, ArrayList<Typeface> listTypeface) {
		super(context, resource, textViewResourceId, objects);
		
		this.mContext = context;
		this.mData = objects;
		this.listTypeface = listTypeface;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The selected row and the drop-down rows look identical because both use the same
		// builder.
		return getCustomView(position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position);
	}
	
	View getCustomView(int position) {
		// Inflating the layout for the custom Spinner
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused, so every call inflates a new row.
		View layout = inflater.inflate(R.layout.item_spinner, null);
		// Declare Views
		TextView tvFontName = (TextView) layout.findViewById(R.id.tvFontName);
		
		tvFontName.setText(mData.get(position));
		tvFontName.setTypeface(listTypeface.get(position));
		return layout;
	}
}
