/*
 * Wires the five views of an AroundInfoAdapter.ViewHolder to its fields and clears them again on
 * unbind. bind finds each required id under the source and casts the view to the field's type.
 * unbind nulls the same five fields, so the holder drops its view references.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class AroundInfoAdapter$ViewHolder$$ViewBinder<T extends AroundInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing, so every listed id
   * must exist in the bound layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.yc_time, "field 'ycTime'");
    target.ycTime = finder.castView(view, R.id.yc_time, "field 'ycTime'");
    view = finder.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.vName = finder.castView(view, R.id.v_name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.lowest_price, "field 'lowestPrice'");
    target.lowestPrice = finder.castView(view, R.id.lowest_price, "field 'lowestPrice'");
  }

  /**
   * Must null exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.ycTime = null;
    target.vName = null;
    target.lowestPrice = null;
  }
}
