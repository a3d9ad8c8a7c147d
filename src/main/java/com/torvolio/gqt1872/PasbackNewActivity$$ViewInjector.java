/*
 * Binds the five view fields of PasbackNewActivity from a view source and clears them again.
 * inject looks up each id through the Finder in a fixed sequence. If any lookup returns null it
 * throws an IllegalStateException naming the id and the field; otherwise it casts the view to the
 * field's widget type. reset nulls the same fields so the activity no longer holds the views.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class PasbackNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PasbackNewActivity target, Object source) {
    View view;
    // One local is reused for every lookup, so each result is checked and assigned before the next
    // findById overwrites it.
    view = finder.findById(source, 2131165316);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165316' for field 'edtConfirm' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout gives this id a different widget type than
    // the field declares.
    target.edtConfirm = (android.widget.EditText) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (android.widget.Button) view;
    view = finder.findById(source, 2131165313);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165313' for field 'edtPsd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPsd = (android.widget.EditText) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
  }

  /**
   * Nulls exactly the fields inject assigned; after this, any use of them in the activity would
   * hit a NullPointerException.
   */
  public static void reset(PasbackNewActivity target) {
    target.edtConfirm = null;
    target.btnSubmit = null;
    target.edtPsd = null;
    target.mTopTitle = null;
    target.mLeftBtn = null;
  }
}
