/*
 * Binds the single city TextView of a CityAdapter.ViewHolder, failing if the id is missing, and
 * nulls it again on unbind.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
  }

  @Override public void unbind(T target) {
    target.city = null;
  }
}
