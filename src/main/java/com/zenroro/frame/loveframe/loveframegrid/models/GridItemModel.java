/*
 * Plain holder that pairs a photo count with a type code, both set by the constructor.
 */
package com.zenroro.frame.loveframe.loveframegrid.models;

public class GridItemModel {

  public int numPhoto;
  public int type;

  public GridItemModel(int numPhoto, int type) {
    this.numPhoto = numPhoto;
    this.type = type;
  }
}
