/*
 * Builds every listed photo-grid arrangement at a fixed square size and checks its cells. Each
 * must have n cells with padding 3 and a visible add button, and their areas must add up to the
 * square. No two types for the same n may share a cell geometry, and setHideAddButton must hide
 * every add button.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;

import com.zenroro.frame.loveframe.loveframegrid.views.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridViewRuleTest {

  /**
   * Side of the square, in pixels, that each grid is measured and laid out in.
   */
  private static final int SIZE = 840;

  @Test
  public void everyListedArrangementHasItsCellsAndIsDistinct() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    // Number of arrangement types for 1 to 9 photos. SelectionGirdActivityTest expects the same
    // counts in the picker.
    int[] counts = {1, 4, 6, 7, 12, 11, 19, 9, 1};
    for (int n = 1; n <= 9; n++) {
      Set<List<String>> seen = new HashSet<>();
      for (int type = 0; type < counts[n - 1]; type++) {
        String at = n + " photos, type " + type;
        // The third argument is the padding that is later asserted on every side of every cell.
        GridView gv = new GridView(a, n, type, 3, 0xff000000);
        assertEquals(at, n, gv.itemViews.size());
        int spec = MeasureSpec.makeMeasureSpec(SIZE, MeasureSpec.EXACTLY);
        gv.view.measure(spec, spec);
        gv.view.layout(0, 0, SIZE, SIZE);
        List<String> rects = new ArrayList<>();
        long area = 0;
        for (ItemView cell : gv.itemViews) {
          int left = 0;
          int top = 0;
          // Sums offsets up the parent chain, so each rectangle is relative to the grid's root
          // view rather than the cell's direct parent.
          for (View v = cell; v != gv.view; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
          }
          rects.add(left + "," + top + "," + cell.getWidth() + "x" + cell.getHeight());
          area += (long) cell.getWidth() * cell.getHeight();
          assertEquals(at, Arrays.asList(3, 3, 3, 3), Arrays.asList(cell.getPaddingLeft(),
              cell.getPaddingTop(), cell.getPaddingRight(), cell.getPaddingBottom()));
          assertEquals(at, View.VISIBLE, cell.addView.getVisibility());
        }
        // The cell areas must total 840*840. A gap between cells would need an equal overlap to
        // pass.
        assertEquals(at, (long) SIZE * SIZE, area);
        // Sorting makes the comparison ignore cell order. The set then rejects a type that repeats
        // another type's geometry.
        Collections.sort(rects);
        assertTrue(at + " repeats " + rects, seen.add(rects));

        gv.setHideAddButton();
        for (ItemView cell : gv.itemViews) {
          assertEquals(at, View.GONE, cell.addView.getVisibility());
        }
      }
    }
  }
}
