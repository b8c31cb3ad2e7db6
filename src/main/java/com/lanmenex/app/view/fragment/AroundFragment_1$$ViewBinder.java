/*
 * Connects AroundFragment_1's fields to the views of its inflated layout and clears them again.
 * bind looks up each required id in source through the finder and casts it to the type of the
 * matching target field. It also attaches listeners that send clicks on recommend and check
 * changes on radio_hot and radio_intime back to the fragment's own handler methods. unbind nulls
 * the same ten fields, so the fragment keeps no references to views once its layout is gone.
 */
package com.lanmenex.app.view.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

public class AroundFragment_1$$ViewBinder<T extends AroundFragment_1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error, so a layout missing any of these ids fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.radio_rec, "field 'radioRec'");
    target.radioRec = finder.castView(view, R.id.radio_rec, "field 'radioRec'");
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onViewClicked'");
    target.recommend = finder.castView(view, R.id.recommend, "field 'recommend'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on recommend toggles the panel once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup1, "field 'radiogroup1'");
    target.radiogroup1 = finder.castView(view, R.id.radiogroup1, "field 'radiogroup1'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 is declared as a plain View, so it is assigned without castView.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    // radio_hot and radio_intime get separate listeners that both call the same target method,
    // which tells them apart by the button's id.
    view = finder.findRequiredView(source, R.id.radio_hot, "field 'radioHot' and method 'onCheckedChanged'");
    target.radioHot = finder.castView(view, R.id.radio_hot, "field 'radioHot'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.radio_intime, "field 'radioIntime' and method 'onCheckedChanged'");
    target.radioIntime = finder.castView(view, R.id.radio_intime, "field 'radioIntime'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.radiogroup2, "field 'radiogroup2'");
    target.radiogroup2 = finder.castView(view, R.id.radiogroup2, "field 'radiogroup2'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * These are exactly the fields bind assigned; the fragment's null checks on radiogroup2 and
   * smartRefreshLayout rely on them being null after this.
   */
  @Override public void unbind(T target) {
    target.radioRec = null;
    target.recommend = null;
    target.radiogroup1 = null;
    target.view1 = null;
    target.recylerView = null;
    target.radioHot = null;
    target.radioIntime = null;
    target.radiogroup2 = null;
    target.image = null;
    target.smartRefreshLayout = null;
  }
}
