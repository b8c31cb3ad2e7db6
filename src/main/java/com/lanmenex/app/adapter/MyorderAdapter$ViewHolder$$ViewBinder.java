/*
 * Connects the nine views of one order row to the fields of MyorderAdapter.ViewHolder when the
 * holder is built, and drops those references again on unbind.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

/**
 * Typed on the holder class so bind and unbind can write its package-private view fields directly.
 */
public class MyorderAdapter$ViewHolder$$ViewBinder<T extends MyorderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by its id with findRequiredView, which makes ButterKnife throw if the
   * inflated row lacks that id, then castView casts it to the field's type; the string names the
   * field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.yc_time, "field 'ycTime'");
    target.ycTime = finder.castView(view, R.id.yc_time, "field 'ycTime'");
    view = finder.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.vName = finder.castView(view, R.id.v_name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.yun_price, "field 'yunPrice'");
    target.yunPrice = finder.castView(view, R.id.yun_price, "field 'yunPrice'");
    view = finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'");
    target.orderSn = finder.castView(view, R.id.order_sn, "field 'orderSn'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.order_struts, "field 'orderStruts'");
    target.orderStruts = finder.castView(view, R.id.order_struts, "field 'orderStruts'");
  }

  /**
   * Nulls all nine fields, the same set bind filled, so the holder stops referencing the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.goodsName = null;
    target.ycTime = null;
    target.vName = null;
    target.goodsPrice = null;
    target.type = null;
    target.yunPrice = null;
    target.orderSn = null;
    target.goodsImg = null;
    target.orderStruts = null;
  }
}
