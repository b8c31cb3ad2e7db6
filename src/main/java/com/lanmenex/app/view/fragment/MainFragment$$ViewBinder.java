/*
 * Connects a MainFragment to the views of its inflated layout. bind looks up eleven view ids in
 * the source, casts each view to the type of its field and stores it on the target; unbind sets
 * the same eleven fields back to null. The city, search, message and more views also get a
 * debounced click listener that forwards to the target's onViewClicked, which tells them apart by
 * view id. bind has to run before the fragment touches any of these fields.
 */
package com.lanmenex.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these ids makes binding fail with the
   * quoted description instead of leaving a null field. The one view variable is reused for each
   * id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    // DebouncingOnClickListener drops clicks that come too soon after the first, so a quick double
    // tap opens one screen. All four listeners share the single onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.textItem, "field 'textItem'");
    target.textItem = finder.castView(view, R.id.textItem, "field 'textItem'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suspension_bar, "field 'suspensionBar'");
    target.suspensionBar = finder.castView(view, R.id.suspension_bar, "field 'suspensionBar'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView lands here. Afterwards each of these fields
   * reads null, so a network callback that arrives later sees null views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.city = null;
    target.search = null;
    target.message = null;
    target.textHeadTitle = null;
    target.layoutHeader = null;
    target.recyclerView = null;
    target.textItem = null;
    target.more = null;
    target.suspensionBar = null;
    target.smartRefreshLayout = null;
  }
}
