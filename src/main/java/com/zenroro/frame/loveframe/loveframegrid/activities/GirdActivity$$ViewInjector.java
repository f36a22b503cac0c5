/*
 * Binds GirdActivity's root layout for ButterKnife. inject finds the required rlRootView view,
 * casts it and stores it in the target field, and reset sets that field back to null.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zenroro.frame.loveframe.loveframegrid.R;

public class GirdActivity$$ViewInjector<T extends GirdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlRootView, "field 'rlRootView'");
    target.rlRootView = finder.castView(view, R.id.rlRootView, "field 'rlRootView'");
  }

  @Override public void reset(T target) {
    target.rlRootView = null;
  }
}
