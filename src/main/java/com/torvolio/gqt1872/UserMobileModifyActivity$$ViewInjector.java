/*
 * Looks up each view that UserMobileModifyActivity needs by resource id through the given finder,
 * casts it to the declared widget type and stores it in the matching field, throwing at the first
 * id that is absent. reset clears the same seven fields so the activity stops holding the views.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class UserMobileModifyActivity$$ViewInjector {
  /**
   * The source is passed unchanged to the finder, which resolves the ids against it. The lookups
   * run in a fixed order, so when several views are missing only the first in this sequence is
   * reported, and the fields before it are already assigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.UserMobileModifyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pass_word);
    // A missing required view stops binding with IllegalStateException instead of leaving a null
    // field for later code to trip over.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165313' for field 'edtPsd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPsd = (EditText) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165439' for field 'btnSend' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSend = (Button) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.user_mobile);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165315' for field 'edtMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtMobile = (EditText) view;
    view = finder.findById(source, R.id.validation_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165461' for field 'edtCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtCode = (EditText) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, so any code that reads them afterwards gets
   * null.
   */
  public static void reset(com.torvolio.gqt1872.UserMobileModifyActivity target) {
    target.edtPsd = null;
    target.mTopTitle = null;
    target.btnSend = null;
    target.mLeftBtn = null;
    target.edtMobile = null;
    target.edtCode = null;
    target.btnSubmit = null;
  }
}
