/*
 * Binds the layout-selection screen's list view to the target's listView field on inject and nulls
 * that field on reset; the view is required, so the lookup fails if the layout lacks it.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zenroro.frame.loveframe.loveframegrid.R;

public class SelectionGirdActivity$$ViewInjector<T extends com.zenroro.frame.loveframe.loveframegrid.activities.SelectionGirdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
