package com.zenroro.frame.loveframe.loveframegrid.helpers;

import android.app.Activity;
import android.content.Intent;

import com.zenroro.frame.loveframe.loveframegrid.R;

public class AndroidHelper {

  /**
   * Opens the screen zooming in; the selection screens zoom out again when they close.
   */
  public static void startActivityAsDialog(Activity activity, Intent intent) {
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.zoom_in, android.R.anim.fade_out);
  }
}
