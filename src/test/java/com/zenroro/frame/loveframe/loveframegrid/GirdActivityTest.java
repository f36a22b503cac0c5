/*
 * Runs the photo grid screen through the round trip to the selection screen and back. The shared
 * singleton carries the chosen Uri and a source id, and the screen reads and clears them on
 * resume. The test checks which cell takes the photo, that cells stay independent, and which
 * returned files are deleted.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.frame.loveframe.loveframegrid.activities.*;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.views.*;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GirdActivityTest {

  /**
   * The same singleton the activity reads. selectedUri and source_id are the only hand-off from
   * the selection screen.
   */
  private final DataSingletonHelper data = DataSingletonHelper.getInstance();
  private ActivityController<GirdActivity> c;

  private void assertOpensSelection() {
    // The selection screen must be opened in change-photo mode, so it returns a single photo.
    Intent i = shadowOf(c.get()).getNextStartedActivity();
    assertEquals(SelectionPhotoActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO,
        i.getIntExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, 0));
  }

  /** The selection screen leaves a photo and closes: this screen resumes. */
  private void comeBackWith(File photo, int sourceId) throws Exception {
    // Imitates the selection screen leaving a photo and closing. Pausing and resuming triggers the
    // pickup, and the Uri must be cleared afterwards so a later resume does not apply it again.
    data.selectedUri = Uri.fromFile(photo);
    data.source_id = sourceId;
    c.pause().resume();
    TestSupport.settle();
    assertNull(data.selectedUri);
  }

  private static void assertLoaded(ItemView cell) {
    // A loaded cell shows its image view with a drawable and hides its add button.
    assertEquals(View.VISIBLE, cell.cnv.getVisibility());
    assertNotNull(cell.cnv.getDrawable());
    assertEquals(View.GONE, cell.addView.getVisibility());
  }

  @Test
  public void cellsTakeNewPhotosAndDropReplacedCameraFiles() throws Exception {
    File dir = RuntimeEnvironment.getApplication().getCacheDir();
    // Three PNGs of different sizes in the cache folder. Sources 1 and 0 are used for the files
    // named camera and gallery.
    File camera = TestSupport.writePng(dir, "camera.png", 40, 30);
    File gallery = TestSupport.writePng(dir, "gallery.png", 30, 40);
    File camera2 = TestSupport.writePng(dir, "camera2.png", 20, 20);
    // Cleared so the resume during setup() has no photo to apply.
    data.selectedUri = null;
    c = Robolectric.buildActivity(GirdActivity.class).setup();
    // gv is private, so it is read by reflection. Its type is the app's views.GridView, pulled in
    // by the wildcard import, not the Android widget.
    Field f = GirdActivity.class.getDeclaredField("gv");
    f.setAccessible(true);
    GridView gv = (GridView) f.get(c.get());
    // The screen opens with four cells.
    assertEquals(4, gv.itemViews.size());

    gv.itemViews.get(2).performClick();
    assertOpensSelection();
    comeBackWith(camera, 1);
    assertLoaded(gv.itemViews.get(2));
    // Only the tapped cell takes the photo; cell 0 stays empty.
    assertEquals(View.GONE, gv.itemViews.get(0).cnv.getVisibility());

    gv.itemViews.get(0).performClick();
    comeBackWith(gallery, 0);
    assertLoaded(gv.itemViews.get(0));
    // Once the next photo comes back, the earlier source-1 file is gone from disk, even though it
    // went to a different cell.
    assertFalse(camera.exists());

    View cnv = gv.itemViews.get(2).cnv;
    Drawable before = gv.itemViews.get(2).cnv.getDrawable();
    Drawable other = gv.itemViews.get(0).cnv.getDrawable();
    long t = SystemClock.uptimeMillis();
    // Down, up at 20 ms, then down again at 80 ms on an already filled cell acts as a double tap.
    // It must reopen the selection screen for that cell.
    cnv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
    cnv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, 5, 0));
    cnv.dispatchTouchEvent(MotionEvent.obtain(t + 80, t + 80, MotionEvent.ACTION_DOWN, 5, 5, 0));
    assertOpensSelection();
    comeBackWith(camera2, 1);
    // Cell 2 gets a new drawable while cell 0 keeps the same instance. The source-0 file is not
    // deleted.
    assertNotSame(before, gv.itemViews.get(2).cnv.getDrawable());
    assertLoaded(gv.itemViews.get(2));
    assertSame(other, gv.itemViews.get(0).cnv.getDrawable());
    assertTrue(gallery.exists());
  }
}
