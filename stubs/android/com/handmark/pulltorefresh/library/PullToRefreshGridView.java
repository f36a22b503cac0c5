// Stand-in for Android-PullToRefresh's PullToRefreshGridView: wraps a GridView built from the
// wrapper's own XML attributes (numColumns, spacing, stretchMode, padding...). The inner grid
// gets the id android.R.id.list, so the layout's id stays on the wrapper alone.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        gridView.setId(android.R.id.list);
        // The wrapper already draws the background given in XML.
        gridView.setBackground(null);
        return gridView;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        GridView grid = getRefreshableView();
        if (isEmpty(grid)) {
            return true;
        }
        View first = grid.getChildAt(0);
        return grid.getFirstVisiblePosition() == 0 && first.getTop() >= grid.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        GridView grid = getRefreshableView();
        if (isEmpty(grid)) {
            return true;
        }
        int lastPosition = grid.getCount() - 1;
        int lastVisible = grid.getLastVisiblePosition();
        if (lastVisible < lastPosition) {
            return false;
        }
        View last = grid.getChildAt(lastVisible - grid.getFirstVisiblePosition());
        return last != null && last.getBottom() <= grid.getHeight() - grid.getPaddingBottom();
    }

    private static boolean isEmpty(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        return adapter == null || adapter.isEmpty() || grid.getChildCount() == 0;
    }
}
