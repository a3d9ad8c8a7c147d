/*
 * Binds the player-picker activity's six view fields to views looked up under a source object, and
 * clears them again. inject resolves each id in turn through the finder, casts the view to the
 * field's widget type and stores it on the target; reset sets the same fields back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class TeeTimePlayerActivity$$ViewInjector {
  /**
   * Lookups run one at a time in a fixed order. The first id the finder cannot resolve throws
   * IllegalStateException, so fields assigned before it stay set and later ones are left
   * untouched. Each cast assumes the found view has the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.TeeTimePlayerActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165483);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165483' for field 'edtPlayName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPlayName = (android.widget.EditText) view;
    view = finder.findById(source, 2131165354);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165354' for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAdd = (android.widget.Button) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'lvFriends' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvFriends = (android.widget.ListView) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (android.widget.Button) view;
  }

  /**
   * Nulls every field that inject assigns, so the target no longer holds references to those
   * views.
   */
  public static void reset(com.torvolio.gqt1872.TeeTimePlayerActivity target) {
    target.mTopTitle = null;
    target.edtPlayName = null;
    target.btnAdd = null;
    target.mLeftBtn = null;
    target.lvFriends = null;
    target.btnSubmit = null;
  }
}
