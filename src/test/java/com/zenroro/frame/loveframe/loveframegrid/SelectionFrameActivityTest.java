/*
 * Checks the frame picker screen, which has three tabs of remote frames in pages of 30. It opens
 * on Trending and reloads page one on a tab switch. A pull-up appends the next page and a
 * pull-down resets to page one. A tap stores the full-size URL and closes the screen, and with no
 * network it shows a snackbar.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nispok.snackbar.Snackbar;
import com.zenroro.frame.loveframe.loveframegrid.activities.SelectionFrameActivity;
import com.zenroro.frame.loveframe.loveframegrid.api.PhotoCopyright;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SelectionFrameActivityTest {

  private SelectionFrameActivity a;
  private PullToRefreshGridView ptr;
  private GridView grid;

  private void open() {
    // A non-null value set before opening shows the screen clears any earlier choice on create.
    DataSingletonHelper.getInstance().selectedFrame = "stale";
    a = Robolectric.buildActivity(SelectionFrameActivity.class).setup().get();
    ptr = a.findViewById(R.id.pull_refresh_grid);
    grid = ptr.getRefreshableView();
  }

  private List<Object> items() {
    ListAdapter ad = grid.getAdapter();
    List<Object> l = new ArrayList<>();
    for (int i = 0; i < ad.getCount(); i++) l.add(ad.getItem(i));
    return l;
  }

  private void assertTabs(int selected) {
    int[] tabs = {R.id.llPhotoTrending, R.id.llPhotoLovely, R.id.llPhotoFunny};
    for (int id : tabs) {
      int color = ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
      // The selected tab's background is the tool_selected color, and the other two have color 0.
      assertEquals(id == selected ? a.getResources().getColor(R.color.tool_selected) : 0, color);
    }
  }

  private void clickTab(int id) {
    a.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce re-enable clicks
  }

  /**
   * Four moves evenly spaced from fromY to toY, then an up at 50 ms, all with the same down time.
   */
  private void drag(float fromY, float toY) {
    long t = SystemClock.uptimeMillis();
    float x = ptr.getWidth() / 2f;
    ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
    for (int i = 1; i <= 4; i++) {
      float y = fromY + (toY - fromY) * i / 4;
      ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, toY, 0));
  }

  @Test
  public void opensOnTrendingAndOtherTabReloadsFromPageOne() throws Exception {
    open();
    assertNull(DataSingletonHelper.getInstance().selectedFrame);
    assertTabs(R.id.llPhotoTrending);
    // With the default connectivity the first Trending page loads and no network message is shown.
    assertEquals(PhotoCopyright.getTrending(1, 30), items());
    assertNull(TestSupport.findByText(a.getWindow().getDecorView(),
        a.getString(R.string.notification_network_no_available)));
    // A pull-up before the switch shows the new tab still starts at page one instead of keeping
    // the old page count.
    a.onPullUpToRefresh(ptr);
    TestSupport.settle();
    clickTab(R.id.llPhotoFunny);
    assertTabs(R.id.llPhotoFunny);
    assertEquals(PhotoCopyright.getGetFunnyFrame(1, 30), items());
  }

  @Test
  public void pullUpAppendsNextPageAndDragDownReloadsPageOne() throws Exception {
    open();
    // AsyncTask work now runs inline. The count stays at 30 right after the call, because the
    // append is posted to the UI thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    a.onPullUpToRefresh(ptr);
    assertEquals(30, items().size()); // the page is appended on the UI thread
    TestSupport.settle();
    List<Object> expected = new ArrayList<>(PhotoCopyright.getTrending(1, 30));
    expected.addAll(PhotoCopyright.getTrending(2, 30));
    assertEquals(expected, items());
    // A downward drag from 20 to 180 px reloads page one, dropping the appended page.
    drag(20, 180);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PhotoCopyright.getTrending(1, 30), items());
  }

  @Test
  public void tapPicksFullSizeFrameAndFinishes() {
    open();
    clickTab(R.id.llPhotoLovely);
    // Position 4 on the Lovely tab gives URL_GETLOVEFRAME plus the frame's full-size path. The
    // screen then finishes.
    grid.performItemClick(null, 4, 4);
    assertEquals(PhotoCopyright.URL_GETLOVEFRAME
        + "078e9002f7ed7bb262d069fa8839aedc/126a86588e16dc690fb8610c042d6795.png",
        DataSingletonHelper.getInstance().selectedFrame);
    assertTrue(a.isFinishing());
  }

  @Test
  public void offlineShowsNetworkSnackbar() {
    // A null active network makes the screen report no connection.
    shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    open();
    shadowOf(Looper.getMainLooper()).idle();
    // The message text is searched for and the parent chain walked up, to show it sits inside a
    // Snackbar.
    View text = TestSupport.findByText(a.getWindow().getDecorView(),
        a.getString(R.string.notification_network_no_available));
    while (text != null && !(text instanceof Snackbar)) text = (View) text.getParent();
    assertNotNull(text);
  }
}
