/*
 * Walks the drawer screen: the header text, each row's intent, the section change driven by
 * broadcast, back handling and the receiver's lifetime. The fragment in the content container is
 * found by layout position after the looper runs, and rows are found by their shown text.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static com.zenroro.frame.loveframe.loveframegrid.TestSupport.findByText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.frame.loveframe.loveframegrid.activities.*;
import com.zenroro.frame.loveframe.loveframegrid.fragments.*;
import com.zenroro.frame.loveframe.loveframegrid.helpers.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerActivityTest {

  private Activity a;

  /**
   * Idling first runs pending fragment transactions. The second child of the content layout's root
   * is the fragment container, and the fragment is looked up by that child's id.
   */
  private Fragment shown() {
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    return a.getFragmentManager().findFragmentById(root.getChildAt(1).getId());
  }

  private Intent click(String row) {
    // Returns null when the row starts no activity.
    findByText(a.getWindow().getDecorView(), row).performClick();
    return shadowOf(a).getNextStartedActivity();
  }

  @Test
  public void startSectionsRowsBroadcastAndBack() throws Exception {
    // Cleared so the later not-null check shows the screen creates the ad itself.
    DataSingletonHelper.getInstance().mInterstitialAd = null;
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(
        launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    a = c.get();
    int receivers = shadowOf(app).getRegisteredReceivers().size();
    // A pause and resume must not register another receiver. Destroy must remove exactly one
    // (checked at the end).
    c.pause().resume();
    assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
    View decor = a.getWindow().getDecorView();
    // Header texts are shown upper-cased.
    assertNotNull(findByText(decor, a.getString(R.string.app_name).toUpperCase()));
    assertNotNull(findByText(decor, a.getString(R.string.publisher_name).toUpperCase()));
    assertNotNull(DataSingletonHelper.getInstance().mInterstitialAd);
    Fragment loveFrame = shown();
    assertTrue(loveFrame instanceof FrameFragment);

    Intent i = click(a.getString(R.string.action_love_frame_photo_selection));
    assertEquals(SelectionPhotoActivity.class.getName(), i.getComponent().getClassName());
    i = click(a.getString(R.string.action_love_frame_grid_selection));
    assertEquals(PhotoFrameActivity.class.getName(), i.getComponent().getClassName());
    // The grid row opens the photo frame screen with EXTRA_FROM_GRID set to true.
    assertTrue(i.getBooleanExtra("EXTRA_FROM_GRID", false));
    i = click("© " + a.getString(R.string.publisher_name).toUpperCase());
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals("http", i.getData().getScheme()); // no store app here

    // The broadcast action is the activity's class name, and its extra picks the section. "OTHER"
    // must leave the shown fragment as the same instance.
    Intent broadcast = new Intent(NavigationDrawerActivity.class.getName())
        .putExtra(ConstantHelper.ActionReceiver.ACTION_RECEIVER, "OTHER");
    app.sendBroadcast(broadcast);
    assertSame(loveFrame, shown());
    app.sendBroadcast(broadcast.putExtra(ConstantHelper.ActionReceiver.ACTION_RECEIVER,
        ConstantHelper.ActionReceiver.OPEN_PHOTO_GALLERY));
    Fragment fromBroadcast = shown();
    assertTrue(fromBroadcast instanceof PhotoGalleryFragment);

    // The gallery row starts no activity. It swaps in a new gallery fragment even though the
    // broadcast already showed one.
    assertNull(click(a.getString(R.string.action_gallery_draw).toUpperCase()));
    Fragment gallery = shown();
    assertTrue(gallery instanceof PhotoGalleryFragment);
    assertNotSame(fromBroadcast, gallery);

    // One back press returns to the same FrameFragment instance after both gallery switches. The
    // next one finishes the activity.
    a.onBackPressed();
    assertSame(loveFrame, shown());
    assertFalse(a.isFinishing());
    a.onBackPressed();
    assertTrue(a.isFinishing());
    c.pause().stop().destroy();
    assertEquals(receivers - 1, shadowOf(app).getRegisteredReceivers().size());
  }
}
