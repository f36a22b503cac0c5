package com.zenroro.frame.loveframe.loveframegrid;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Shared by the tests: finding views by text, letting background work finish, test images. */
public final class TestSupport {

  private TestSupport() {}

  /** The first TextView below root whose text is exactly text, or null. */
  public static TextView findByText(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findByText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Lets AsyncTasks and other background work finish and delivers their results. */
  public static void settle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
  }

  /** A small solid PNG file. */
  public static File writePng(File dir, String name, int width, int height) throws Exception {
    dir.mkdirs();
    File file = new File(dir, name);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
