/*
 * Fills the HomeselectAdapter.ViewHolder fields from an item_main row, and clears them again. bind
 * finds each of the five ids with findRequiredView, which fails with the quoted field label when
 * an id is absent. castView turns each view into its field's type. unbind nulls the same five
 * fields so the holder drops its view references.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class HomeselectAdapter$ViewHolder$$ViewBinder<T extends HomeselectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.yc_time, "field 'ycTime'");
    target.ycTime = finder.castView(view, R.id.yc_time, "field 'ycTime'");
    // Each lookup is independent, so the order of the lookups does not need to match the order of
    // the holder's fields.
    view = finder.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.vName = finder.castView(view, R.id.v_name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.lowest_price, "field 'lowestPrice'");
    target.lowestPrice = finder.castView(view, R.id.lowest_price, "field 'lowestPrice'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.ycTime = null;
    target.vName = null;
    target.lowestPrice = null;
  }
}
