/*
 * Binds the three views of the cancel-success screen to its fields, and clears them again. inject
 * looks up each id through the ButterKnife finder against source. A lookup that returns null
 * throws IllegalStateException naming the id and the field; otherwise the view is cast to the
 * field's widget type. reset nulls the same three fields.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseOrderCancelSucessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CourseOrderCancelSucessActivity target, Object source) {
    View view;
    // The one view variable is reused for every lookup. Injection stops at the first missing id,
    // so fields bound before it stay set and later ones stay untouched.
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_submit + "' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_left_btn + "' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_title_view + "' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * reset must cover exactly the fields inject assigns, so a new bound field needs a line in both
   * methods.
   */
  public static void reset(com.torvolio.gqt1872.CourseOrderCancelSucessActivity target) {
    target.btnSubmit = null;
    target.mLeftBtn = null;
    target.mTopTitle = null;
  }
}
