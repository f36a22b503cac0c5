package com.zenroro.frame.loveframe.loveframegrid.helpers;

import android.content.Context;
import android.util.TypedValue;

public class UIHelper {

  /**
   * Converts dp to pixels using the screen density, truncating the result: 100 dp at density 2.625
   * gives 262.
   */
  public static int getPxFromDp(Context context, int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
      context.getResources().getDisplayMetrics());
  }
}
