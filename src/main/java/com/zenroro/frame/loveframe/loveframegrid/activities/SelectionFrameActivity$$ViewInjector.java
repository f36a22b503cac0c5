/*
 * Binds the frame-selection screen's views to its fields and wires up its click handling. inject
 * looks up each required view in source through finder and casts it into the matching field of
 * target. For the three category rows it also attaches a debouncing click listener that passes the
 * tap on to the target's handler. reset later nulls the same four fields.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroro.frame.loveframe.loveframegrid.R;

public class SelectionFrameActivity$$ViewInjector<T extends com.zenroro.frame.loveframe.loveframegrid.activities.SelectionFrameActivity> implements ButterKnife.Injector<T> {
  /**
   * finder and target are final so the anonymous listeners below can capture them, and each
   * listener keeps calling this same target while the view holds it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llPhotoTrending, "field 'llPhotoTrending' and method 'onTrendingClick'");
    target.llPhotoTrending = finder.castView(view, R.id.llPhotoTrending, "field 'llPhotoTrending'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // castParam turns the clicked View into the LinearLayout that the handler declares; the
        // strings and indexes name the listener and handler parameters involved.
        target.onTrendingClick(
          finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onTrendingClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.llPhotoLovely, "field 'llPhotoLovely' and method 'onLovelyClick'");
    target.llPhotoLovely = finder.castView(view, R.id.llPhotoLovely, "field 'llPhotoLovely'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onLovelyClick(
          finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onLovelyClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.llPhotoFunny, "field 'llPhotoFunny' and method 'onFunnyClick'");
    target.llPhotoFunny = finder.castView(view, R.id.llPhotoFunny, "field 'llPhotoFunny'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onFunnyClick(
          finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onFunnyClick", 0)
        );
      }
    });
    // The ad view only gets a field and no click listener.
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  @Override public void reset(T target) {
    target.llPhotoTrending = null;
    target.llPhotoLovely = null;
    target.llPhotoFunny = null;
    target.mAdView = null;
  }
}
