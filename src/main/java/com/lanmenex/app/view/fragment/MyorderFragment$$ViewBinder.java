/*
 * Fills MyorderFragment's recylerView, image and smartRefreshLayout fields by finding each id
 * under the inflated root and casting it to the field's type. No click listeners are set. unbind
 * nulls the same three fields when the fragment's view is destroyed.
 */
package com.lanmenex.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyorderFragment$$ViewBinder<T extends MyorderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so all three views must exist.
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recylerView = null;
    target.image = null;
    target.smartRefreshLayout = null;
  }
}
