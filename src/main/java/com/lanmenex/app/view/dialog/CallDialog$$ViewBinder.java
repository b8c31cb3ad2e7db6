/*
 * Wires CallDialog's annotated fields to views in the inflated dialog layout and clears them
 * again. bind finds each id through the Finder, casts it and stores it. The no, yes and relative
 * views each get a listener that passes the clicked view to onViewClicked, which tells them apart
 * by id. unbind nulls all seven fields.
 */
package com.lanmenex.app.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class CallDialog$$ViewBinder<T extends com.lanmenex.app.view.dialog.CallDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the dialog layout, so every id here must
    // exist in it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // no, yes and relative share one handler; the clicked view is passed on so the handler can
    // switch on its id.
    view = finder.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    // Debouncing drops repeated clicks in the same frame, so dial and dismiss run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = finder.castView(view, R.id.yes, "field 'yes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    // relative is clickable too, so a tap anywhere on it reaches the handler and closes the
    // dialog.
    view = finder.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops this object's references to the dialog's views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.no = null;
    target.yes = null;
    target.line2 = null;
    target.line1 = null;
    target.relative = null;
  }
}
