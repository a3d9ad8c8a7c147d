/*
 * Binds the about screen's title and back image by finding each view in the source by numeric id
 * and casting it. A missing view throws IllegalStateException naming the field, and reset nulls
 * both fields.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class AboutUseActivity$$ViewInjector {
  /**
   * The title is looked up first, so if the back image is missing, the title field is already set
   * when the exception is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.AboutUseActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (android.widget.ImageView) view;
  }

  public static void reset(com.torvolio.gqt1872.AboutUseActivity target) {
    target.mTopTitle = null;
    target.mBack = null;
  }
}
