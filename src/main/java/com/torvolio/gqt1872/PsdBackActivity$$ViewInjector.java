/*
 * Binds the six views of the password recovery screen into the fields of a PsdBackActivity and
 * clears them again. inject looks up each id in source through the Finder. When a view is absent
 * it stops with an IllegalStateException naming the field; otherwise it casts the view to the
 * field's type and assigns it. reset sets the same fields back to null. ButterKnife.inject(this)
 * in the activity's onCreate reaches inject, so every field below is filled before initViews uses
 * them.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Helper class to wire members of 'target'
 */
public class PsdBackActivity$$ViewInjector {
  /**
   * Every view is required, so the first missing id aborts the whole binding: fields assigned
   * before it stay set and later ones stay null. A view of another class under the same id fails
   * at the cast with a ClassCastException instead.
   */
  public static void inject(final ButterKnife.Finder finder, final PsdBackActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.btn_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165439' for field 'btnSend' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSend = (Button) view;
    view = finder.findById(source, R.id.validation_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165461' for field 'edtValidationCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtValidationCode = (EditText) view;
    view = finder.findById(source, R.id.user_mobile);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165315' for field 'edtUserMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtUserMobile = (EditText) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnNext' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnNext = (Button) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Leaves the activity holding no view references, so any use of these fields after this call
   * meets null.
   */
  public static void reset(PsdBackActivity target) {
    target.mLeftBtn = null;
    target.btnSend = null;
    target.edtValidationCode = null;
    target.edtUserMobile = null;
    target.btnNext = null;
    target.mTopTitle = null;
  }
}
