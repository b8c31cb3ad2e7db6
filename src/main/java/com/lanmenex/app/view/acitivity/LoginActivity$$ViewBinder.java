/*
 * Attaches LoginActivity's fields to the views in its layout. Clicks on the countdown label, the
 * close icon and the login button are forwarded to target.onViewClicked, which tells them apart by
 * view ID. findRequiredView fails with the quoted field name if an ID is missing from source, and
 * castView stores each view as its field's declared type. unbind sets the same six fields back to
 * null.
 */
package com.lanmenex.app.view.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown' and method 'onViewClicked'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so two quick taps on the countdown label reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_logo, "field 'iconLogo'");
    target.iconLogo = finder.castView(view, R.id.icon_logo, "field 'iconLogo'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.code = null;
    target.countdown = null;
    target.close = null;
    target.iconLogo = null;
    target.phone = null;
    target.login = null;
  }
}
