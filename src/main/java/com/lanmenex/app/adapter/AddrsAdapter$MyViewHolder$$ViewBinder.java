/*
 * Copies the five views of one address row into the fields of an AddrsAdapter.MyViewHolder, then
 * clears them again on unbind. bind looks up each id under the given source and casts the view to
 * the field's type. unbind nulls the same five fields, so the holder stops referencing the row's
 * views.
 */
package com.lanmenex.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class AddrsAdapter$MyViewHolder$$ViewBinder<T extends AddrsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so each of
   * these ids must exist in the bound row layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_name, "field 'regName'");
    target.regName = finder.castView(view, R.id.reg_name, "field 'regName'");
    view = finder.findRequiredView(source, R.id.isdef, "field 'isdef'");
    target.isdef = finder.castView(view, R.id.isdef, "field 'isdef'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.regName = null;
    target.isdef = null;
    target.address = null;
    target.tvDelete = null;
    target.layoutContent = null;
  }
}
