/*
 * Wires PayDialog's annotated fields to views in the pay layout and clears them again. bind finds
 * each id through the Finder; buy, relative, aiplay and wxpay each get a listener that forwards
 * the clicked view to onViewClicked. The two icon views are stored as plain views. unbind nulls
 * all six fields.
 */
package com.lanmenex.app.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class PayDialog$$ViewBinder<T extends com.lanmenex.app.view.dialog.PayDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the pay layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    // Debouncing drops repeated clicks in the same frame, so one tap on buy starts one order
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_ai, "field 'iconAi'");
    // The field type is View, so the found view is stored without a cast.
    target.iconAi = view;
    view = finder.findRequiredView(source, R.id.aiplay, "field 'aiplay' and method 'onViewClicked'");
    target.aiplay = finder.castView(view, R.id.aiplay, "field 'aiplay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_wx, "field 'iconWx'");
    target.iconWx = view;
    view = finder.findRequiredView(source, R.id.wxpay, "field 'wxpay' and method 'onViewClicked'");
    target.wxpay = finder.castView(view, R.id.wxpay, "field 'wxpay'");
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
    target.buy = null;
    target.relative = null;
    target.iconAi = null;
    target.aiplay = null;
    target.iconWx = null;
    target.wxpay = null;
  }
}
