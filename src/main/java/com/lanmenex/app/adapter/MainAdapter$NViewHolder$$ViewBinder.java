/*
 * Fills the MainAdapter.NViewHolder fields from an item_mian row. bind looks up textItem,
 * relative, more and recylerView with findRequiredView, which fails with the quoted field label if
 * an id is missing. castView then converts each view to its declared type, including the nested
 * RecyclerView. unbind sets all four fields back to null.
 */
package com.lanmenex.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class MainAdapter$NViewHolder$$ViewBinder<T extends MainAdapter.NViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textItem, "field 'textItem'");
    target.textItem = finder.castView(view, R.id.textItem, "field 'textItem'");
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
  }

  @Override public void unbind(T target) {
    target.textItem = null;
    target.relative = null;
    target.more = null;
    target.recylerView = null;
  }
}
