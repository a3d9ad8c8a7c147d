/*
 * Binds the views of a CourseDetailActivity layout to that activity's fields, and later clears
 * those fields. inject looks up each view by resource id through the Finder against the given
 * source, casts it to the field's declared type and assigns it. If any lookup returns null, it
 * throws an IllegalStateException naming the field. reset nulls the same twelve fields, and
 * CourseDetailActivity calls inject right after setContentView so that every id can be found.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.torvolio.gqt1872.widgets.MyListView;

public class CourseDetailActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, so if one view is missing, the fields bound before it stay
   * assigned and the ones after it are left untouched. A view whose class does not match the
   * field's type fails at the cast with a ClassCastException rather than the
   * IllegalStateException.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CourseDetailActivity target, Object source) {
    // One local is reused for every lookup; each result is checked and assigned before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, R.id.gridview);
    // The null check is what makes each view required; no field here is treated as optional.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165198' for field 'gvDateChose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvDateChose = (GridView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.current_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165397' for field 'tvCurrentDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCurrentDate = (TextView) view;
    view = finder.findById(source, R.id.evaluation_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165391' for field 'tvEvaluationNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEvaluationNumber = (TextView) view;
    view = finder.findById(source, R.id.course_call);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165344' for field 'imgCall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCall = (ImageView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.ratingbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165345' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ratingBar = (RatingBar) view;
    view = finder.findById(source, R.id.top_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165283' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (ImageView) view;
    view = finder.findById(source, R.id.pull_refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165248' for field 'mPullRefreshScrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The pull-to-refresh container is cast to the library layout type, so the layout must declare
    // that class for this id.
    target.mPullRefreshScrollView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'myListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The list must be the app's own MyListView, not a plain ListView, or this cast fails.
    target.myListView = (MyListView) view;
    view = finder.findById(source, R.id.picture_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165252' for field 'imgPicture' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgPicture = (ImageView) view;
    view = finder.findById(source, R.id.ratingbar_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165394' for field 'viewratingbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This field is declared as a plain View, so no cast is done and any view class with this id
    // will bind.
    target.viewratingbar = view;
  }

  /**
   * Only drops the activity's references to the views; the views themselves are not changed. Any
   * field read after this call is null.
   */
  public static void reset(com.torvolio.gqt1872.CourseDetailActivity target) {
    target.gvDateChose = null;
    target.mTopTitle = null;
    target.tvCurrentDate = null;
    target.tvEvaluationNumber = null;
    target.imgCall = null;
    target.mLeftBtn = null;
    target.ratingBar = null;
    target.mRightBtn = null;
    target.mPullRefreshScrollView = null;
    target.myListView = null;
    target.imgPicture = null;
    target.viewratingbar = null;
  }
}
