/*
 * One cell of a photo grid, sized by LinearLayout params so it must sit inside a LinearLayout. A
 * white inner RelativeLayout holds a hidden image view and a centered plus icon. setBitmap shows
 * the image and hides the icon. setBorderSize resizes padding only on sides that had padding
 * before.
 */
package com.zenroro.frame.loveframe.loveframegrid.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import chuwxntc.image.processing.ChuwxNTCImageView;

public class ItemView extends RelativeLayout {

  public ChuwxNTCImageView        cnv;
  public AddView                  addView;

  private LinearLayout.LayoutParams layoutParams;
  private RelativeLayout relativeLayoutTemp;

  public ItemView(Context context, int width, int height, float weight) {
    super(context);

    // Both branches build the same params; a positive weight is then set so the cell shares the
    // parent's leftover space.
    if (weight > 0) {
      layoutParams = new LinearLayout.LayoutParams(width, height);
      layoutParams.weight = weight;
    } else {
      layoutParams = new LinearLayout.LayoutParams(width, height);
    }

    setLayoutParams(layoutParams);

    relativeLayoutTemp = new RelativeLayout(context);
    relativeLayoutTemp.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    relativeLayoutTemp.setGravity(Gravity.CENTER);
    relativeLayoutTemp.setBackgroundColor(Color.WHITE);
    // Only the outer cell is clickable at first, so taps on an empty cell reach its own listener.
    relativeLayoutTemp.setClickable(false);

    cnv = new ChuwxNTCImageView(context);
    cnv.setLayoutParams(new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT));
    // MATRIX scale draws the bitmap through the view's matrix rather than fitting it
    // automatically.
    cnv.setScaleType(ImageView.ScaleType.MATRIX);
    cnv.setClickable(false);
    cnv.setVisibility(GONE);
    relativeLayoutTemp.addView(cnv);

    addView = new AddView(context);
    relativeLayoutTemp.addView(addView);
    addView(relativeLayoutTemp);
    setClickable(true);
  }

  public void setBitmap(Bitmap bitmap) {
    cnv.setVisibility(VISIBLE);
    cnv.setImageBitmap(bitmap);
    // Once a photo is set, the image view becomes clickable as well.
    cnv.setClickable(true);
    addView.setVisibility(GONE);
  }

  /**
   * These record the last nonzero padding seen on each side and are used only as zero or nonzero
   * flags.
   */
  int top;
  int bottom;
  int left;
  int right;

  public void setBorderSize(int size) {

    // A side that has never had padding stays at 0. Starting padding (5, 0, 5, 5) with size 8
    // becomes (8, 0, 8, 8).
    if (getPaddingLeft() != 0) {
      left = getPaddingLeft();
    }

    if (getPaddingRight() != 0) {
      right = getPaddingRight();
    }

    if (getPaddingTop() != 0) {
      top = getPaddingTop();
    }

    if (getPaddingBottom() != 0) {
      bottom = getPaddingBottom();
    }


    // After setBorderSize(0), the flags still remember the sides, so a later size of 4 gives (4,
    // 0, 4, 4) again.
    this.setPadding(left == 0 ? 0 : size,
            top == 0 ? 0 : size,
            right == 0 ? 0 : size,
            bottom == 0 ? 0 : size);
    invalidate();
    requestLayout();
  }

  @Override public void setOnClickListener(View.OnClickListener l) {
    super.setOnClickListener(l);
  }
}
