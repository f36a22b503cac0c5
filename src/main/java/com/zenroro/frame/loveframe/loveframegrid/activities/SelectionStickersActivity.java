/*
 * Shows a pull-to-refresh grid of stickers split into five category tabs and hands the chosen
 * sticker back to the screen that opened it. The tab fields are bound by the injector, and their
 * click handlers set the integer type, reload the shared mData list through selectListData and
 * highlight the tapped tab. Pulling down replaces the list for the current type, while pulling up
 * appends it again through a background task. Tapping a sticker stores its string in
 * DataSingletonHelper.selectedSticker and closes the screen, so the caller reads the choice from
 * that shared field after this activity returns.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import chuwxntc.helpers.NetworkHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.adapters.StickerAdapter;
import com.zenroro.frame.loveframe.loveframegrid.api.StickerApi;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Registers itself both as the pull listener and as the item click listener of the pull-to-refresh
 * grid.
 */
public class SelectionStickersActivity extends Activity implements
        PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {

    @InjectView(R.id.llStickerEmotions)
    LinearLayout llStickerEmotions;
    @InjectView(R.id.llStickerChristmas)
    LinearLayout llStickerChristmas;
    @InjectView(R.id.llStickerHalloween)
    LinearLayout llStickerHalloween;
    @InjectView(R.id.llStickerTextBalloon)
    LinearLayout llStickerTextBalloon;
    @InjectView(R.id.llStickerFaceChat)
    LinearLayout llStickerFaceChat;
    @InjectView(R.id.adView)
    AdView mAdView;

    private ArrayList<String> mData;
    private GridView mGridView;
    private StickerAdapter mAdapter;
    private PullToRefreshGridView mPullRefreshGridView;
    /**
     * Category code from 1 to 5, read by selectListData; each tab handler sets it before
     * reloading.
     */
    private int type;
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers_selection);

        ButterKnife.inject(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Clearing the shared choice first means leaving with the back button reports no sticker
        // instead of a stale one.
        DataSingletonHelper.getInstance().selectedSticker = null;
        type = 1;
        page = 1;
        mData = new ArrayList<String>();
        mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        mGridView = mPullRefreshGridView.getRefreshableView();
        mPullRefreshGridView.setOnRefreshListener(this);
        mPullRefreshGridView.setOnItemClickListener(this);

        // The adapter keeps this same mData list, so every later change is made in place on mData
        // and followed by notifyDataSetChanged.
        mAdapter = new StickerAdapter(this, mData);
        mGridView.setAdapter(mAdapter);

        // Opens on the first category. This call must come after injection and adapter setup,
        // because it reads the tab fields and fills mData.
        onStickerEmotionsClick(llStickerEmotions);

        /**
         * show notifycation check internet
         */
        if (!NetworkHelper.isNetworkAvailable(this)) {
            Snackbar.with(getApplicationContext())
                    .text(getString(R.string.notification_network_no_available))
                    .position(Snackbar.SnackbarPosition.TOP)
                    .type(SnackbarType.MULTI_LINE)
                    .actionLabel(getString(R.string.button_close))
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .show(this);
        }
    }

    @OnClick(R.id.llStickerEmotions)
    public void onStickerEmotionsClick(LinearLayout llStickerEmotions) {
        // type is set before newLoadData because selectListData reads it. The highlight comes
        // after, because newLoadData first paints every tab transparent.
        type = 1;
        newLoadData();
        llStickerEmotions.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerChristmas)
    public void onStickerChristmasClick(LinearLayout llStickerChristmas) {
        type = 2;
        newLoadData();
        llStickerChristmas.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerHalloween)
    public void onStickerHalloweenClick(LinearLayout llStickerHalloween) {
        type = 3;
        newLoadData();
        llStickerHalloween.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerTextBalloon)
    public void onStickerTextBalloonClick(LinearLayout llStickerTextBalloon) {
        type = 4;
        newLoadData();
        llStickerTextBalloon.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerFaceChat)
    public void onStickerFaceChatClick(LinearLayout llStickerFaceChat) {
        type = 5;
        newLoadData();
        llStickerFaceChat.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    /**
     * Resets every tab background to transparent and replaces the grid contents with the list
     * for the current type.
     */
    protected void newLoadData() {
        // Clearing all five tabs leaves only the one the caller paints afterwards highlighted.
        llStickerChristmas.setBackgroundColor(Color.TRANSPARENT);
        llStickerEmotions.setBackgroundColor(Color.TRANSPARENT);
        llStickerHalloween.setBackgroundColor(Color.TRANSPARENT);
        llStickerTextBalloon.setBackgroundColor(Color.TRANSPARENT);
        llStickerFaceChat.setBackgroundColor(Color.TRANSPARENT);

        page = 1;
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Same reload as newLoadData but without touching the tabs; onRefreshComplete hides the
        // pull indicator.
        page = 1;
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();
        mPullRefreshGridView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The list is built off the UI thread, and the task's onPostExecute appends it and ends
        // the refresh.
        new GetDataTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes mData directly. The stored value is the sticker string the caller picks
        // up once this screen closes.
        DataSingletonHelper.getInstance().selectedSticker = mData.get(position);
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the fade-in and zoom-out animation every time the screen closes, including after
        // a sticker is picked.
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }

    /**
     * Maps type 1 to 5 onto the five StickerApi lists. Any other value yields a new empty list, so
     * the grid shows nothing.
     */
    ArrayList<String> selectListData() {
        return type == 1 ? StickerApi.getGetAllEmotions() : (type == 2 ? StickerApi
                .getGetAllChritmas() : (type == 3 ? StickerApi.getGetAllHalloween() : (type == 4 ?
                StickerApi.getGetAllTextBalloon() : (type == 5 ? StickerApi.getGetAllFaceChat()
                        : new ArrayList<String>()))));
    }

    /**
     * Returns an array rather than touching mData, so the shared list is only changed on the UI
     * thread.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            // Only builds the list; onPostExecute appends it to mData on the UI thread.
            return selectListData().toArray(new String[0]);
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Appends to whatever mData already holds. For example, a type with 20 stickers grows
            // from 20 to 40 entries after one pull-up.
            Collections.addAll(mData, result);
            mAdapter.notifyDataSetChanged();
            mPullRefreshGridView.onRefreshComplete();
            super.onPostExecute(result);
        }
    }
}
