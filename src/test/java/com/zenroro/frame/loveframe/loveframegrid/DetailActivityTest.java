/*
 * Checks the set-wallpaper action of the detail screen. A shadowed WallpaperManager records the
 * bitmap it is given, and the test checks the toast shown for a good file, a missing file and a
 * file that does not decode.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import com.zenroro.frame.loveframe.loveframegrid.activities.DetailActivity;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.FileManagerHelper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Robolectric 4.18.1's ShadowWallpaperManager needs SDK 36's WallpaperDescription and fails to
// load on SDK 35, so a shadow that records the bitmap stands in for it.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailActivityTest.RecordingWallpaper.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files for real
public class DetailActivityTest {

  /**
   * The last bitmap handed to the wallpaper manager is kept in a static field so the test can read
   * it after the click. setWallpaper resets it to null.
   */
  @Implements(WallpaperManager.class)
  public static class RecordingWallpaper {
    static Bitmap bitmap;

    @Implementation
    protected int setBitmap(Bitmap b, Rect hint, boolean backup, int which) {
      bitmap = b;
      return 1;
    }
  }

  /**
   * The detail screen is given its file through the shared singleton before it is built. The
   * button is then clicked and the looper settled, and in every case the progress dialog must be
   * closed by the end.
   */
  private void setWallpaper(File file) throws Exception {
    RecordingWallpaper.bitmap = null;
    DataSingletonHelper.getInstance().selectedFile = file;
    DetailActivity a = Robolectric.buildActivity(DetailActivity.class).setup().get();
    a.findViewById(R.id.llSetWallpaper).performClick();
    TestSupport.settle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void setsSavedPhotoAsWallpaper() throws Exception {
    // An 8x8 PNG goes into the photo frame folder. A recorded width of 8 shows the decoded file
    // itself reached the wallpaper manager.
    setWallpaper(TestSupport.writePng(FileManagerHelper.getPhotoFramePath(), "s.png", 8, 8));
    assertEquals("Wallpaper has been set successfully!", ShadowToast.getTextOfLatestToast());
    assertEquals(8, RecordingWallpaper.bitmap.getWidth());
  }

  @Test
  public void missingOrUndecodableFileReportsFailure() throws Exception {
    // A file that does not exist gives the failure toast, and no bitmap is recorded.
    setWallpaper(new File(FileManagerHelper.getPhotoFramePath(), "gone.png"));
    assertEquals("Oops, something wrong!", ShadowToast.getTextOfLatestToast());
    assertNull(RecordingWallpaper.bitmap);
    File text = new File(FileManagerHelper.getPhotoFramePath(), "text.png");
    // A one-byte file with a .png name cannot be decoded and must give the same failure toast.
    java.nio.file.Files.write(text.toPath(), new byte[] {'x'});
    setWallpaper(text);
    assertEquals("Oops, something wrong!", ShadowToast.getTextOfLatestToast());
  }
}
