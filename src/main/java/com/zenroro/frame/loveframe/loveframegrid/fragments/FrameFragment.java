/*
 * Shows pages of frame thumbnail URLs in a pull-to-refresh grid. The loaded URLs accumulate in
 * mData, which the adapter reads directly. A pull down resets to page 1 and clears the list, then
 * reuses the pull-up path to fetch one page. A pull up appends the next page. The first page loads
 * when the view is created. A tap builds the full-size frame URL from the tapped position and
 * opens the editor with it.
 */
package com.zenroro.frame.loveframe.loveframegrid.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.activities.PhotoFrameActivity;
import com.zenroro.frame.loveframe.loveframegrid.adapters.FrameAdapter;
import com.zenroro.frame.loveframe.loveframegrid.api.PhotoCopyright;
import com.zenroro.frame.loveframe.loveframegrid.helpers.ConstantHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.SecurityHelper;

import java.util.ArrayList;

/**
 * The frame thumbnails, page by page: pull down reloads, pull up adds the next page. A tap opens
 * the editor with that frame at full size.
 */
public class FrameFragment extends Fragment
        implements PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {

    private PullToRefreshGridView mPullRefreshGridView;
    private FrameAdapter mAdapter;
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * The next page to load. It starts at 1 and is advanced by each fetch.
     */
    private int page;
    private int pageSize = 30;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame, container, false);
        mPullRefreshGridView = (PullToRefreshGridView) view.findViewById(R.id.pull_refresh_grid);
        mPullRefreshGridView.setOnRefreshListener(this);
        mPullRefreshGridView.setOnItemClickListener(this);
        mAdapter = new FrameAdapter(getActivity(), mData);
        mPullRefreshGridView.getRefreshableView().setAdapter(mAdapter);
        // Loads the first page at once, through the same path as a pull down.
        onPullDownToRefresh(mPullRefreshGridView);
        return view;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        page = 1;
        // Clears the list so the first page is not appended after stale items.
        mData.clear();
        onPullUpToRefresh(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The page is read and then advanced: loading page 1 leaves page at 2. The fetch runs
        // right here, in the listener.
        mData.addAll(PhotoCopyright.getGetAllFrameThumbnail(page++, pageSize));
        mAdapter.notifyDataSetChanged();
        // The refresh indicator closes after each fetch, whichever way it was pulled.
        mPullRefreshGridView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Thumbnail i (from 1) has its full-size image under the "maxsize" folder.
        int file = position + 1;
        // Position 0 maps to file 1, so this relies on grid positions matching the order of the
        // loaded list.
        Intent intent = new Intent(getActivity(), PhotoFrameActivity.class);
        intent.putExtra(ConstantHelper.Extras.FRAME_SELECTED, PhotoCopyright.URL_GETALLFRAME
                + SecurityHelper.getMD5String("maxsize")
                + "/" + SecurityHelper.getMD5String("GetAllFrame.maxsize." + file) + ".png");
        startActivity(intent);
    }
}
