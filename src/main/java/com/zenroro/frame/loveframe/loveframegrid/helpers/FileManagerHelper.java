/*
 * Locates the app's photo folder under the shared Pictures directory, creates it if needed, and
 * lists its entries as a List.
 */
package com.zenroro.frame.loveframe.loveframegrid.helpers;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileManagerHelper {

  public final static String PHOTO_PATH = "Love Frame Gird";

  /**
   * Returns a relative string built from the DIRECTORY_PICTURES name, not an absolute path on
   * storage.
   */
  public static final String getMyPhotoPath() {
    return Environment.DIRECTORY_PICTURES + "/" + PHOTO_PATH;
  }

  public static File getDirectoryPictures() {
    return Environment.getExternalStoragePublicDirectory(
      Environment.DIRECTORY_PICTURES);
  }

  public static File getPhotoFramePath() {
    File flg =
      new File(getDirectoryPictures(), FileManagerHelper.PHOTO_PATH);

    try {
      // mkdir returns false when the folder already exists, and that result is ignored, so the
      // same File is returned either way.
      flg.mkdir();
    } catch (Exception e) {
    }
    return flg;
  }

  public static List<File> loadFilesFromPath(File root) {
    File[] files = root.listFiles();
    List<File> filesList = new ArrayList<>();
    // listFiles() returns null when the folder is missing or unreadable
    if (files == null) {
      return filesList;
    }
    // Entries keep the order listFiles returns, which is not guaranteed to be sorted, and
    // subfolders are included along with files.
    for (int i = 0; i < files.length; i++) {
      filesList.add(files[i]);
    }
    return filesList;
  }

}
