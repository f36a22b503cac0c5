/*
 * Builds the grid-editing panel and reports changes to an OnDataChange callback. The caller adds
 * the public view to its own layout, because the class is not a View itself. Tapping the colour
 * row opens ColorSelectorDialog, seeded with the last colour chosen. The pick is saved and sent to
 * onChangedColor. The seek bar, ranging from 0 to 40, sends every new value to onChangedBorder.
 */
package com.zenroro.frame.loveframe.loveframegrid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.dialogs.ColorSelectorDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class GridToolView implements DiscreteSeekBar.OnProgressChangeListener {

  public View view;
  /**
   * Starts as red and is replaced by each colour picked, so the dialog opens on the current
   * choice.
   */
  int color = Color.RED;

  private OnDataChange        mOnDataChange;
  private Context             mContext;
  private LinearLayout        llColor;
  public  DiscreteSeekBar     discreteSeekBar;

  @SuppressLint("NewApi") public GridToolView(Context context, OnDataChange onDataChange) {

    mOnDataChange = onDataChange;
    mContext = context;

    LayoutInflater inflater =
      (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    view = inflater.inflate(R.layout.view_grid_tool, null);
    // The view is inflated without a parent, so its layout params are set here: full width, height
    // wrapping its content.
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    llColor = (LinearLayout) view.findViewById(R.id.llColor);
    llColor.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ColorSelectorDialog csd =
          new ColorSelectorDialog(mContext, color, new ColorSelectorDialog.OnSelectedColor() {
            @Override public void colorSelected(int color) {
              GridToolView.this.color = color;
              mOnDataChange.onChangedColor(color);
            }
          });
        csd.show();
      }
    });

    discreteSeekBar = (DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar);
    discreteSeekBar.setMax(40);
    discreteSeekBar.setMin(0);
    // The start value of 3 is set before the listener is attached, so it is never reported to the
    // callback.
    discreteSeekBar.setProgress(3);
    discreteSeekBar.setOnProgressChangeListener(this);
  }

  @Override public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b) {
    // Every change is forwarded, whether it comes from the user or from code, because the fromUser
    // flag is ignored.
    mOnDataChange.onChangedBorder(discreteSeekBar.getProgress());
  }

  @Override public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

  }

  @Override public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

  }

  public interface OnDataChange {

    void onChangedColor(int color);

    void onChangedBorder(int number);
  }

}
