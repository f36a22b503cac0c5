/*
 * Drives SelectionStickersActivity through its sticker tabs. Opening clears an earlier
 * selectedSticker and shows Emotions. A pull-up appends another page through an AsyncTask, another
 * tab swaps the list, and a grid tap stores that sticker's URL in DataSingletonHelper and
 * finishes. assertTabs checks the highlight: only the selected tab's background has the
 * tool_selected colour, and every other one has colour 0.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zenroro.frame.loveframe.loveframegrid.activities.SelectionStickersActivity;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SelectionStickersActivityTest {

  private static final int[] TABS = {R.id.llStickerEmotions, R.id.llStickerChristmas,
      R.id.llStickerHalloween, R.id.llStickerTextBalloon, R.id.llStickerFaceChat};

  private void assertTabs(SelectionStickersActivity a, int selected) {
    for (int id : TABS) {
      // The cast requires each tab background to be a ColorDrawable; any other drawable fails the
      // test with a ClassCastException.
      int color = ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
      assertEquals(id == selected ? a.getResources().getColor(R.color.tool_selected) : 0, color);
    }
  }

  @Test
  public void emotionsFirstOtherTabSwitchesListAndTapPicksSticker() {
    DataSingletonHelper.getInstance().selectedSticker = "stale";
    SelectionStickersActivity a =
        Robolectric.buildActivity(SelectionStickersActivity.class).setup().get();
    assertNull(DataSingletonHelper.getInstance().selectedSticker);
    GridView grid = ((PullToRefreshGridView) a.findViewById(R.id.pull_refresh_grid))
        .getRefreshableView();
    assertTabs(a, R.id.llStickerEmotions);
    assertEquals(148, grid.getAdapter().getCount());
    // Runs AsyncTask background work inline, so only the result posted back to the main thread
    // stays queued.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    a.onPullUpToRefresh(null);
    assertEquals(148, grid.getAdapter().getCount()); // appended on the UI thread
    shadowOf(Looper.getMainLooper()).idle();
    // Idling the main looper delivers the appended page: 148 + 148 = 296.
    assertEquals(296, grid.getAdapter().getCount());

    a.findViewById(R.id.llStickerChristmas).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce re-enable clicks
    assertTabs(a, R.id.llStickerChristmas);
    assertEquals(54, grid.getAdapter().getCount());

    // Position 7 in the Christmas list; the expected URL ends in 0(7).png, matching that position.
    grid.performItemClick(null, 7, 7);
    assertEquals("http://www.frame-host.example/framegrid/api/v1.0/GetStickers/Christmas/0(7).png",
        DataSingletonHelper.getInstance().selectedSticker);
    assertTrue(a.isFinishing());
  }
}
