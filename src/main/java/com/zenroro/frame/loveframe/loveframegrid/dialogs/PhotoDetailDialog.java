/*
 * Shows a dialog that previews an image file, with one button that opens the file in
 * DetailActivity and one that does nothing more. The file reaches DetailActivity through
 * DataSingletonHelper's selectedFile rather than through the Intent, so the field is set before
 * the activity starts. The preview's height is set to four thirds of its right edge after its
 * first layout. show(String) also posts a Snackbar message inside the dialog's own view.
 */
package com.zenroro.frame.loveframe.loveframegrid.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.activities.DetailActivity;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.nispok.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PhotoDetailDialog {
    public MaterialDialog dialog;
    private ImageView ivPhoto;
    private ColorPicker picker;
    private Context context;

    /**
     * The context must be an Activity, because the positive button casts it to close the calling
     * screen. Picasso loads the file into the preview asynchronously.
     */
    public PhotoDetailDialog(final Context context, final File file) {
        this.context = context;
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_photo_detail, false)
                .positiveText(R.string.dialog_detail)
                .negativeText(R.string.dialog_continue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Must be set before startActivity, because DetailActivity takes the file
                        // from this shared holder and not from the Intent.
                        DataSingletonHelper.getInstance().selectedFile = file;
                        Intent intent = new Intent(context, DetailActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {

                    }
                })
                .build();
        ivPhoto = (ImageView) dialog.getCustomView().findViewById(R.id.ivPhoto);
        Picasso.with(context).load(file).into(ivPhoto);

        ivPhoto.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first means the height change, which causes a further
                // layout, does not run this code again.
                ivPhoto.removeOnLayoutChangeListener(this);
                // Uses the right coordinate, not the measured width, with integer division.
                // Example: right = 600 gives 800, and right = 601 gives 801.
                ivPhoto.getLayoutParams().height = right*4/3;
            }
        });
    }

    public void show(){
        dialog.show();
    }

    public void show(String message){
        dialog.show();
        // The dialog's custom view is cast to ViewGroup to host the Snackbar, so the root of
        // dialog_photo_detail must be a ViewGroup.
        Snackbar.with(context)
                .text(message)
                .actionLabel("Close")
                .actionColor(Color.parseColor("#FF8A80"))
                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                .show((ViewGroup) dialog.getCustomView());
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
