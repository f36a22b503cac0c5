/*
 * A row that is either a title or a group of grid items. isTitle says which, and the constructor
 * leaves the other field null.
 */
package com.zenroro.frame.loveframe.loveframegrid.models;

import java.util.List;

public class GirdModel {

  public boolean isTitle;
  public List<GridItemModel> gridItemModels;
  public String              title;

  public GirdModel(String title) {
    isTitle     = true;
    this.title  = title;
  }

  public GirdModel(List<GridItemModel> gridItemModels) {
    isTitle             = false;
    this.gridItemModels = gridItemModels;
  }
}
