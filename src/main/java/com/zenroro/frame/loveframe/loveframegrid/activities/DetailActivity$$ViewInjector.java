/*
 * Binds DetailActivity's views for ButterKnife. inject looks up the required image view and stores
 * it in mImageView, then finds the wallpaper row and attaches a debouncing click listener that
 * casts the clicked view to LinearLayout and forwards it to onSetWallpaper. reset clears only the
 * stored image view reference, and the click listener stays on the view.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroro.frame.loveframe.loveframegrid.R;

public class DetailActivity$$ViewInjector<T extends DetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.llSetWallpaper, "method 'onSetWallpaper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSetWallpaper(
          finder.<LinearLayout>castParam(p0, "doClick", 0, "onSetWallpaper", 0)
        );
      }
    });
  }

  @Override public void reset(T target) {
    target.mImageView = null;
  }
}
