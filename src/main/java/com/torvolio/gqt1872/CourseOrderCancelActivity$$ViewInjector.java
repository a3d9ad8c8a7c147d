/*
 * Binds eight views of a CourseOrderCancelActivity to its package-private fields and clears them
 * again. inject asks the ButterKnife Finder for each id in the given source, casts the result to
 * the field's widget type and stores it. reset sets the same eight fields back to null. The
 * activity's fields can be used only after inject has returned, and they are null again after
 * reset.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseOrderCancelActivity$$ViewInjector {
  /**
   * Lookups run one after another in a fixed order. The first id not found throws
   * IllegalStateException, so fields assigned before it stay set and later ones keep their old
   * values. A view of another type fails at its cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CourseOrderCancelActivity target, Object source) {
    // One local is reused for every lookup, and each value is checked and stored before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165486);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165486' for field 'tvPlayDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayDate = (TextView) view;
    view = finder.findById(source, 2131165342);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165342' for field 'tvCourseName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseName = (TextView) view;
    view = finder.findById(source, 2131165276);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165276' for field 'tvCoursePrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCoursePrice = (TextView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'table' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.table = (TableLayout) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, 2131165501);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165501' for field 'tvOrderPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderPrice = (TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Clears exactly the fields inject assigns and does not touch the views themselves.
   */
  public static void reset(com.torvolio.gqt1872.CourseOrderCancelActivity target) {
    target.mLeftBtn = null;
    target.tvPlayDate = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.table = null;
    target.btnSubmit = null;
    target.tvOrderPrice = null;
    target.mTopTitle = null;
  }
}
