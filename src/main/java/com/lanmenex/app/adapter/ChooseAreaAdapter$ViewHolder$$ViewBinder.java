/*
 * Binds the single time TextView of a ChooseAreaAdapter.ViewHolder, failing if the id is missing,
 * and nulls it again on unbind.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class ChooseAreaAdapter$ViewHolder$$ViewBinder<T extends ChooseAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.time = null;
  }
}
