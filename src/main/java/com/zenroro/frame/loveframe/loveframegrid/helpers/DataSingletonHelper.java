/*
 * Keeps one lazily created shared object whose public fields carry the current selections (frame,
 * sticker, URI, grid, file), an interstitial ad and a source id. Callers read and write these
 * fields directly, and a value stays until something overwrites it.
 */
package com.zenroro.frame.loveframe.loveframegrid.helpers;

import android.net.Uri;

import com.google.android.gms.ads.InterstitialAd;
import com.zenroro.frame.loveframe.loveframegrid.models.GridItemModel;

import java.io.File;

public class DataSingletonHelper {

  private static DataSingletonHelper    INSTANCE = null;
  public        String                  selectedFrame;
  public        String                  selectedSticker;
  public        Uri                     selectedUri;
  public        InterstitialAd          mInterstitialAd;
  public        int                     source_id;
  public        GridItemModel           selectedGrid;

  public        File                    selectedFile;

  protected DataSingletonHelper() {
    // Exists only to defeat instantiation.
  }

  public static DataSingletonHelper getInstance() {
    // The first call creates the instance, and every later call returns that same object.
    if (INSTANCE == null) {
      INSTANCE = new DataSingletonHelper();
    }
    return INSTANCE;
  }
}
