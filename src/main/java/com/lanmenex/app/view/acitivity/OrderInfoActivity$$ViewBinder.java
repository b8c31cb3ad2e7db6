/*
 * Binds OrderInfoActivity's annotated view fields to the views in its inflated layout, and sends
 * clicks on four of those views to its onViewClicked handler. bind looks up each id through the
 * ButterKnife Finder, casts the result to the field's declared type and assigns it. unbind clears
 * the same fields afterward. bind must run after the layout is set, because every lookup is
 * required, and unbind drops the references so the activity no longer points at its view
 * hierarchy.
 */
package com.lanmenex.app.view.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.lanmenex.app.R;

/**
 * The type parameter lets this binder serve OrderInfoActivity or a subclass of it. Fields are
 * assigned directly from this class, so they must stay non-private in the activity.
 */
public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step calls findRequiredView with a description string, which the Finder uses in its error
   * report if the id is missing from the layout. It then calls castView with the same id to narrow
   * the View to the field's type. The local view variable is reused, so each click listener
   * attaches to whatever view was fetched just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    // The description names both the field and the click method because this view also gets a
    // listener below. The cast to LinearLayout does not change which object receives that
    // listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back runs onViewClicked once. The anonymous listener captures target, which is why target is
    // declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.yc_time, "field 'ycTime'");
    target.ycTime = finder.castView(view, R.id.yc_time, "field 'ycTime'");
    view = finder.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.vName = finder.castView(view, R.id.v_name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.yun_price, "field 'yunPrice'");
    target.yunPrice = finder.castView(view, R.id.yun_price, "field 'yunPrice'");
    view = finder.findRequiredView(source, R.id.sum_price, "field 'sumPrice'");
    target.sumPrice = finder.castView(view, R.id.sum_price, "field 'sumPrice'");
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = finder.castView(view, R.id.add_time, "field 'addTime'");
    view = finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'");
    target.orderSn = finder.castView(view, R.id.order_sn, "field 'orderSn'");
    view = finder.findRequiredView(source, R.id.receiver, "field 'receiver'");
    target.receiver = finder.castView(view, R.id.receiver, "field 'receiver'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // Cancel shares one onViewClicked handler with back, buy and courier, and the handler tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'");
    target.couponPrice = finder.castView(view, R.id.coupon_price, "field 'couponPrice'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.headLine = finder.castView(view, R.id.head_line, "field 'headLine'");
    view = finder.findRequiredView(source, R.id.shopping_struts, "field 'shoppingStruts'");
    target.shoppingStruts = finder.castView(view, R.id.shopping_struts, "field 'shoppingStruts'");
    view = finder.findRequiredView(source, R.id.nu, "field 'nu'");
    target.nu = finder.castView(view, R.id.nu, "field 'nu'");
    // The layout id com is bound to the field company, so the id name and the field name differ
    // here and again in unbind.
    view = finder.findRequiredView(source, R.id.com, "field 'com'");
    target.company = finder.castView(view, R.id.com, "field 'com'");
    view = finder.findRequiredView(source, R.id.linetrack, "field 'linetrack'");
    target.linetrack = finder.castView(view, R.id.linetrack, "field 'linetrack'");
    // Courier's listener is attached even though the activity may later set this view to GONE. A
    // GONE view receives no clicks.
    view = finder.findRequiredView(source, R.id.courier, "field 'courier' and method 'onViewClicked'");
    target.courier = finder.castView(view, R.id.courier, "field 'courier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status view is bound last but is needed first, because the activity's init shows the
    // loading state on it right after binding.
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  /**
   * Nulls exactly the fields that bind set. The listeners stay on the views themselves, so
   * clearing the fields here does not stop clicks on a hierarchy that is still attached.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.backtext = null;
    target.back = null;
    target.textHeadTitle = null;
    target.save = null;
    target.message = null;
    target.layoutHeader = null;
    target.countdown = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.ycTime = null;
    target.vName = null;
    target.goodsNum = null;
    target.yunPrice = null;
    target.sumPrice = null;
    target.addTime = null;
    target.orderSn = null;
    target.receiver = null;
    target.phone = null;
    target.address = null;
    target.cancelOrder = null;
    target.buy = null;
    target.goodsPrice = null;
    target.couponPrice = null;
    target.text = null;
    target.image = null;
    target.line1 = null;
    target.line2 = null;
    target.headLine = null;
    target.shoppingStruts = null;
    target.nu = null;
    target.company = null;
    target.linetrack = null;
    target.courier = null;
    target.multipleStatusView = null;
  }
}
