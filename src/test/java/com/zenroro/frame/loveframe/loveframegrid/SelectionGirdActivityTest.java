/*
 * Checks the grid picker list, which has a title row and a grid row for each photo count from 1 to
 * 9. It verifies the items in each grid, and that tapping one stores its model in the singleton
 * and finishes the screen.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.frame.loveframe.loveframegrid.activities.SelectionGirdActivity;
import com.zenroro.frame.loveframe.loveframegrid.adapters.GirdItemAdapter;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.models.GridItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionGirdActivityTest {

  @Test
  public void listsLayoutsByPhotoCountAndTapPicksOne() {
    Activity a = Robolectric.buildActivity(SelectionGirdActivity.class).setup().get();
    ListView list = a.findViewById(R.id.listView);
    ListAdapter rows = list.getAdapter();
    // 9 photo counts with 2 rows each give 18 rows.
    assertEquals(18, rows.getCount());
    int[] counts = {1, 4, 6, 7, 12, 11, 19, 9, 1};
    GridView five = null;
    for (int n = 1; n <= 9; n++) {
      // Row 2n-2 is the title and row 2n-1 the grid. For n=5 these are rows 8 and 9, with "Photos"
      // plural for every n except 1.
      TextView title = TestSupport.findByText(rows.getView(2 * n - 2, null, list),
          "For " + n + (n == 1 ? " Photo" : " Photos"));
      assertNotNull(title);
      GridView grid = rows.getView(2 * n - 1, null, list).findViewById(R.id.gridview);
      GirdItemAdapter items = (GirdItemAdapter) grid.getAdapter();
      assertEquals(counts[n - 1], items.getCount());
      for (int t = 0; t < items.getCount(); t++) {
        GridItemModel m = (GridItemModel) items.getItem(t);
        // Packs the photo count and type into one number, so a wrong field shows. For n=5 and t=3
        // both sides must be 503.
        assertEquals(n * 100 + t, m.numPhoto * 100 + m.type);
      }
      if (n == 5) {
        five = grid;
      }
    }

    DataSingletonHelper.getInstance().selectedGrid = null;
    // Tapping item 3 of the five-photo grid stores that same model object, not a copy.
    five.getAdapter().getView(3, null, five).performClick();
    assertSame(five.getAdapter().getItem(3), DataSingletonHelper.getInstance().selectedGrid);
    assertTrue(a.isFinishing());
  }
}
