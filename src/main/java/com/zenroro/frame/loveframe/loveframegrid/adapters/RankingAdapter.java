/*
 * Lists the layers being edited as thumbnails and keeps only the selected layer's own view
 * interactive. Each row shows the layer's bitmap and gets a highlighted border if the layer is
 * selected and an empty background otherwise. At the same time, getView enables or disables the
 * layer's view elsewhere on screen. A row's delete button removes that layer's view from its
 * parent, recycles its bitmap and drops it from the shared list. If the removed layer was
 * selected, selection passes to the last remaining layer before the list is redrawn.
 */
package com.zenroro.frame.loveframe.loveframegrid.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.models.LayerModel;

import java.util.List;

public class RankingAdapter extends ArrayAdapter<LayerModel> {

	private Context mContext;
	private List<LayerModel> mData;

	public RankingAdapter(Context context, int textViewResourceId,
			List<LayerModel> objects) {
		super(context, textViewResourceId, objects);

		this.mContext = context;
		this.mData = objects;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Inflates a new row on each call without a parent, which is why explicit wrap-content
		// layout params are set just after.
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = inflater.inflate(R.layout.item_layer, null);
		mView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ImageView iv = (ImageView) mView.findViewById(R.id.ivLayer);
		ImageView ivDelete = (ImageView) mView.findViewById(R.id.ivDelete);

		// Any failure while setting the thumbnail, for example a missing bitmap, is swallowed and
		// leaves the image empty.
		try {
			iv.setImageBitmap(mData.get(position).bitmap);
		} catch (Exception e) {

		}

		// Drawing a row also changes state: the selected layer's view is enabled and every other
		// layer's view is disabled, so redrawing the list is what moves interaction between
		// layers.
		if (mData.get(position).selected == true) {
			mData.get(position).view.setClickable(true);
			mData.get(position).view.setEnabled(true);
			// Before API 16 only setBackgroundDrawable exists, so each branch uses the call
			// available on that level.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				mView.setBackgroundDrawable(mContext
						.getResources().getDrawable(
								R.drawable.chuwxntc_while_border));
			} else {
				mView.setBackground(mContext
						.getResources().getDrawable(
								R.drawable.chuwxntc_while_border1));
			}

		} else {
			mData.get(position).view.setClickable(false);
			mData.get(position).view.setEnabled(false);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				mView.setBackgroundDrawable(mContext
						.getResources().getDrawable(
								R.drawable.chuwxntc_empty));
			} else {
				mView
						.setBackground(mContext
								.getResources().getDrawable(
										R.drawable.chuwxntc_empty));
			}

		}

		ivDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// position is the one this row was drawn with. After a deletion the list is
				// redrawn, so each row gets a fresh listener with its new index.
				LayerModel model = mData.get(position);
				((ViewGroup) model.view.getParent())
						.removeView(model.view);

				try {
					model.bitmap.recycle();
				} catch (Exception e) {
				}

				mData.remove(model);

				// Example: with three layers and index 0 selected, deleting it leaves two, and the
				// one now at index 1 becomes selected. An empty list leaves nothing selected.
				if (model.selected == true) {
					if (mData.size() > 0) {
						mData.get(mData.size() - 1).selected = true;
					}
				}

				// The redraw runs getView again, which enables the newly selected layer's view.
				notifyDataSetChanged();
			}
		});

		return mView;
	}
}
