/*
 * Builds a grid of photo cells and fills the cell the user picks with an image chosen on another
 * screen. onCreate adds a GridView to the root layout and tags each cell and its canvas with its
 * index. A click or a double touch stores that index in selected and opens SelectionPhotoActivity
 * as a dialog. When the activity resumes with a pending selectedUri in DataSingletonHelper, it
 * takes and clears that uri and runs BitmapGirdPhotoWorkerTask, which loads the bitmap off the UI
 * thread. The task then puts the bitmap into the cell named by selected, so selected must still
 * hold the picked index when the task finishes.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import chuwxntc.image.processing.ChuwxNTCImageView;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.dialogs.LoadingDialog;
import com.zenroro.frame.loveframe.loveframegrid.helpers.AndroidHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.views.GridView;

import org.appsroid.fxpro.bitmap.BitmapLoader;
import org.appsroid.fxpro.library.Toaster;
import org.appsroid.fxpro.library.UriToUrl;

public class GirdActivity extends Activity implements View.OnClickListener, ChuwxNTCImageView.OnCustomTouch {

    @InjectView(R.id.rlRootView)
    RelativeLayout rlRootView;
    GridView gv;
    private int selected;
    protected LoadingDialog loading_dialog;
    protected Uri imageUri;
    protected String imageUrl;
    protected int source_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gird);

        ButterKnife.inject(GirdActivity.this);
        loading_dialog = new LoadingDialog(GirdActivity.this);

        gv = new GridView(this, 4, 3, 5, 0xff01579B);
        rlRootView.addView(gv.view);
        // Each cell and its canvas get the same Integer index as their tag. This lets onClick and
        // onDoubleTouch turn whichever view was touched back into a position in itemViews.
        for (int i = 0; i < gv.itemViews.size(); i++) {
            gv.itemViews.get(i).setTag(i);
            gv.itemViews.get(i).cnv.setTag(i);
            gv.itemViews.get(i).cnv.setOnCustomTouch(this);
            gv.itemViews.get(i).setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer tag set in onCreate, so cell 2 stores 2, and that is the
        // cell the loaded bitmap later goes into.
        selected = (int) v.getTag();
        Intent intent = new Intent(GirdActivity.this, SelectionPhotoActivity.class);
        intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
        AndroidHelper.startActivityAsDialog(GirdActivity.this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only when the selection screen has left a new uri. Returning without a selection
        // leaves the grid unchanged.
        if (DataSingletonHelper.getInstance().selectedUri != null) {
            // If the image being replaced had source_id 1, its uri is removed through
            // UriToUrl.deleteUri before imageUri is overwritten.
            if (source_id == 1) {
                UriToUrl.deleteUri(getApplicationContext(), imageUri);
            }

            imageUri = DataSingletonHelper.getInstance().selectedUri;
            source_id = DataSingletonHelper.getInstance().source_id;
            // Clearing the shared uri means later resumes do not load the same image again.
            DataSingletonHelper.getInstance().selectedUri = null;

            // The task constructor resolves the uri to a path on this thread, so a failure there
            // is caught here and shown as the not-found toast.
            try {
                loadImage();
            } catch (Exception e) {
                Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            }
        }
    }

    protected void loadImage() throws Exception {
        BitmapGirdPhotoWorkerTask bitmapWorker = new BitmapGirdPhotoWorkerTask();
        // Running on the thread pool means this load does not queue behind other AsyncTasks on the
        // default serial executor.
        bitmapWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDoubleTouch(View v) {
        selected = (int) v.getTag();
        Intent intent = new Intent(GirdActivity.this, SelectionPhotoActivity.class);
        intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
        AndroidHelper.startActivityAsDialog(GirdActivity.this, intent);
    }

    protected class BitmapGirdPhotoWorkerTask extends AsyncTask<Void, Void, Bitmap> {
        BitmapLoader bitmapLoader;
        /**
         * Screen size is captured when the task is created and passed to BitmapLoader as the width
         * and height to load for.
         */
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        public BitmapGirdPhotoWorkerTask() {
            // Sets the activity's imageUrl on the UI thread before execution, and doInBackground
            // then reads that path.
            imageUrl = UriToUrl.get(getApplicationContext(), imageUri);
            bitmapLoader = new BitmapLoader();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            displayLoading();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            try {
                // The load is sized to the screen. Any exception leaves bitmap null, which
                // onPostExecute reports instead of clearing the cell.
                bitmap = bitmapLoader.load(getApplicationContext(), new int[]{metrics.widthPixels, metrics.heightPixels}, imageUrl);
            } catch (Exception e) {
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null)
                Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            else
                gv.itemViews.get(selected).setBitmap(bitmap);
            // The dialog is hidden in both cases, after the bitmap is placed or after the error
            // toast.
            hideLoading();
        }
    }

    protected void displayLoading() {
        try {
            if (!loading_dialog.isShowing())
                loading_dialog.show();
        } catch (Exception e) {
        }
    }

    protected void hideLoading() {
        try {
            if (loading_dialog.isShowing())
                loading_dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
