/*
 * Connects the single time TextView of a SessionPriceAdapter row on bind, failing through
 * findRequiredView if the row lacks that id, and nulls it on unbind.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class SessionPriceAdapter$ViewHolder$$ViewBinder<T extends SessionPriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.time = null;
  }
}
