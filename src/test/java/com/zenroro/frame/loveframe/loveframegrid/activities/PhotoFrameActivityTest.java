/*
 * Robolectric tests of the PhotoFrameActivity editor, driven the way the app drives it. A picker
 * screen leaves its result in the DataSingletonHelper singleton, and the editor takes it on the
 * next resume, so each step sets a field and calls pause().resume(). The checks read the
 * activity's fields directly: the layers list, the child order of rlCanvas, the grid's item views
 * and the tool panel in flTools. Because the singleton outlives a test, clearSelections resets it
 * before each one. photo() writes real PNG files so the editor has images to decode.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.TestSupport;
import com.zenroro.frame.loveframe.loveframegrid.helpers.ConstantHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.FileManagerHelper;
import com.zenroro.frame.loveframe.loveframegrid.models.GridItemModel;
import com.zenroro.frame.loveframe.loveframegrid.models.LayerModel;
import com.zenroro.frame.loveframe.loveframegrid.models.LayerModel.LayerType;

import java.io.File;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest {

  /**
   * First frame, given through the launch intent; the test expects it to be replaced by the URL
   * later left in selectedFrame.
   */
  private static final String FRAME = "http://www.frame-host.example/framegrid/api/f1.png";
  private final DataSingletonHelper data = DataSingletonHelper.getInstance();

  /**
   * Without this, a selection left by an earlier test would be taken on this test's first resume.
   */
  @Before
  public void clearSelections() {
    // The chained assignment nulls both the frame and the sticker.
    data.selectedFrame = data.selectedSticker = null;
    data.selectedUri = null;
    data.selectedGrid = null;
  }

  private ActivityController<PhotoFrameActivity> start(Intent intent) {
    return Robolectric.buildActivity(PhotoFrameActivity.class, intent).setup();
  }

  /**
   * A 40x30 red PNG in the app cache, returned as a file Uri like one a picker would leave.
   */
  private Uri photo(String name) throws Exception {
    return Uri.fromFile(TestSupport.writePng(RuntimeEnvironment.getApplication().getCacheDir(), name, 40, 30));
  }

  /**
   * Counts layers of one type, in any order.
   */
  private static int count(List<LayerModel> layers, LayerType type) {
    int n = 0;
    for (LayerModel layer : layers) {
      n += layer.layerType == type ? 1 : 0;
    }
    return n;
  }

  /** What a picker leaves is taken once on resume, the frame replaced and kept above the photos. */
  @Test
  public void frameReplacedAbovePhotos() throws Exception {
    Intent intent = new Intent().putExtra(ConstantHelper.Extras.FRAME_SELECTED, FRAME);
    ActivityController<PhotoFrameActivity> controller = start(intent);
    PhotoFrameActivity activity = controller.get();
    data.selectedUri = photo("a.png");
    // Three resumes: the first takes a.png, the second takes b.png and the new frame, and the
    // third finds nothing left. That is why there are exactly 2 photos and 1 frame, and it shows
    // each value is taken only once.
    controller.pause().resume();
    data.selectedUri = photo("b.png");
    String replacement = "http://www.frame-host.example/framegrid/api/f2.png";
    data.selectedFrame = replacement;
    controller.pause().resume();
    controller.pause().resume();

    List<LayerModel> layers = activity.layers;
    assertEquals(2, count(layers, LayerType.PHOTO));
    assertEquals(1, count(layers, LayerType.FRAME));
    LayerModel frame = layers.get(layers.size() - 1);
    assertEquals(LayerType.FRAME, frame.layerType);
    assertEquals(replacement, frame.imageUrl);
    // The overlay stays the topmost canvas child, with the frame view directly below it.
    assertEquals(3, activity.rlCanvas.indexOfChild(activity.ivOverlay));
    assertEquals(2, activity.rlCanvas.indexOfChild(frame.view));
    assertNull(data.selectedUri);
    // Only the newest layer, the second photo, takes touches.
    assertTrue(layers.get(1).view.isEnabled());
    assertFalse(frame.view.isEnabled() || layers.get(0).view.isEnabled());
  }

  /** From the drawer's grid entry: the grid picker first, then cells fill as on the grid screen. */
  @Test
  public void gridCellsTakePhotosAndGridTool() throws Exception {
    // The extra is a literal key; with it, the editor first starts the grid picker.
    ActivityController<PhotoFrameActivity> controller = start(new Intent().putExtra("EXTRA_FROM_GRID", true));
    PhotoFrameActivity activity = controller.get();
    assertEquals(SelectionGirdActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // Stands in for what the grid picker leaves; on resume it becomes the single GRID layer.
    data.selectedGrid = new GridItemModel(2, 0);
    controller.pause().resume();
    assertEquals(1, count(activity.layers, LayerType.GRID));

    // Tapping the second cell asks the photo picker for a replacement in change-photo mode.
    activity.gridView.itemViews.get(1).performClick();
    Intent selection = shadowOf(activity).getNextStartedActivity();
    assertEquals(SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO,
        selection.getIntExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, 0));
    data.selectedUri = photo("c.png");
    controller.pause().resume();
    // The photo lands in that cell's cnv rather than in a new PHOTO layer; the untouched first
    // cell stays GONE.
    assertEquals(View.VISIBLE, activity.gridView.itemViews.get(1).cnv.getVisibility());
    assertEquals(View.GONE, activity.gridView.itemViews.get(0).cnv.getVisibility());
    assertEquals(0, count(activity.layers, LayerType.PHOTO));

    activity.onGridToolClick(null);
    DiscreteSeekBar border = (DiscreteSeekBar) activity.flTools.findViewById(R.id.discreteSeekBar);
    // The grid tool's bar sets cell padding in pixels: progress 12 gives 12px on cell 0.
    border.setProgress(12);
    assertEquals(12, activity.gridView.itemViews.get(0).getPaddingLeft());
  }

  /** Sticker and text layers; the text dialog's bold, italic, underline, size, font and colour. */
  @Test
  public void stickerAndStyledText() throws Exception {
    ActivityController<PhotoFrameActivity> controller = start(new Intent());
    PhotoFrameActivity activity = controller.get();
    data.selectedSticker = "http://www.frame-host.example/framegrid/api/v1.0/GetStickers/Emotions/0(1).png";
    // The sticker left in the singleton becomes layer 0 on this resume.
    controller.pause().resume();

    activity.onTextClick(null);
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    View view = dialog.getCustomView();
    EditText editText = (EditText) view.findViewById(R.id.editText);
    editText.setText("love");
    // Bold and italic combine into BOLD_ITALIC, while underline sets only the paint flag.
    view.findViewById(R.id.ivBold).performClick();
    view.findViewById(R.id.ivItalic).performClick();
    view.findViewById(R.id.ivUnderline).performClick();
    assertEquals(Typeface.BOLD_ITALIC, editText.getTypeface().getStyle());
    // A second tap on each turns the style back off.
    view.findViewById(R.id.ivBold).performClick();
    view.findViewById(R.id.ivItalic).performClick();
    Typeface plain = editText.getTypeface(); // "None" gives no typeface
    assertTrue(plain == null || plain.getStyle() == Typeface.NORMAL);
    assertTrue((editText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    view.findViewById(R.id.ivUnderline).performClick();
    // Underline persists until its own toggle is tapped again.
    assertFalse((editText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    ((DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar)).setProgress(40);
    // Progress is taken as sp, so the size is 40 times scaledDensity pixels, for example 80px at a
    // scaledDensity of 2.
    assertEquals(40 * activity.getResources().getDisplayMetrics().scaledDensity, editText.getTextSize(), 0.01);
    // "None", then the fonts of assets/fonts.
    assertEquals(3, ((Spinner) view.findViewById(R.id.spinner)).getAdapter().getCount());

    // The colour button opens a second dialog holding a ColorPicker; confirming it applies the
    // colour to the text.
    view.findViewById(R.id.ivColor).performClick();
    MaterialDialog colors = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((ColorPicker) colors.getCustomView()).setColor(0xff00ff00);
    colors.getActionButton(DialogAction.POSITIVE).performClick();
    assertEquals(0xff00ff00, editText.getCurrentTextColor());

    // Gives background work started so far time to finish and deliver its results before the text
    // is confirmed.
    TestSupport.settle();
    // Confirming adds the text as layer 1 above the sticker, rendered into a bitmap.
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    assertEquals(LayerType.STICKER, activity.layers.get(0).layerType);
    assertEquals(LayerType.TEXT, activity.layers.get(1).layerType);
    assertNotNull(activity.layers.get(1).bitmap);
  }

  /** An overlay at the bar's opacity, then "None" clears it. */
  @Test
  public void overlayPickedThenCleared() {
    PhotoFrameActivity activity = start(new Intent()).get();
    activity.onOverlayClick(null);
    View tools = activity.flTools.getChildAt(0);
    // The overlay tile is found by its asset URL tag.
    View tile = tools.findViewWithTag("file:///android_asset/overlays/overlay_blue.png");
    tile.performClick();
    // A freshly picked overlay shows at alpha 0.25; the bar's progress maps to progress/100, so 80
    // gives 0.8.
    assertEquals(0.25f, activity.ivOverlay.getAlpha(), 0.001);
    ((DiscreteSeekBar) tools.findViewById(R.id.discreteSeekBar)).setProgress(80);
    assertEquals(0.8f, activity.ivOverlay.getAlpha(), 0.001);
    // "None" clears the overlay image.
    tools.findViewById(R.id.llNone).performClick();
    assertNull(activity.ivOverlay.getDrawable());
  }

  /** The layer list selects a layer for touches and deletes one from list and canvas. */
  @Test
  public void layersSelectAndDelete() throws Exception {
    ActivityController<PhotoFrameActivity> controller = start(new Intent());
    PhotoFrameActivity activity = controller.get();
    data.selectedUri = photo("d.png");
    controller.pause().resume();
    data.selectedUri = photo("e.png");
    controller.pause().resume();
    LayerModel first = activity.layers.get(0);
    LayerModel second = activity.layers.get(1);

    activity.onLayersClick(null);
    ListView list = (ListView) activity.flTools.getChildAt(0);
    // Until the ListView is measured and laid out it has no row views, and getChildAt would return
    // null.
    list.measure(0, 0);
    list.layout(0, 0, 320, 400);
    list.performItemClick(list.getChildAt(0), 0, 0);
    // The selected layer alone is marked selected and clickable, so only it takes touches.
    assertTrue(first.selected && first.view.isClickable());
    assertFalse(second.selected || second.view.isClickable());

    // The delete button in row 1 removes the second layer from the list and its view from the
    // canvas, so indexOfChild gives -1.
    list.getChildAt(1).findViewById(R.id.ivDelete).performClick();
    assertEquals(1, activity.layers.size());
    assertEquals(-1, activity.rlCanvas.indexOfChild(second.view));
  }

  /** Save writes the canvas as a PNG, tells the drawer and offers the detail screen. */
  @Test
  public void saveWritesPngAndOpensDetail() throws Exception {
    // visible() attaches the window so the canvas is laid out and has a size before it is
    // rendered.
    PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().visible().get();
    // Files already in the folder are counted first, so the check is about exactly one new file.
    int before = FileManagerHelper.loadFilesFromPath(FileManagerHelper.getPhotoFramePath()).size();
    activity.onSaveClick(null);

    File[] files = FileManagerHelper.getPhotoFramePath().listFiles();
    assertEquals(before + 1, files.length);
    // The saved name is 14 digits followed by .png.
    assertTrue(files[0].getName().matches("\\d{14}\\.png"));
    Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
    // The saved image is as wide as the canvas.
    assertEquals(activity.canvasSize, saved.getWidth());
    // The drawer is notified by a broadcast whose action is NavigationDrawerActivity's class name
    // and whose extra asks it to open the photo gallery.
    Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
    assertEquals(NavigationDrawerActivity.class.getName(), broadcast.getAction());
    assertEquals("OPEN_PHOTO_GALLERY", broadcast.getStringExtra("ACTION_RECEIVER"));

    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    // Accepting the dialog stores the saved file, opens DetailActivity and finishes the editor.
    assertEquals(files[0], data.selectedFile);
    assertEquals(DetailActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
