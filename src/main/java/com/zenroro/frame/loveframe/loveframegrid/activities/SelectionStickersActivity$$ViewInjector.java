/*
 * Wires the sticker-selection screen's views into the activity and routes their taps to it. inject
 * looks up each required view in source, casts it and stores it in the matching target field. Each
 * of the five category tabs gets a click listener that calls the activity's handler for that tab,
 * passing the tapped view cast to LinearLayout. The ad view is bound without a listener. reset
 * clears the same six fields so the activity holds no view references once unbound.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.AdView;
import com.zenroro.frame.loveframe.loveframegrid.R;

public class SelectionStickersActivity$$ViewInjector<T extends SelectionStickersActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs once when the activity binds its layout; each lookup is required, so a layout lacking one
   * of these ids fails here instead of leaving a null field behind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is looked up once and used both for the field and for the click listener, so
    // the field and the handler always refer to one object.
    view = finder.findRequiredView(source, R.id.llStickerEmotions, "field 'llStickerEmotions' and method 'onStickerEmotionsClick'");
    target.llStickerEmotions = finder.castView(view, R.id.llStickerEmotions, "field 'llStickerEmotions'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not reload a category twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStickerEmotionsClick(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "onStickerEmotionsClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerChristmas, "field 'llStickerChristmas' and method 'onStickerChristmasClick'");
    target.llStickerChristmas = finder.castView(view, R.id.llStickerChristmas, "field 'llStickerChristmas'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStickerChristmasClick(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "onStickerChristmasClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerHalloween, "field 'llStickerHalloween' and method 'onStickerHalloweenClick'");
    target.llStickerHalloween = finder.castView(view, R.id.llStickerHalloween, "field 'llStickerHalloween'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStickerHalloweenClick(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "onStickerHalloweenClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerTextBalloon, "field 'llStickerTextBalloon' and method 'onStickerTextBalloonClick'");
    target.llStickerTextBalloon = finder.castView(view, R.id.llStickerTextBalloon, "field 'llStickerTextBalloon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStickerTextBalloonClick(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "onStickerTextBalloonClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerFaceChat, "field 'llStickerFaceChat' and method 'onStickerFaceChatClick'");
    target.llStickerFaceChat = finder.castView(view, R.id.llStickerFaceChat, "field 'llStickerFaceChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStickerFaceChatClick(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "onStickerFaceChatClick", 0)
          );
        }
      });
    // The ad view is only stored, since the activity registers no click handler for it.
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  /**
   * Nulls every field set in inject; after this, any handler that touches a tab field would throw.
   */
  @Override public void reset(T target) {
    target.llStickerEmotions = null;
    target.llStickerChristmas = null;
    target.llStickerHalloween = null;
    target.llStickerTextBalloon = null;
    target.llStickerFaceChat = null;
    target.mAdView = null;
  }
}
