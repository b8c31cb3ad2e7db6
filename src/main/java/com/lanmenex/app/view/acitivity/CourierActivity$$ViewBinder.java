/*
 * Connects CourierActivity's seven view fields to the views in its layout and sends clicks on
 * back, back1 and call_phone to the activity's onViewClicked. bind looks up each view by id
 * through the finder, casts it to the field's type, and gives each of the three clickable ids a
 * DebouncingOnClickListener. unbind clears the same fields so the activity no longer holds on to
 * the views.
 */
package com.lanmenex.app.view.acitivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class CourierActivity$$ViewBinder<T extends com.lanmenex.app.view.acitivity.CourierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string is
    // used only in that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.com, "field 'com'");
    target.com = finder.castView(view, R.id.com, "field 'com'");
    view = finder.findRequiredView(source, R.id.nu, "field 'nu'");
    target.nu = finder.castView(view, R.id.nu, "field 'nu'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.back1, "field 'back1' and method 'onViewClicked'");
    target.back1 = finder.castView(view, R.id.back1, "field 'back1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = finder.castView(view, R.id.call_phone, "field 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind must null exactly the fields that bind set; a field bound above but left out here would
   * keep its view reachable after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.recyclerView = null;
    target.com = null;
    target.nu = null;
    target.phone = null;
    target.back1 = null;
    target.callPhone = null;
  }
}
