/*
 * Binds AroundInfoActivity's view fields to the views found by id in its layout, and attaches
 * debounced click listeners to back, choose_pay, like and call_phone, all forwarding to the
 * activity's onViewClicked. Every lookup is required, so bind fails when the layout lacks one of
 * these ids or a view's type doesn't match its field. unbind nulls the same fields once the
 * activity's views are no longer needed.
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
import com.lanmenex.app.ui.view.ObservableScrollView;
import com.lanmenex.app.ui.view.htmlTextview.HtmlTextView;

/**
 * Bounded to AroundInfoActivity so the package-private fields and onViewClicked declared there can
 * be written and called directly.
 */
public class AroundInfoActivity$$ViewBinder<T extends AroundInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and the first missing view throws, so order only decides which
   * view is reported; each description string names the field, plus the method for clickable
   * views, in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    // The description names both the field and onViewClicked because this view also carries a
    // click binding.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each listener captures target and passes the clicked view to onViewClicked, which switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.lowest_price, "field 'lowestPrice'");
    target.lowestPrice = finder.castView(view, R.id.lowest_price, "field 'lowestPrice'");
    view = finder.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.vName = finder.castView(view, R.id.v_name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.cg_area, "field 'cgArea'");
    target.cgArea = finder.castView(view, R.id.cg_area, "field 'cgArea'");
    // Clicks on choose_pay lead to the verification, session or login flow in onViewClicked.
    view = finder.findRequiredView(source, R.id.choose_pay, "field 'choosePay' and method 'onViewClicked'");
    target.choosePay = finder.castView(view, R.id.choose_pay, "field 'choosePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    // progressBar is a RelativeLayout overlay that the activity shows while its data loads.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // htmlContent is the HtmlTextView that later receives the goods content as rich text.
    view = finder.findRequiredView(source, R.id.htmlContent, "field 'htmlContent'");
    target.htmlContent = finder.castView(view, R.id.htmlContent, "field 'htmlContent'");
    view = finder.findRequiredView(source, R.id.say, "field 'say'");
    target.say = finder.castView(view, R.id.say, "field 'say'");
    view = finder.findRequiredView(source, R.id.icon_like, "field 'iconLike'");
    target.iconLike = finder.castView(view, R.id.icon_like, "field 'iconLike'");
    // like and call_phone below get the same forwarding listener; which action runs is decided
    // only by the id switch in onViewClicked.
    view = finder.findRequiredView(source, R.id.like, "field 'like' and method 'onViewClicked'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    // scrollView is the ObservableScrollView whose scroll offsets drive the header title's
    // visibility in the activity.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = finder.castView(view, R.id.call_phone, "field 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so they no longer reference views; the listeners on the
   * clickable views are left in place.
   */
  @Override public void unbind(T target) {
    target.recylerView = null;
    target.btnBack = null;
    target.backtext = null;
    target.back = null;
    target.textHeadTitle = null;
    target.message = null;
    target.layoutHeader = null;
    target.image = null;
    target.goodsName = null;
    target.date = null;
    target.lowestPrice = null;
    target.vName = null;
    target.cgArea = null;
    target.choosePay = null;
    target.save = null;
    target.progressBar = null;
    target.htmlContent = null;
    target.say = null;
    target.iconLike = null;
    target.like = null;
    target.line1 = null;
    target.scrollView = null;
    target.callPhone = null;
  }
}
