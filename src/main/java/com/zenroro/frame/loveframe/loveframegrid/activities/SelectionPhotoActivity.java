package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DateHelper;

import java.io.File;

/**
 * Picks a photo from the gallery (source_id 0) or takes one with the camera (source_id 1) and
 * leaves it in DataSingletonHelper.selectedUri. In change-photo mode the caller takes it on resume;
 * otherwise the editor is opened with it.
 */
public class SelectionPhotoActivity extends Activity implements View.OnClickListener {

    public static final String EXTRA_SELECTION_TYPE = "EXTRA_SELECTION_TYPE";
    public static final int EXTRA_SELECTION_TYPE_CHANGE_PHOTO = 1;

    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selection);

        // Backing out without a pick leaves the caller nothing to take.
        DataSingletonHelper.getInstance().selectedUri = null;
        findViewById(R.id.btGallery).setOnClickListener(this);
        findViewById(R.id.btCamera).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btGallery) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            // The camera writes the photo into this new file.
            cameraUri = Uri.fromFile(new File(getExternalCacheDir(), DateHelper.getCurrentTimestamp() + ".jpg"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        DataSingletonHelper.getInstance().selectedUri = requestCode == REQUEST_CAMERA ? cameraUri : data.getData();
        DataSingletonHelper.getInstance().source_id = requestCode == REQUEST_CAMERA ? 1 : 0;

        if (getIntent().getIntExtra(EXTRA_SELECTION_TYPE, 0) != EXTRA_SELECTION_TYPE_CHANGE_PHOTO) {
            startActivity(new Intent(this, PhotoFrameActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }
}
