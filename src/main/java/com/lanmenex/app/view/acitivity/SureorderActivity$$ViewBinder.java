/*
 * Connects a SureorderActivity to the views of its inflated layout and later releases them. bind
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. For the five clickable views it also attaches a listener that forwards
 * to target.onViewClicked. unbind clears the same fields, so it belongs after bind on the same
 * target. Every lookup is required, so the layout must contain each id used here.
 */
package com.lanmenex.app.view.acitivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;
import com.lanmenex.app.ui.view.AutoSplitTextView;

public class SureorderActivity$$ViewBinder<T extends SureorderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order. The first id missing from source makes findRequiredView throw
   * with the quoted field description, and the fields after it stay unset. The single view
   * variable is reused, so each listener goes on the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap on back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All five listeners call the same method, and onViewClicked tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.icon_ai, "field 'iconAi'");
    // iconAi is declared as a plain View, so the found view is stored without a cast; iconWx below
    // is handled the same way.
    target.iconAi = view;
    view = finder.findRequiredView(source, R.id.aiplay, "field 'aiplay' and method 'onViewClicked'");
    target.aiplay = finder.castView(view, R.id.aiplay, "field 'aiplay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_wx, "field 'iconWx'");
    target.iconWx = view;
    view = finder.findRequiredView(source, R.id.wxpay, "field 'wxpay' and method 'onViewClicked'");
    target.wxpay = finder.castView(view, R.id.wxpay, "field 'wxpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The pay button gets the same forwarding listener; save, bound next, is only stored as a
    // field and gets no listener.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.yun_price, "field 'yunPrice'");
    target.yunPrice = finder.castView(view, R.id.yun_price, "field 'yunPrice'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.def, "field 'def'");
    target.def = finder.castView(view, R.id.def, "field 'def'");
    view = finder.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.vName = finder.castView(view, R.id.v_name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    // The address row is the last clickable view bound here, and the remaining lookups only fill
    // fields.
    view = finder.findRequiredView(source, R.id.choose_addr, "field 'chooseAddr' and method 'onViewClicked'");
    target.chooseAddr = finder.castView(view, R.id.choose_addr, "field 'chooseAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noticeText, "field 'noticeText'");
    target.noticeText = finder.castView(view, R.id.noticeText, "field 'noticeText'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // Only the reference is stored here; the activity sets the layout manager and adapter itself
    // after binding.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.yun, "field 'yun'");
    target.yun = finder.castView(view, R.id.yun, "field 'yun'");
  }

  /**
   * Sets each bound field back to null so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.backtext = null;
    target.back = null;
    target.textHeadTitle = null;
    target.message = null;
    target.layoutHeader = null;
    target.line2 = null;
    target.iconAi = null;
    target.aiplay = null;
    target.iconWx = null;
    target.wxpay = null;
    target.pay = null;
    target.save = null;
    target.goodsName = null;
    target.date = null;
    target.goodsNum = null;
    target.name = null;
    target.addr = null;
    target.yunPrice = null;
    target.goodsPrice = null;
    target.def = null;
    target.vName = null;
    target.phone = null;
    target.text = null;
    target.arrow = null;
    target.chooseAddr = null;
    target.noticeText = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.title = null;
    target.yun = null;
  }
}
