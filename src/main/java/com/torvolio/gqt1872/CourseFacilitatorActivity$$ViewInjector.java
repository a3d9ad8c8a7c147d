/*
 * Binds the five views that CourseFacilitatorActivity uses to its fields. inject looks up each id
 * in the source through the given ButterKnife Finder and throws IllegalStateException as soon as
 * one is missing; otherwise it casts the view into the matching field. reset nulls the same five
 * fields.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseFacilitatorActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and stop at the first missing view, so fields assigned before the
   * failure keep their views and later ones stay unset. A view of the wrong type fails at its cast
   * with ClassCastException, not at the null check.
   */
  public static void inject(ButterKnife.Finder finder,CourseFacilitatorActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView)view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ListView)view;
    view = finder.findById(source, R.id.course_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165342' for field 'tvCourseName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseName = (TextView)view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView)view;
    view = finder.findById(source, R.id.play_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165486' for field 'tvPlayDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayDate = (TextView)view;
  }

  /**
   * Clears exactly the fields that inject sets, so the activity keeps no view references after
   * this call.
   */
  public static void reset(CourseFacilitatorActivity target) {
    target.mLeftBtn = null;
    target.mListView = null;
    target.tvCourseName = null;
    target.mTopTitle = null;
    target.tvPlayDate = null;
  }
}
