/*
 * Lets the user pick a frame image from one of three categories shown in a pull-to-refresh grid.
 * The tapped category row sets type, which selectListData uses to pick a PhotoCopyright loader and
 * seletetFile uses to build a file URL. Changing category or pulling down resets page to 1 and
 * replaces mData, while pulling up appends the next page through GetDataTask. A tapped cell stores
 * its URL in the shared DataSingletonHelper and closes the screen.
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
import com.zenroro.frame.loveframe.loveframegrid.adapters.FrameAdapter;
import com.zenroro.frame.loveframe.loveframegrid.api.PhotoCopyright;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.SecurityHelper;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;

import java.util.ArrayList;
import java.util.Collections;

public class SelectionFrameActivity extends Activity
        implements PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {

    private PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private FrameAdapter mAdapter;
    private ArrayList<String> mData;

    @InjectView(R.id.llPhotoTrending)
    LinearLayout llPhotoTrending;

    @InjectView(R.id.llPhotoLovely)
    LinearLayout llPhotoLovely;

    @InjectView(R.id.llPhotoFunny)
    LinearLayout llPhotoFunny;

    @InjectView(R.id.adView)
    AdView mAdView;

    /**
     * Next page to request; selectListData reads it and then advances it by one.
     */
    private int page;

    /**
     * Current category, 1, 2 or 3; any other value makes selectListData return an empty list and
     * seletetFile return an empty string.
     */
    private int type;

    private int pageSize=30;

    @OnClick(R.id.llPhotoTrending)
    public void onTrendingClick(LinearLayout llPhotoTrending) {
        // type must be set before newLoadData loads the list for it, and the highlight comes
        // afterwards because newLoadData clears all three backgrounds.
        type=1;
        newLoadData();
        llPhotoTrending.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llPhotoLovely)
    public void onLovelyClick(LinearLayout llPhotoLovely) {
        type=2;
        newLoadData();
        llPhotoLovely.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llPhotoFunny)
    public void onFunnyClick(LinearLayout llPhotoFunny) {
        type=3;
        newLoadData();
        llPhotoFunny.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    /**
     * Clears the category highlights and reloads the grid from page 1. mData is emptied and
     * refilled in place because the adapter was built over that same list, so notifyDataSetChanged
     * is what shows the new rows. Example: with type 1 this loads getTrending(1, 30) and leaves
     * page at 2.
     */
    protected void newLoadData() {
        this.llPhotoTrending.setBackgroundColor(Color.TRANSPARENT);
        this.llPhotoLovely.setBackgroundColor(Color.TRANSPARENT);
        this.llPhotoFunny.setBackgroundColor(Color.TRANSPARENT);
        page=1;
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selection);



        // Injection must run before mAdView and the three category rows are used below.
        ButterKnife.inject(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Cleared each time the screen opens; onItemClick is the only code here that sets it
        // again.
        DataSingletonHelper.getInstance().selectedFrame=null;
        type=1;
        page=1;
        mData = new ArrayList<String>();

        mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        mGridView = mPullRefreshGridView.getRefreshableView();

        mPullRefreshGridView.setOnRefreshListener(this);
        mPullRefreshGridView.setOnItemClickListener(this);

        mAdapter = new FrameAdapter(this, mData);
        mGridView.setAdapter(mAdapter);

        // Runs only after mData and mAdapter exist, since newLoadData fills the one and notifies
        // the other; it selects the trending category and loads its first page.
        onTrendingClick(llPhotoTrending);

        // With no network this only shows a closable message at the top, because the first load
        // above has already been tried.
        if(!NetworkHelper.isNetworkAvailable(this)){
            Snackbar.with(getApplicationContext())
                    .text(getString(R.string.notification_network_no_available))
                    .position(Snackbar.SnackbarPosition.TOP)
                    .type(SnackbarType.MULTI_LINE)
                    .actionLabel(getString(R.string.button_close))
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .show(this);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        page = 1;
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();
        mPullRefreshGridView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Unlike pull-down, this fetches the next page off the UI thread and appends it instead of
        // replacing the list.
        new GetDataTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions start at 0 while file numbers start at 1, so position 0 picks file 1.
        int file=position+1;
        DataSingletonHelper.getInstance().selectedFrame=seletetFile(file);
        onBackPressed();
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            // Only builds the list; onPostExecute appends it to mData on the UI thread.
            return selectListData().toArray(new String[0]);
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Appends after the rows already shown, so earlier pages stay in the grid.
            Collections.addAll(mData, result);
            mAdapter.notifyDataSetChanged();
            mPullRefreshGridView.onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }

    /**
     * Loads one page for the current type and post-increments page, so each call asks for the next
     * page: after a reset to 1 the first call fetches page 1 and a pull-up then fetches page 2.
     */
    ArrayList<String> selectListData() {
        if(type==1)
            return PhotoCopyright.getTrending(page++,pageSize);
        else if (type==2)
            return PhotoCopyright.getGetLovelyFrame(page++,pageSize);
        else if (type==3)
            return PhotoCopyright.getGetFunnyFrame(page++, pageSize);
        else
            return new ArrayList<String>();
    }

    /**
     * Builds a .png URL for the given file number in the current category. It joins the category
     * base URL, the SecurityHelper.getMD5String value of a size label, a slash, and that method's
     * value for a string of category name, size label and file number. Example: type 2 with file 1
     * hashes "maxsize2" and "GetLovelyFrame.maxsize2.1" under URL_GETLOVEFRAME.
     */
    String seletetFile(int file) {
        return type == 1 ?
                PhotoCopyright.URL_TRENDING
                        + SecurityHelper.getMD5String("maxsize1")
                        + "/" + SecurityHelper.getMD5String("Trending.maxsize1." + file) + ".png" :
                type == 2 ?
                        PhotoCopyright.URL_GETLOVEFRAME
                                + SecurityHelper.getMD5String("maxsize2")
                                + "/" + SecurityHelper.getMD5String("GetLovelyFrame.maxsize2." + file) + ".png" :
                        type == 3 ?
                                PhotoCopyright.URL_GETFUNNYFRAME
                                        + SecurityHelper.getMD5String("maxsize3")
                                        + "/" + SecurityHelper.getMD5String("GetFunnyFrame.maxsize3." + file) + ".png" :
                                "";
    }

    static final int MENU_SET_MODE = 0;
}
