/*
 * Binds MineFragment's layout views to its fields and sends every clickable view's taps to its
 * single handler. bind finds each view by id under source, casts it to the field's declared type,
 * and on clickable views sets a debouncing listener that forwards to target.onViewClicked. Three
 * views (call_phone, icon_pe, icon_music) get only a listener and no field. unbind clears the same
 * fifteen fields that bind set. MineFragment calls bind from onCreateView and unbind from
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package com.lanmenex.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view MineFragment inflated. findRequiredView throws, quoting the
   * description string, if an id is absent from that layout. A view removed from the layout
   * therefore breaks the whole bind, not just one field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    // castView converts the found View to the type of the target field, here ImageView; a layout
    // element of another type fails at this point.
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    // The description names both the field and the method because this view fills editInfo and
    // also gets a listener. The string is used only in the failure message.
    view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onViewClicked'");
    target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'");
    // The debouncing listener ignores taps that follow another tap too closely. doClick receives
    // the tapped view, and onViewClicked picks its action from that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_obligation, "field 'iconObligation' and method 'onViewClicked'");
    target.iconObligation = finder.castView(view, R.id.icon_obligation, "field 'iconObligation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_delivery, "field 'iconDelivery' and method 'onViewClicked'");
    target.iconDelivery = finder.castView(view, R.id.icon_delivery, "field 'iconDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relative is bound only as a field, and no tap on it is handled.
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addrs, "field 'addrs' and method 'onViewClicked'");
    target.addrs = finder.castView(view, R.id.addrs, "field 'addrs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // save and phone are display-only fields; MineFragment writes the user's nickname into phone.
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.wantperfor, "field 'wantperfor' and method 'onViewClicked'");
    target.wantperfor = finder.castView(view, R.id.wantperfor, "field 'wantperfor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // call_phone, icon_pe and icon_music are looked up only to attach listeners, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_pe, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_music, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.backtext = null;
    target.textHeadTitle = null;
    target.layoutHeader = null;
    target.editInfo = null;
    target.iconObligation = null;
    target.iconDelivery = null;
    target.relative = null;
    target.headIcon = null;
    target.addrs = null;
    target.message = null;
    target.back = null;
    target.save = null;
    target.phone = null;
    target.wantperfor = null;
  }
}
