/*
 * Sets up the app's material navigation drawer and its interstitial ad. init fills the drawer
 * header and adds sections for the frame and gallery fragments. It also adds two sections that
 * launch the photo and grid selection activities, and a bottom section that opens the publisher's
 * store listing. It then creates and loads the interstitial ad kept in DataSingletonHelper and
 * registers a receiver that switches to the gallery fragment on an OPEN_PHOTO_GALLERY broadcast.
 * Each resume shows the ad if it is loaded, or else sets a listener that shows it once it loads.
 * onPause removes that listener, and onDestroy unregisters the receiver.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenroro.frame.loveframe.loveframegrid.R;
import com.zenroro.frame.loveframe.loveframegrid.fragments.FrameFragment;
import com.zenroro.frame.loveframe.loveframegrid.fragments.PhotoGalleryFragment;
import com.zenroro.frame.loveframe.loveframegrid.helpers.DataSingletonHelper;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public class NavigationDrawerActivity extends MaterialNavigationDrawer {

    private MaterialSection mainSelection;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the OPEN_PHOTO_GALLERY value of the ACTION_RECEIVER extra is acted on; any
            // other value is ignored.
            if (intent.getStringExtra("ACTION_RECEIVER").equals("OPEN_PHOTO_GALLERY")) {
                // Marks the main section as current, then replaces the content with a new
                // PhotoGalleryFragment under the gallery title.
                setCurrentSection(mainSelection);
                setFragment(new PhotoGalleryFragment(), getString(R.string.action_gallery));
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {

        this.disableLearningPattern();
        this.setDrawerHeaderImage(R.mipmap.pic_navigation_drawer);
        this.setUsername(getString(R.string.app_name).toUpperCase());
        // set Color for username
        this.setUsernameTextColor(0xffe1f5fe);
        // A shadow of radius 1 with no offset draws a black outline around the header text; the
        // email line gets a white one.
        this.getUserName().setShadowLayer(1, 0, 0, Color.BLACK);
        // set Color for description
        this.setUserEmail((getString(R.string.publisher_name)).toUpperCase());
        this.setUserEmailTextColor(0xffd32f2f);
        this.getUserEmail().setShadowLayer(1, 0, 0, Color.WHITE);

        // Kept in a field so the broadcast receiver can select this section later.
        mainSelection = newSection(getString(R.string.action_love_frame).toUpperCase(), new FrameFragment());
        this.addSection(mainSelection);

        this.addSection(newSection(getString(R.string.action_gallery_draw).toUpperCase(), new PhotoGalleryFragment()));

        // Photo Frame Selection
        Intent intentPhotoSelection = new Intent(NavigationDrawerActivity.this, SelectionPhotoActivity.class);
        MaterialSection photoSelectionSection = this.newSection(getString(R.string.action_love_frame_photo_selection), R.mipmap.ic_gallery, intentPhotoSelection);
        this.addSection(photoSelectionSection);

        // Photo Grid Selection
        Intent intentGridSelection = new Intent(NavigationDrawerActivity.this, PhotoFrameActivity.class);
        intentGridSelection.putExtra("EXTRA_FROM_GRID", true);
        MaterialSection gridSelectionSection = this.newSection(getString(R.string.action_love_frame_grid_selection), R.mipmap.ic_grid_icon, intentGridSelection);
        this.addSection(gridSelectionSection);

        // The market URI is tried first; when no installed app can handle it, the intent is
        // rebuilt with the store's web address.
        Intent intentMobilityStudio;
        try {
            intentMobilityStudio = new Intent(Intent.ACTION_VIEW);
            intentMobilityStudio.setData(Uri.parse("market://search?q=pub:SAMPLE+PUBLISHER"));
            // Building the intent never throws, so a device without a store app is found here.
            if (intentMobilityStudio.resolveActivity(getPackageManager()) == null)
                throw new ActivityNotFoundException();
        } catch (ActivityNotFoundException e) {
            intentMobilityStudio = new Intent(Intent.ACTION_VIEW);
            intentMobilityStudio.setData(Uri.parse("http://play.google.com/store/apps/developer?id=SAMPLE+PUBLISHER"));
        }
        this.addBottomSection(this.newSection("© " + (getString(R.string.publisher_name)).toUpperCase(), intentMobilityStudio));

        this.setBackPattern(1);

        // The ad lives in the shared singleton, so each init replaces it with a new instance and
        // starts loading the first ad.
        DataSingletonHelper.getInstance().mInterstitialAd = new InterstitialAd(this);
        DataSingletonHelper.getInstance().mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();

        // The filter action is this class's name, matching what senders of the gallery broadcast
        // use. Registered once here, so a broadcast sent while another screen is in front still
        // arrives; onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter(NavigationDrawerActivity.class.getName());
        registerReceiver(mReceiver, intentFilter);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        DataSingletonHelper.getInstance().mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An ad that is already loaded is shown at once. Otherwise a listener shows it as soon as
        // loading finishes.
        if (DataSingletonHelper.getInstance().mInterstitialAd.isLoaded())
            DataSingletonHelper.getInstance().mInterstitialAd.show();
        else {
            DataSingletonHelper.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DataSingletonHelper.getInstance().mInterstitialAd.show();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing the listener keeps an ad that finishes loading while this activity is paused
        // from being shown over another screen.
        DataSingletonHelper.getInstance().mInterstitialAd.setAdListener(null);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the single registration made in init.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
