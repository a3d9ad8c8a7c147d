/*
 * Binds the six widgets RegisterQuickActivity uses: each numeric id is found in the source through
 * the Finder and the view is cast onto its field, with an IllegalStateException on the first view
 * that is missing. Fields are filled in the listed order, so a failure part-way leaves only the
 * earlier ones set, and reset nulls the same six fields.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class RegisterQuickActivity$$ViewInjector {
  /**
   * btnSubmit, mLeftBtn and mTopTitle are looked up with the same ids the password screen's
   * injector uses, so both layouts must hold views of the same types under those ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.RegisterQuickActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165670);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165670' for field 'tv_turnArgment' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv_turnArgment = (android.widget.TextView) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (android.widget.Button) view;
    view = finder.findById(source, 2131165669);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165669' for field 'register_Agreement' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.register_Agreement = (android.widget.TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165315);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165315' for field 'edtMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtMobile = (android.widget.EditText) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
  }

  /**
   * Clears only the references; call it once the views are no longer needed, and call inject again
   * before the fields are used.
   */
  public static void reset(com.torvolio.gqt1872.RegisterQuickActivity target) {
    target.tv_turnArgment = null;
    target.btnSubmit = null;
    target.register_Agreement = null;
    target.mLeftBtn = null;
    target.edtMobile = null;
    target.mTopTitle = null;
  }
}
