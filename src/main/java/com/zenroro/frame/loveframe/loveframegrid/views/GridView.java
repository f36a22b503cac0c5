package com.zenroro.frame.loveframe.loveframegrid.views;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a View itself. Lays numPhoto cells out in arrangement type under view, the colour showing
 * through the cells' padding.
 *
 * The arrangements of one photo count are numbered in this order: rows (each part a horizontal
 * row of cells, stacked), then columns (each part a vertical column, side by side), each over
 * every split of numPhoto into parts; then both again with the first part twice as large. Columns
 * of equal parts repeat a rows arrangement and single weighted parts repeat an unweighted one, so
 * both are skipped.
 */
public class GridView {

  public LinearLayout   view;
  public List<ItemView> itemViews = new ArrayList<>();

  public GridView(Activity activity, int numPhoto, int type, int border, int color) {
    view = new LinearLayout(activity);
    view.setLayoutParams(new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    view.setBackgroundColor(color);

    int splits = 1 << (numPhoto - 1);
    int found = -1;
    for (int family = 0; family < 4; family++) {
      boolean columns = family % 2 == 1;
      boolean weighted = family >= 2;
      for (int mask = 0; mask < splits; mask++) {
        List<Integer> parts = split(numPhoto, mask);
        if ((columns && !weighted && allEqual(parts)) || (weighted && parts.size() < 2)) {
          continue;
        }
        if (++found == type) {
          build(activity, parts, columns, weighted, border);
          return;
        }
      }
    }
  }

  /**
   * Bit i of mask set means a new part starts after cell i + 1: 4 with mask 0b010 gives 2, 2.
   */
  private static List<Integer> split(int numPhoto, int mask) {
    List<Integer> parts = new ArrayList<>();
    int size = 1;
    for (int i = 0; i < numPhoto - 1; i++) {
      if ((mask & (1 << i)) != 0) {
        parts.add(size);
        size = 0;
      }
      size++;
    }
    parts.add(size);
    return parts;
  }

  private static boolean allEqual(List<Integer> parts) {
    for (int part : parts) {
      if (part != parts.get(0)) {
        return false;
      }
    }
    return true;
  }

  private void build(Activity activity, List<Integer> parts, boolean columns, boolean weighted,
                     int border) {
    view.setOrientation(columns ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    for (int i = 0; i < parts.size(); i++) {
      LinearLayout part = new LinearLayout(activity);
      part.setOrientation(columns ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams params = columns
        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
      params.weight = weighted && i == 0 ? 2 : 1;
      part.setLayoutParams(params);
      for (int j = 0; j < parts.get(i); j++) {
        ItemView itemView = columns
          ? new ItemView(activity, ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
          : new ItemView(activity, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        itemView.setPadding(border, border, border, border);
        // Cells take taps only once their screen sets a listener, so a tap on a small preview
        // reaches the preview itself.
        itemView.setClickable(false);
        part.addView(itemView);
        itemViews.add(itemView);
      }
      view.addView(part);
    }
  }

  public void setHideAddButton() {
    for (ItemView itemView : itemViews) {
      itemView.addView.setVisibility(android.view.View.GONE);
    }
  }
}
