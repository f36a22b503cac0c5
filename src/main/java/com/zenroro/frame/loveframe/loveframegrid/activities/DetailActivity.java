/*
 * Shows a selected image file full screen and lets the user set it as the device wallpaper.
 * onCreate injects views, takes the file from the shared DataSingletonHelper and loads it with
 * Picasso into the image view, calling moveBackground once loading succeeds. Tapping the wallpaper
 * row runs SetWallpaperWorkerTask. That task shows the loading dialog on the UI thread, decodes
 * the file and passes it to WallpaperManager in the background, then toasts the outcome and hides
 * the dialog.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.dialogs.LoadingDialog;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class DetailActivity extends BaseActivity {

    @InjectView(R.id.image)
    ImageView mImageView; // background

    File imageUrl;
    protected LoadingDialog loading_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing 0 for both animations turns off the transition when this screen opens; onPause
        // does the same when it leaves.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);

        ButterKnife.inject(this);

        loading_dialog = new LoadingDialog(DetailActivity.this);

        // Hands the injected image view to the inherited mBackground field before the image loads,
        // because moveBackground runs from the Picasso callback.
        mBackground = mImageView;

        // The file must already be stored in DataSingletonHelper by the screen that launched this
        // one. The same field is read again by the wallpaper task.
        imageUrl = DataSingletonHelper.getInstance().selectedFile;
        Picasso.with(this)
                .load(imageUrl)
                .into((ImageView) findViewById(R.id.image), new Callback() {
                    @Override
                    public void onSuccess() {
                        // Runs only after Picasso has drawn the image; a load error does nothing,
                        // so the view stays empty.
                        moveBackground();
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.llSetWallpaper)
    public void onSetWallpaper(LinearLayout llSetWallpaper) {
        new SetWallpaperWorkerTask().execute();
    }

    /**
     * Any exception from showing the dialog is swallowed, so a failed show leaves the wallpaper
     * task running without a visible dialog.
     */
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

    protected class SetWallpaperWorkerTask extends AsyncTask<Void, Void, Void> {

        /**
         * Starts false and is set true only after setBitmap returns, so each early return in
         * doInBackground is reported as failure.
         */
        boolean isSucc;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            displayLoading();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (isSucc)
                Toast.makeText(DetailActivity.this, "Wallpaper has been set successfully!", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(DetailActivity.this, "Oops, something wrong!", Toast.LENGTH_SHORT).show();

            hideLoading();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            // A missing file returns at once with isSucc still false, and the user sees the error
            // toast.
            if (!imageUrl.exists())
                return null;

            Bitmap bmp = BitmapFactory.decodeFile(imageUrl.getPath());
            // A file that is not an image decodes to null and counts as failure.
            if (bmp == null)
                return null;

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(DetailActivity.this);
            try {
                // Any IOException from the wallpaper service leaves isSucc false, and
                // onPostExecute reports it on the UI thread.
                wallpaperManager.setBitmap(bmp);
                isSucc = true;
            } catch (IOException e) {
                isSucc = false;
            }
            return null;
        }
    }
}
