/*
 * Looks up every view SessioonDialog needs in the inflated layout, casts each one into the
 * dialog's package-private field, and sends clicks on subtract, pius and buy to the dialog's
 * single onViewClicked(View) handler. bind must run before any of those fields is read, and
 * SessioonDialog.initView reads them straight after ButterKnife.bind. unbind clears the same
 * twelve fields so the dialog no longer holds the views. Every lookup is a required one, so a
 * layout missing any of these ids fails inside bind instead of leaving a field null.
 */
package com.lanmenex.app.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.lanmenex.app.R;

public class SessioonDialog$$ViewBinder<T extends SessioonDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field and handler in the finder's error when the id is
    // absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.subtract, "field 'subtract' and method 'onViewClicked'");
    target.subtract = finder.castView(view, R.id.subtract, "field 'subtract'");
    // All three clickable views share one handler, which tells them apart by view id; the
    // debouncing listener drops extra taps that arrive in quick succession, so a fast double tap
    // counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    // size is the TextView whose text onViewClicked parses as the integer purchase quantity.
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.pius, "field 'pius' and method 'onViewClicked'");
    target.pius = finder.castView(view, R.id.pius, "field 'pius'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // phone is bound without a listener; only the registration branch of onViewClicked reads it.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned; the click listeners stay attached to the views
    // themselves.
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.subtract = null;
    target.size = null;
    target.pius = null;
    target.phone = null;
    target.line2 = null;
    target.buy = null;
    target.line1 = null;
    target.text1 = null;
    target.text2 = null;
    target.multipleStatusView = null;
  }
}
