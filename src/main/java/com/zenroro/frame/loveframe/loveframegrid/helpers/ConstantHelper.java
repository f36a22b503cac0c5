/*
 * Holds string constants in two nested classes, read as ConstantHelper.Extras or
 * ConstantHelper.ActionReceiver; each value equals its field's name.
 */
package com.zenroro.frame.loveframe.loveframegrid.helpers;

public class ConstantHelper {

  public class Extras {

    public static final String FRAME_SELECTED = "FRAME_SELECTED";
  }

  public class ActionReceiver {

    public static final String ACTION_RECEIVER = "ACTION_RECEIVER";
    public static final String OPEN_PHOTO_GALLERY = "OPEN_PHOTO_GALLERY";

  }
}
