/*
 * Checks the gallery section of the drawer screen. The saved photos are split into two list
 * columns by alternating position, one file fills both columns, and an empty folder leaves both
 * columns empty. Tapping a photo stores that file in the shared singleton and opens the detail
 * screen.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import com.zenroro.frame.loveframe.loveframegrid.activities.DetailActivity;
import com.zenroro.frame.loveframe.loveframegrid.activities.NavigationDrawerActivity;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.FileManagerHelper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryFragmentTest {

  /**
   * The app's own photo frame folder. Files written here are what the gallery lists.
   */
  private final File dir = FileManagerHelper.getPhotoFramePath();
  private NavigationDrawerActivity activity;

  /** Opens the app and taps the GALLERY row; returns the left and right columns. */
  private ListView[] openGallery() {
    // The gallery is reached the way a user gets there, by tapping its drawer row. The two
    // ListViews are the only children of the buddies layout.
    activity = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
    TestSupport.findByText(activity.getWindow().getDecorView(),
        activity.getString(R.string.action_gallery_draw).toUpperCase()).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup buddies = activity.findViewById(R.id.listbuddies);
    return new ListView[] {(ListView) buddies.getChildAt(0), (ListView) buddies.getChildAt(1)};
  }

  private static void assertColumn(ListView column, File... files) {
    // Both count and order must match.
    assertEquals(files.length, column.getAdapter().getCount());
    for (int i = 0; i < files.length; i++) assertEquals(files[i], column.getAdapter().getItem(i));
  }

  @Test
  public void columnsAlternateFilesAndTapOpensDetail() throws Exception {
    for (String name : new String[] {"a.png", "b.png", "c.png"}) {
      TestSupport.writePng(dir, name, 4, 4);
    }
    // Compared in listFiles order, without sorting: index 0 and 2 go left and index 1 goes right.
    File[] files = dir.listFiles(); // the order the app reads them in
    ListView[] columns = openGallery();
    assertColumn(columns[0], files[0], files[2]);
    assertColumn(columns[1], files[1]);

    // The first item of the right column is files[1]. Tapping it puts that file in the singleton
    // and starts the detail screen.
    columns[1].performItemClick(columns[1].getChildAt(0), 0, 0);
    assertEquals(files[1], DataSingletonHelper.getInstance().selectedFile);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void singleFileFillsBothColumns() throws Exception {
    // With one file, both columns show it rather than leaving the right one empty.
    File only = TestSupport.writePng(dir, "only.png", 4, 4);
    ListView[] columns = openGallery();
    assertColumn(columns[0], only);
    assertColumn(columns[1], only);
  }

  @Test
  public void emptyFolderGivesEmptyColumns() {
    ListView[] columns = openGallery();
    assertColumn(columns[0]);
    assertColumn(columns[1]);
  }
}
