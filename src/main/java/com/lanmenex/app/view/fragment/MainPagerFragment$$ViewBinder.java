/*
 * Binds the one required pinnedListView view of a MainPagerFragment into its listView field, and
 * clears that field again on unbind.
 */
package com.lanmenex.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class MainPagerFragment$$ViewBinder<T extends MainPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pinnedListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.pinnedListView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
