/*
 * Connects EditInfoActivity's annotated fields to the views of its inflated layout and sends
 * clicks back to it. bind looks up each view by resource ID, casts it to the field's declared type
 * and stores it on the target. Five of those views also get a click listener that forwards to
 * target.onViewClicked, which tells them apart by view ID. unbind clears every field again, so it
 * must cover exactly the fields that bind set.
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
import com.lanmenex.app.ui.view.CircleImageView;

/**
 * The type parameter lets a subclass of EditInfoActivity use this binder too, because every
 * assignment goes through target and only touches fields and the onViewClicked method declared on
 * EditInfoActivity.
 */
public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the ID is absent from source, and the
    // quoted text names the field in that error. A layout missing any of these IDs therefore fails
    // here at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.backtext, "field 'backtext'");
    target.backtext = finder.castView(view, R.id.backtext, "field 'backtext'");
    // The back row is both stored and made clickable. Its description also names onViewClicked, so
    // the error text says that a click handler depends on this ID as well.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so two taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine' and method 'onViewClicked'");
    target.headLine = finder.castView(view, R.id.head_line, "field 'headLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName' and method 'onViewClicked'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.sex_line, "field 'sexLine' and method 'onViewClicked'");
    target.sexLine = finder.castView(view, R.id.sex_line, "field 'sexLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ID text view and the id_line row are separate views. Only the row is clickable, while ID
    // just shows the value that onResume writes into it.
    view = finder.findRequiredView(source, R.id.ID, "field 'ID'");
    target.ID = finder.castView(view, R.id.ID, "field 'ID'");
    view = finder.findRequiredView(source, R.id.id_line, "field 'idLine' and method 'onViewClicked'");
    target.idLine = finder.castView(view, R.id.id_line, "field 'idLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null drops the references to the old view hierarchy. This list has to
    // mirror the assignments in bind one for one.
    target.btnBack = null;
    target.backtext = null;
    target.back = null;
    target.textHeadTitle = null;
    target.save = null;
    target.message = null;
    target.layoutHeader = null;
    target.headIcon = null;
    target.headLine = null;
    target.nickname = null;
    target.nickName = null;
    target.sex = null;
    target.sexLine = null;
    target.ID = null;
    target.idLine = null;
    target.phone = null;
  }
}
