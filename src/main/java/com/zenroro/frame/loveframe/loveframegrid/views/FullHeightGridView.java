package com.zenroro.frame.loveframe.loveframegrid.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid as tall as all its rows: inside a list, a plain grid shows only its first row.
 */
public class FullHeightGridView extends android.widget.GridView {

  public FullHeightGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }
}
