/*
 * Describes one editing layer: its bitmap, view, image URL, selection flag and kind.
 */
package com.zenroro.frame.loveframe.loveframegrid.models;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class LayerModel {

  public enum LayerType {
    NONE,
    FRAME,
    GRID,
    PHOTO,
    STICKER,
    TEXT
  }

  public Bitmap    bitmap;
  public View      view;
  public boolean   selected;
  public String    imageUrl;
  public LayerType layerType;

  /**
   * Returns the first layer whose type matches. It returns null when none matches, when the list
   * is null, or when a null element is reached, because the exception is caught.
   */
  public static LayerModel findLayerFromType(LayerType layerType, List<LayerModel> layers) {
    try {
      for (int i = 0; i < layers.size(); i++) {
        if (layers.get(i).layerType == layerType) {
          return layers.get(i);
        }
      }
      return null;
    } catch (Exception e) {
      return null;
    }

  }

}
