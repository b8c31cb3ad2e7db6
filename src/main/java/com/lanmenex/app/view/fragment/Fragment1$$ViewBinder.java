/*
 * Copies each view the fragment needs from its layout into the matching Fragment1 field and
 * attaches listeners, and clears those fields again on unbind. bind looks up each id under source
 * through the finder. findRequiredView fails when an id is absent, and castView converts the view
 * to the field's declared type. Clicks on recommend and time go through debouncing listeners to
 * target.onViewClicked. Check changes on six radio buttons go to target.onCheckedChanged, so the
 * fragment's switch on the view id decides what happens. unbind nulls the same twenty fields that
 * bind assigns.
 */
package com.lanmenex.app.view.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.R;

/**
 * T is bounded by Fragment1 so the binder can assign that class's package-visible fields directly,
 * without reflection.
 */
public class Fragment1$$ViewBinder<T extends Fragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what the finder reports if this id cannot be found under source,
    // so a missing id names the field it was meant for.
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    // castView converts to the field's type and reports the same description if the view is of
    // another type.
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.calendarLayout, "field 'calendarLayout'");
    target.calendarLayout = finder.castView(view, R.id.calendarLayout, "field 'calendarLayout'");
    view = finder.findRequiredView(source, R.id.radio_rec, "field 'radioRec'");
    target.radioRec = finder.castView(view, R.id.radio_rec, "field 'radioRec'");
    // The description names both the field and the handler because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onViewClicked'");
    target.recommend = finder.castView(view, R.id.recommend, "field 'recommend'");
    // The debouncing listener ignores a further click until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the fragment switches on its id to tell recommend from time.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_time, "field 'radioTime'");
    target.radioTime = finder.castView(view, R.id.radio_time, "field 'radioTime'");
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup1, "field 'radiogroup1'");
    target.radiogroup1 = finder.castView(view, R.id.radiogroup1, "field 'radiogroup1'");
    // The cast is needed because setOnCheckedChangeListener is declared on CompoundButton, and
    // view is typed as a plain View.
    view = finder.findRequiredView(source, R.id.radio_hot, "field 'radioHot' and method 'onCheckedChanged'");
    target.radioHot = finder.castView(view, R.id.radio_hot, "field 'radioHot'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // This fires on both checking and unchecking, with p1 as the new state; the fragment
          // acts only when p1 is true.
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
    view = finder.findRequiredView(source, R.id.alltime, "field 'alltime' and method 'onCheckedChanged'");
    target.alltime = finder.castView(view, R.id.alltime, "field 'alltime'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.week, "field 'week' and method 'onCheckedChanged'");
    target.week = finder.castView(view, R.id.week, "field 'week'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.month, "field 'month' and method 'onCheckedChanged'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.weeked, "field 'weeked' and method 'onCheckedChanged'");
    target.weeked = finder.castView(view, R.id.weeked, "field 'weeked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.radiogroup3, "field 'radiogroup3'");
    target.radiogroup3 = finder.castView(view, R.id.radiogroup3, "field 'radiogroup3'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 is declared as a plain View, so no cast is needed.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recylerView = null;
    target.calendarView = null;
    target.date = null;
    target.calendarLayout = null;
    target.radioRec = null;
    target.recommend = null;
    target.radioTime = null;
    target.time = null;
    target.radiogroup1 = null;
    target.radioHot = null;
    target.radioIntime = null;
    target.radiogroup2 = null;
    target.alltime = null;
    target.week = null;
    target.month = null;
    target.weeked = null;
    target.radiogroup3 = null;
    target.view1 = null;
    target.image = null;
    target.smartRefreshLayout = null;
  }
}
