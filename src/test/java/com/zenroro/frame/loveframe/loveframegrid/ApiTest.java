/*
 * Checks the static helpers that build frame and sticker image URL lists, bundled frame pages,
 * asset overlay and font lists, timestamps, folder listings and layer lookup. Each test calls a
 * helper directly and compares its return value with fixed counts, lists or strings. The tests run
 * under Robolectric only so that asset and file calls have an application context. No test depends
 * on state left by another.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;

import com.zenroro.frame.loveframe.loveframegrid.api.PhotoCopyright;
import com.zenroro.frame.loveframe.loveframegrid.api.StaticApi;
import com.zenroro.frame.loveframe.loveframegrid.api.StickerApi;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DateHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.FileManagerHelper;
import com.zenroro.frame.loveframe.loveframegrid.models.LayerModel;
import com.zenroro.frame.loveframe.loveframegrid.models.LayerModel.LayerType;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

  /**
   * Shared prefix of every remote URL below. Endpoint and sticker paths are appended to it.
   */
  private static final String API = "http://www.frame-host.example/framegrid/api/v1.0/";

  @Test
  public void framePagesStopAtEachBound() {
    // Page 3 with 20 per page starts at item (3-1)*20+1 = 41. The list holds 49 items, so only 9
    // remain, and the first and last are pinned by file name.
    List<String> page3 = PhotoCopyright.getGetAllFrameThumbnail(3, 20); // 41..49
    assertEquals(9, page3.size());
    assertTrue(page3.get(0).endsWith("/5079a73becca0ab33129dbf58f74b61d.png"));
    assertTrue(page3.get(8).endsWith("/903e076195a79fc0e0e5d62711e1cf59.png"));
    // Page 49 with page size 1 still yields one item, so item 49 is included and is the last one.
    assertEquals(1, PhotoCopyright.getGetAllFrameThumbnail(49, 1).size());
    // Page 3 of 30 holding 12 items puts the Trending list at 72 items. Page 73 of size 1 is
    // therefore past the end and comes back empty rather than failing.
    assertEquals(12, PhotoCopyright.getTrending(3, 30).size());
    assertTrue(PhotoCopyright.getTrending(73, 1).isEmpty());
    // Lovely page 5 of 30 is full, and page 150 of size 1 still has an item, so that list holds at
    // least 150.
    assertEquals(30, PhotoCopyright.getGetLovelyFrame(5, 30).size());
    assertEquals(1, PhotoCopyright.getGetLovelyFrame(150, 1).size());
    // The Funny list has 25 items, so one page of 30 holds all of them, and page 25 of size 1 gets
    // the last.
    assertEquals(25, PhotoCopyright.getGetFunnyFrame(1, 30).size());
    assertEquals(1, PhotoCopyright.getGetFunnyFrame(25, 1).size());
  }

  @Test
  public void frameUrlsUseMd5TokensFoldersAndNames() {
    // Each endpoint has its own fixed token segment. URL_GETALLFRAME must equal the prefix plus
    // that segment, ending in a slash, and thumbnail URLs append folder/name.png to it.
    String all = API + "GetAllFrame/token=b324de4c1b2adcbb15a53699f38dd406/";
    assertEquals(all, PhotoCopyright.URL_GETALLFRAME);
    assertEquals(all + "19f192e648a61a3d0008003106a9b0df/8e7916b943f4f29fff3eae25d84502ba.png",
        PhotoCopyright.getGetAllFrameThumbnail(1, 1).get(0));
    assertEquals(API + "Trending/token=37528894f18a085f9a078496a68eaaa8/"
        + "3601a2e6422415c077e9b6494ee2cd57/e4fd918462cc3a7abad470fbf062bae2.png",
        PhotoCopyright.getTrending(2, 30).get(0));
    assertTrue(PhotoCopyright.getGetLovelyFrame(1, 1).get(0).startsWith(API
        + "GetLovelyFrame/token=5b8fb3c45a2df07707c6ef9621239cc0/54d5badaef5d84bfe325c04b855def90/"));
    // Index 24 of page 1 is the 25th and last Funny frame.
    assertEquals(API + "GetFunnyFrame/token=4975a88b5bb231e41861e77726246a99/"
        + "0d95ebac2c1acbb75bd2aec887487f3e/aad327bb28ce1a367114ee4e320ff587.png",
        PhotoCopyright.getGetFunnyFrame(1, 30).get(24));
  }

  @Test
  public void stickerListsCoverEachFolder() {
    // Sticker URLs are the folder name plus "0(i)", where i equals the item's position in the
    // list. FaceChat items end in .gif and the other folders in .png.
    String s = API + "GetStickers/";
    assertEquals(54, StickerApi.getGetAllChritmas().size());
    assertEquals(s + "Christmas/0(7).png", StickerApi.getGetAllChritmas().get(7));
    assertEquals(148, StickerApi.getGetAllEmotions().size());
    assertEquals(s + "Emotions/0(147).png", StickerApi.getGetAllEmotions().get(147));
    assertEquals(40, StickerApi.getGetAllHalloween().size());
    assertEquals(s + "Halloween/0(0).png", StickerApi.getGetAllHalloween().get(0));
    assertEquals(35, StickerApi.getGetAllTextBalloon().size());
    assertEquals(s + "TextBalloon/0(34).png", StickerApi.getGetAllTextBalloon().get(34));
    assertEquals(57, StickerApi.getGetAllFaceChat().size());
    assertEquals(s + "FaceChat/0(56).gif", StickerApi.getGetAllFaceChat().get(56));
  }

  @Test
  public void staticFramesOverlaysAndFonts() {
    // Local frames come two per page: page 1 gives 0 and 1, page 2 gives 2 and 3, page 3 gives
    // only 4, and page 4 is empty.
    assertEquals(Arrays.asList("free/0.png", "free/1.png"), StaticApi.getLocalFrames(1));
    assertEquals(Arrays.asList("free/4.png"), StaticApi.getLocalFrames(3));
    assertTrue(StaticApi.getLocalFrames(4).isEmpty());
    List<String> overlays = StaticApi.getOverlayPhotos(RuntimeEnvironment.getApplication());
    // The overlay order is not fixed, so the list is sorted before comparing. Each entry carries
    // the android_asset file URL prefix.
    Collections.sort(overlays);
    String o = "file:///android_asset/overlays/overlay_";
    assertEquals(Arrays.asList(o + "blue.png", o + "gold.png", o + "pink.png"), overlays);
    List<String> fonts = StaticApi.getListFont(RuntimeEnvironment.getApplication());
    // Font entries are bare asset file names with no path, sorted here for the same reason.
    Collections.sort(fonts);
    assertEquals(Arrays.asList("DejaVuSans.ttf", "DejaVuSerif.ttf"), fonts);
  }

  @Test
  public void timestampIsFourteenDigitsYearFirst() {
    // Fixed-width, year-first digit strings sort the same way as the times they encode. So the
    // stamp must fall between the formatted times taken just before and just after the call.
    SimpleDateFormat full = new SimpleDateFormat("yyyyMMddHHmmss");
    String before = full.format(new Date());
    String stamp = DateHelper.getCurrentTimestamp();
    String after = full.format(new Date());
    assertTrue(stamp, stamp.matches("\\d{14}"));
    assertTrue(stamp, before.compareTo(stamp) <= 0 && stamp.compareTo(after) <= 0);
  }

  @Test
  public void loadFilesFromPathListsFolderOrNothing() throws Exception {
    // The folder is never created first, so a missing folder must give an empty list. After one
    // PNG is written, the list holds exactly that file.
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
    assertTrue(FileManagerHelper.loadFilesFromPath(dir).isEmpty());
    File png = TestSupport.writePng(dir, "a.png", 2, 2);
    assertEquals(Arrays.asList(png), FileManagerHelper.loadFilesFromPath(dir));
  }

  @Test
  public void findLayerFromTypeReturnsFirstMatchOrNull() {
    LayerModel text1 = layer(LayerType.TEXT);
    LayerModel text2 = layer(LayerType.TEXT);
    List<LayerModel> layers = Arrays.asList(layer(LayerType.PHOTO), text1, text2);
    // The first TEXT layer by position wins, even though a second one follows.
    assertSame(text1, LayerModel.findLayerFromType(LayerType.TEXT, layers));
    assertNull(LayerModel.findLayerFromType(LayerType.STICKER, layers));
    // A null list gives null. A list whose first entry is null also gives null, even though a TEXT
    // layer follows it.
    assertNull(LayerModel.findLayerFromType(LayerType.TEXT, null));
    assertNull(LayerModel.findLayerFromType(LayerType.TEXT, Arrays.asList(null, text1)));
  }

  /**
   * Builds a layer with only its type set, which is all the lookup reads.
   */
  private static LayerModel layer(LayerType type) {
    LayerModel layer = new LayerModel();
    layer.layerType = type;
    return layer;
  }
}
