/*
 * Fills the HomeAdapter.ViewHolder view fields from an inflated item layout, and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field label if
 * the layout lacks that id. castView then converts the found view to the field's declared type.
 * unbind sets the same seven fields back to null so the holder no longer points at the views.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class HomeAdapter$ViewHolder$$ViewBinder<T extends HomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup; the quoted string only labels the error
    // raised when an id is absent.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.yc_time, "field 'ycTime'");
    target.ycTime = finder.castView(view, R.id.yc_time, "field 'ycTime'");
    view = finder.findRequiredView(source, R.id.lowest_price, "field 'lowestPrice'");
    target.lowestPrice = finder.castView(view, R.id.lowest_price, "field 'lowestPrice'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.ycTime = null;
    target.lowestPrice = null;
    target.line1 = null;
    target.line = null;
    target.layout = null;
  }
}
