/*
 * Copies the inflated view with id time into the holder's time field when binding, failing if that
 * view is missing, and sets the field back to null on unbind.
 */
package com.lanmenex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class TickeTypeAdapter$ViewHolder$$ViewBinder<T extends TickeTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.time = null;
  }
}
