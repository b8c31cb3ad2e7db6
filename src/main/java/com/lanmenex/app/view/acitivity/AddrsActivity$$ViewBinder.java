/*
 * Binds AddrsActivity's annotated view fields to the views found by id in its layout, and wires
 * the back and newaddrs views to its onViewClicked handler. Every lookup is required, so bind must
 * run after the layout is set and fails when an id is missing. unbind clears the same fields so
 * the activity no longer holds its views.
 */
package com.lanmenex.app.view.acitivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.lanmenex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T extends AddrsActivity lets the binder accept that activity or a subclass while writing the
 * package-private fields AddrsActivity declares.
 */
public class AddrsActivity$$ViewBinder<T extends AddrsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps looks up one view by id in source and casts it to the field's type; the
   * text argument only names the field in the error raised when a view is missing or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // back and newaddrs are the only views given click listeners here; both forward to the same
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps don't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.newaddrs, "field 'newaddrs' and method 'onViewClicked'");
    target.newaddrs = finder.castView(view, R.id.newaddrs, "field 'newaddrs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * Nulls every field set in bind; the click listeners set on back and newaddrs stay on those
   * views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.backtext = null;
    target.textHeadTitle = null;
    target.layoutHeader = null;
    target.recyclerView = null;
    target.back = null;
    target.save = null;
    target.message = null;
    target.newaddrs = null;
    target.multipleStatusView = null;
    target.smartRefreshLayout = null;
  }
}
