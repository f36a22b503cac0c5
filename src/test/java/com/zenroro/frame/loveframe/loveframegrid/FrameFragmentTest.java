/*
 * Drives the frame grid on the launcher screen with real touch events. Page one shows 30
 * thumbnails; pulling up at the end appends page two, and pulling down at the top goes back to
 * page one. Tapping a cell starts the photo frame screen with a full-size frame URL. The helpers
 * share the pull-to-refresh wrapper field, which is set once the activity is built.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zenroro.frame.loveframe.loveframegrid.activities.PhotoFrameActivity;
import com.zenroro.frame.loveframe.loveframegrid.api.PhotoCopyright;
import com.zenroro.frame.loveframe.loveframegrid.helpers.ConstantHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameFragmentTest {

  /**
   * Set after the launcher activity is built. drag, shown and pullUp all read it.
   */
  private PullToRefreshGridView ptr;

  /** A drag from y0 to y1 on the pull-to-refresh wrapper. */
  private void drag(float y0, float y1) throws Exception {
    // All four events share the same down time t. The first move goes to the midpoint and the
    // second to y1, 10 ms apart, so the wrapper sees one continuous gesture.
    long t = SystemClock.uptimeMillis();
    int[] actions = {ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP};
    for (int i = 0; i < 4; i++) {
      float y = i == 0 ? y0 : i == 1 ? (y0 + y1) / 2 : y1;
      ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 50, y, 0));
    }
    TestSupport.settle();
  }

  private List<String> shown() {
    // The adapter items are the thumbnail URL strings, read in grid order.
    GridView grid = ptr.getRefreshableView();
    List<String> urls = new ArrayList<>();
    for (int i = 0; i < grid.getCount(); i++) {
      urls.add((String) grid.getAdapter().getItem(i));
    }
    return urls;
  }

  /** Scrolls the grid to its end, then pulls up. */
  private void pullUp() throws Exception {
    GridView grid = ptr.getRefreshableView();
    // The grid must sit at its last item before a pull-up counts. The drag then runs from 20 px
    // above the bottom to 20 px below the top.
    grid.setSelection(grid.getCount() - 1);
    TestSupport.settle();
    drag(ptr.getHeight() - 20, 20);
  }

  @Test
  public void pagesPullsAndOpensTappedFrameAtFullSize() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
        .asSubclass(Activity.class), launch).setup().get();
    TestSupport.settle();
    ptr = a.findViewById(R.id.pull_refresh_grid);
    List<String> page1 = PhotoCopyright.getGetAllFrameThumbnail(1, 30);
    assertEquals(30, page1.size());
    assertEquals(page1, shown());

    pullUp();
    List<String> all = new ArrayList<>(page1);
    all.addAll(PhotoCopyright.getGetAllFrameThumbnail(2, 30));
    // The list holds 49 frames, so page two adds 19 to the first 30.
    assertEquals(49, all.size());
    assertEquals(all, shown());
    // A second pull-up past the end must neither add nor repeat items.
    pullUp();
    assertEquals(all, shown());

    // Back at the top, a downward drag reloads page one alone.
    ptr.getRefreshableView().setSelection(0);
    TestSupport.settle();
    drag(20, ptr.getHeight() - 20);
    assertEquals(page1, shown());

    pullUp();
    assertEquals(all, shown());
    // Position 48 is the 49th and last frame. The extra holds a different file name from that
    // frame's thumbnail (ApiTest pins the thumbnail name), so the screen sends the full-size URL,
    // not the one it shows.
    ptr.getRefreshableView().performItemClick(null, 48, 48);
    Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals(PhotoFrameActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(PhotoCopyright.URL_GETALLFRAME + "ab051f0a78ed0b5546344fc05a779a35/"
        + "37d1322ea8c453671ec842e8c09b18e5.png",
        i.getStringExtra(ConstantHelper.Extras.FRAME_SELECTED));
  }
}
