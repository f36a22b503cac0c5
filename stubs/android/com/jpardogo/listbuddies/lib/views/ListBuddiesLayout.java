// Stand-in for ListBuddies' ListBuddiesLayout: two ListViews of equal width side by side,
// buddy 0 on the left and buddy 1 on the right, with one item click listener for both.
package com.jpardogo.listbuddies.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Two equal-width ListViews side by side, each passing its clicks to one shared listener with
 * buddy 0 or 1; unlike the library's ListBuddiesLayout, these lists never scroll by themselves.
 */
public class ListBuddiesLayout extends LinearLayout {

    public interface OnBuddyItemClickListener {

        void onBuddyItemClicked(AdapterView<?> parent, View view, int buddy, int position, long id);
    }

    private final ListView mListLeft;
    private final ListView mListRight;
    private OnBuddyItemClickListener mListener;

    public ListBuddiesLayout(Context context) {
        this(context, null);
    }

    public ListBuddiesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mListLeft = addBuddy(context, 0);
        mListRight = addBuddy(context, 1);
    }

    private ListView addBuddy(Context context, final int buddy) {
        ListView list = new ListView(context);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onBuddyItemClicked(parent, view, buddy, position, id);
                }
            }
        });
        addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    public void setAdapters(ListAdapter adapterLeft, ListAdapter adapterRight) {
        mListLeft.setAdapter(adapterLeft);
        mListRight.setAdapter(adapterRight);
    }

    public void setOnItemClickListener(OnBuddyItemClickListener listener) {
        mListener = listener;
    }
}
