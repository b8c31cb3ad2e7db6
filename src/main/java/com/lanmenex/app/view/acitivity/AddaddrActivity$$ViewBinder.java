/*
 * Butter Knife binder for the address form. Each required view id is found in the source and cast
 * into the activity's field, and four of them (back row, region row, save button, default toggle)
 * get a click listener that passes the clicked view to the single onViewClicked handler, which
 * tells them apart by id. unbind sets all fourteen bound fields back to null.
 */
package com.lanmenex.app.view.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class AddaddrActivity$$ViewBinder<T extends AddaddrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    // The description string names both the field and the handler and appears in the error if the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Passing the view lets onViewClicked switch on its id; every listener in this binder
        // forwards the same way.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.addrs_text, "field 'addrsText'");
    target.addrsText = finder.castView(view, R.id.addrs_text, "field 'addrsText'");
    // A tap on the region row leads the activity to open the province, city and district picker.
    view = finder.findRequiredView(source, R.id.addrs, "field 'addrs' and method 'onViewClicked'");
    target.addrs = finder.castView(view, R.id.addrs, "field 'addrs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The save view keeps whatever visibility the layout gives it until the activity makes it
    // visible in onCreate.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // name, phone and addr are the edit fields that the save action checks for emptiness.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.icon_def, "field 'iconDef'");
    target.iconDef = finder.castView(view, R.id.icon_def, "field 'iconDef'");
    // The default toggle flips the activity's isdef flag and its check icon on each debounced tap.
    view = finder.findRequiredView(source, R.id.isdefault, "field 'isdefault' and method 'onViewClicked'");
    target.isdefault = finder.castView(view, R.id.isdefault, "field 'isdefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; the click listeners set in
   * bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.backtext = null;
    target.back = null;
    target.textHeadTitle = null;
    target.message = null;
    target.layoutHeader = null;
    target.addrsText = null;
    target.addrs = null;
    target.save = null;
    target.name = null;
    target.phone = null;
    target.iconDef = null;
    target.isdefault = null;
    target.addr = null;
  }
}
