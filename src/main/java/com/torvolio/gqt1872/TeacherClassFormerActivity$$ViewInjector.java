/*
 * Binds the four widgets of the coach-class tab screen. inject looks up the start and end tab
 * buttons, the back button and the title by numeric id from the source, throws
 * IllegalStateException naming the field when one is missing, and casts each to its field's type.
 * reset nulls the same four fields.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TeacherClassFormerActivity$$ViewInjector {
  /**
   * Fields are filled in order, so a missing id stops binding part way and leaves the earlier
   * fields set.
   */
  public static void inject(ButterKnife.Finder finder, TeacherClassFormerActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165545);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165545' for field 'btnStart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnStart = (Button) view;
    view = finder.findById(source, 2131165546);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165546' for field 'btnEnd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnEnd = (Button) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  public static void reset(TeacherClassFormerActivity target) {
    target.btnStart = null;
    target.btnEnd = null;
    target.mLeftBtn = null;
    target.mTopTitle = null;
  }
}
