/*
 * Binds four fields of the feedback screen (a title, a submit button, a text field and a back
 * image) by finding each view by numeric id in the source. A missing view fails fast with
 * IllegalStateException; reset sets all four back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class AboutFeedback$$ViewInjector {
  /**
   * Fields are filled in the order shown, so if a later lookup throws, the fields already set keep
   * their views. A view of the wrong widget type fails the cast with ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.AboutFeedback target, Object source) {
    View view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    view = finder.findById(source, 2131165554);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165554' for field 'mContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContent = (android.widget.EditText) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (android.widget.ImageView) view;
  }

  public static void reset(com.torvolio.gqt1872.AboutFeedback target) {
    target.mTopTitle = null;
    target.submit = null;
    target.mContent = null;
    target.mBack = null;
  }
}
