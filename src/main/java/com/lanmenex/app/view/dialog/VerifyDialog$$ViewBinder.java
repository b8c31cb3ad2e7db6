/*
 * Binds the five views VerifyDialog uses from its inflated layout and routes clicks on no and yes
 * to its onViewClicked handler; unbind clears the same fields. VerifyDialog.initView sets up
 * spinner right after ButterKnife.bind, so bind must come first.
 */
package com.lanmenex.app.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class VerifyDialog$$ViewBinder<T extends VerifyDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    // Both clickable views go to one handler, which tells them apart by view id; debouncing drops
    // extra taps that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = finder.castView(view, R.id.yes, "field 'yes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    // identity is read by the yes branch, and the entry is rejected when its text is empty.
    view = finder.findRequiredView(source, R.id.identity, "field 'identity'");
    target.identity = finder.castView(view, R.id.identity, "field 'identity'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay on the views.
    target.spinner = null;
    target.no = null;
    target.yes = null;
    target.line2 = null;
    target.identity = null;
  }
}
