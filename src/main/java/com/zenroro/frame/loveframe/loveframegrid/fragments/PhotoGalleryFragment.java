/*
 * Shows the image files in the app's picture folder as two side-by-side scrolling columns, and
 * opens a detail screen when an image is tapped. onCreateView inflates the layout, then setUpData
 * reads the folder, splits the files between a short-row left adapter and a tall-row right
 * adapter, and registers the fragment as the click listener. A click turns the column and position
 * back into a File, stores it in DataSingletonHelper and starts DetailActivity.
 */
package com.zenroro.frame.loveframe.loveframegrid.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jpardogo.listbuddies.lib.views.ListBuddiesLayout;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.activities.DetailActivity;
import com.zenroro.frame.loveframe.loveframegrid.adapters.CircularAdapter;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;
import com.zenroro.frame.loveframe.loveframegrid.helpers.FileManagerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryFragment extends Fragment implements ListBuddiesLayout.OnBuddyItemClickListener {

  ListBuddiesLayout mListBuddies;

  private CircularAdapter mAdapterLeft;

  private CircularAdapter mAdapterRight;
  /**
   * These hold the same lists the adapters get, so a clicked position can be turned back into a
   * File.
   */
  private List<File> dataLeft;
  private List<File> dataRight;

  public PhotoGalleryFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);

    mListBuddies = (ListBuddiesLayout) view.findViewById(R.id.listbuddies);
    // mListBuddies must be assigned first, because setUpData hands it the adapters and the
    // listener.
    setUpData();

    return view;
  }

  private void setUpData() {
    List<File> data = FileManagerHelper.loadFilesFromPath(FileManagerHelper.getPhotoFramePath());
    dataLeft = new ArrayList<File>();
    dataRight = new ArrayList<File>();

    // Even indices go left and odd indices go right, so five files give left 0, 2, 4 and right 1,
    // 3. An empty folder leaves both columns empty.
    for (int i = 0; i < data.size(); i++) {
      if (i % 2 == 0) {
        dataLeft.add(data.get(i));
      } else {
        dataRight.add(data.get(i));
      }
    }

    // With exactly one file, both columns share the same list, so the image shows in each instead
    // of leaving the right column blank.
    if (data.size() == 1) {
      dataLeft = data;
      dataRight = data;
    }

    mAdapterLeft = new CircularAdapter(getActivity(),
      getResources().getDimensionPixelSize(R.dimen.item_height_small),
      dataLeft);

    mAdapterRight = new CircularAdapter(getActivity(),
      getResources().getDimensionPixelSize(R.dimen.item_height_tall),
      dataRight);

    mListBuddies.setAdapters(mAdapterLeft, mAdapterRight);
    mListBuddies.setOnItemClickListener(this);
  }

  @Override
  public void onBuddyItemClicked(AdapterView<?> parent, View view, int buddy, int position,
                                 long id) {

    Intent intent = new Intent(getActivity(), DetailActivity.class);
    // The chosen file travels through the singleton; the Intent carries no extras.
    DataSingletonHelper.getInstance().selectedFile = getImage(buddy, position);

    startActivity(intent);
  }

  private File getImage(int buddy, int position) {
    // Column 0 is the left list, and any other value reads the right list.
    return buddy == 0 ? dataLeft.get(position) : dataRight.get(position);
  }
}
