/*
 * A 20dp square plus icon, drawn stretched to fit and tinted opaque dark grey.
 */
package com.zenroro.frame.loveframe.loveframegrid.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.helpers.UIHelper;

public class AddView extends ImageView {

  public AddView(Context context) {
    super(context);
    int height = UIHelper.getPxFromDp(context, 20);
    int width = height;

    // These are RelativeLayout params, so the centering rules only apply when the parent is a
    // RelativeLayout, as in ItemView.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

    setLayoutParams(layoutParams);
    setScaleType(ImageView.ScaleType.FIT_XY);
    setImageResource(R.mipmap.ic_plus);
    setColorFilter(0xff424242);
  }
}
