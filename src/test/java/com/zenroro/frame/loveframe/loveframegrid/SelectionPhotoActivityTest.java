/*
 * Robolectric tests of SelectionPhotoActivity's gallery and camera paths. Each test opens the
 * screen through open(), taps a button, feeds a result back into the activity and checks what it
 * left in the shared DataSingletonHelper. In change-photo mode a pick is stored with a source_id
 * (0 after a gallery pick, 1 after a camera shot) and the screen finishes. Opened without that
 * extra, a pick starts PhotoFrameActivity. A cancel leaves selectedUri null.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenroro.frame.loveframe.loveframegrid.activities.*;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionPhotoActivityTest {

  /**
   * Process-wide singleton that the activity writes its result into and that outlives each test,
   * so the tests read it directly.
   */
  private final DataSingletonHelper data = DataSingletonHelper.getInstance();
  private final Uri picked = Uri.parse("content://media/external/images/media/7");

  /**
   * Replaced by every open() call, so a second open in one test works on a fresh screen.
   */
  private Activity a;

  /** Opens the screen (change-photo mode or as from the drawer), taps a button: its request. */
  private Intent open(boolean change, int button) {
    Intent intent = new Intent();
    if (change) {
      intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE,
          SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
    }
    // A stale value is planted so the assertions show the activity overwrote or cleared it rather
    // than finding null by chance.
    data.selectedUri = Uri.parse("file:///stale.png");
    a = Robolectric.buildActivity(SelectionPhotoActivity.class, intent).setup().get();
    a.findViewById(button).performClick();
    // Proves the tap started a request for a result; the popped intent is what receiveResult
    // answers, and popping it empties the queue for the later null checks.
    assertNotNull(shadowOf(a).getNextStartedActivityForResult());
    return shadowOf(a).getNextStartedActivity();
  }

  @Test
  public void changeModeKeepsGalleryAndCameraPicks() {
    // Set to 1 first so that reading 0 after the gallery pick proves the activity wrote it.
    data.source_id = 1;
    Intent pick = open(true, R.id.btGallery);
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    assertEquals(picked, data.selectedUri);
    assertEquals(0, data.source_id);
    assertTrue(a.isFinishing());
    assertNull(shadowOf(a).getNextStartedActivity());

    Intent camera = open(true, R.id.btCamera);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    // A camera result carries no data, so the selection must be the EXTRA_OUTPUT Uri the activity
    // put in its own request.
    Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertNotNull(output);
    shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    assertEquals(output, data.selectedUri);
    assertEquals(1, data.source_id);
    assertTrue(a.isFinishing());
  }

  @Test
  public void fromDrawerOpensEditorWithPick() {
    // Without EXTRA_SELECTION_TYPE the pick goes on to the editor instead of just finishing.
    Intent pick = open(false, R.id.btGallery);
    shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    assertEquals(picked, data.selectedUri);
    assertEquals(PhotoFrameActivity.class.getName(),
        shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    assertTrue(a.isFinishing());
  }

  @Test
  public void cancelOrBackLeavesNothing() {
    Intent camera = open(false, R.id.btCamera);
    shadowOf(a).receiveResult(camera, Activity.RESULT_CANCELED, null);
    assertNull(data.selectedUri);
    assertNull(shadowOf(a).getNextStartedActivity());

    // Back finishes the screen and still sets no selection.
    a.onBackPressed();
    assertTrue(a.isFinishing());
    assertNull(data.selectedUri);
  }
}
