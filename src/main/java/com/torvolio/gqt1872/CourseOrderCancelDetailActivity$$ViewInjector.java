/*
 * Binds eight views of a CourseOrderCancelDetailActivity to its fields and clears them again.
 * inject looks up each id through the ButterKnife Finder in the given source, casts it to the
 * field's widget type and stores it. reset nulls the same eight fields. The activity's fields are
 * usable only after inject has returned.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseOrderCancelDetailActivity$$ViewInjector {
  /**
   * Order matters only on failure. The first missing id throws IllegalStateException naming the
   * field, leaving earlier fields assigned and later ones unchanged. A view of another type fails
   * its cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CourseOrderCancelDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165540);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165540' for field 'tbLine' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tbLine = (TableLayout) view;
    // mLeftBtn, tvPlayDate, tvCoursePrice, mTopTitle and tvCourseName use the same ids as the
    // matching fields of CourseOrderCancelActivity, so each screen's layout must hold views with
    // those ids.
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
    view = finder.findById(source, 2131165276);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165276' for field 'tvCoursePrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCoursePrice = (TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165537);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165537' for field 'tvCancelPlayer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCancelPlayer = (TextView) view;
    view = finder.findById(source, 2131165538);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165538' for field 'tvBackPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBackPrice = (TextView) view;
    view = finder.findById(source, 2131165342);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165342' for field 'tvCourseName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseName = (TextView) view;
  }

  /**
   * Nulls exactly the eight fields inject assigns.
   */
  public static void reset(com.torvolio.gqt1872.CourseOrderCancelDetailActivity target) {
    target.tbLine = null;
    target.mLeftBtn = null;
    target.tvPlayDate = null;
    target.tvCoursePrice = null;
    target.mTopTitle = null;
    target.tvCancelPlayer = null;
    target.tvBackPrice = null;
    target.tvCourseName = null;
  }
}
