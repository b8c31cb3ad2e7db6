/*
 * Binds SettingActivity's header and settings rows to its fields and wires five clickable views to
 * onViewClicked. Some views are only fields (btnBack, backtext, textHeadTitle, save, message,
 * layoutHeader), some are fields with listeners (back, about, loginout), and some are only
 * listeners (call_phone, version). bind fills fields and listeners in one pass; unbind clears only
 * the fields.
 */
package com.lanmenex.app.view.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if activity_setting lacks the id, so removing
    // a view from the layout means removing its binding here too.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    // The header's back container, not btnBack, is what takes the click.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    // save and message are bound as fields with no listener, so clicks on them do nothing here.
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    // The debouncing listener filters out rapid repeat taps, so a quick double tap on a row
    // triggers the handler once.
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout goes through the same shared handler, which switches on the view id.
    view = finder.findRequiredView(source, R.id.loginout, "field 'loginout' and method 'onViewClicked'");
    target.loginout = finder.castView(view, R.id.loginout, "field 'loginout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // call_phone and version have no matching fields in the activity, so only their listeners are
    // set.
    view = finder.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.version, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nine fields are cleared, one for each field bound above. Listener-only views need no entry.
    target.btnBack = null;
    target.backtext = null;
    target.back = null;
    target.textHeadTitle = null;
    target.save = null;
    target.message = null;
    target.layoutHeader = null;
    target.about = null;
    target.loginout = null;
  }
}
