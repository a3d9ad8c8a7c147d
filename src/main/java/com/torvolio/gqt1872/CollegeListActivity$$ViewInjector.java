/*
 * Binds CollegeListActivity's view fields to views found in a layout source, and clears them
 * again. inject looks up each resource id through the ButterKnife Finder and throws
 * IllegalStateException at the first id that yields no view. Otherwise it casts each view to its
 * field's declared type and stores it on the target. reset sets every one of those same fields
 * back to null, so inject must run before any field is read.
 */
package com.torvolio.gqt1872;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Holds only static methods. Both take the activity whose package-private fields they write, which
 * is why the class has to sit in the same package.
 */
public class CollegeListActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and each one writes its field at once. If a view is missing, the
   * exception leaves the fields found before it assigned and every later field untouched. The
   * source is whatever object the Finder can search; with ButterKnife.inject(this) that is the
   * activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CollegeListActivity target, Object source) {
    // Reused for every lookup. Each result is checked and stored before the next lookup overwrites
    // it.
    View view;
    view = finder.findById(source, R.id.course_price);
    // A missing required view is an error rather than a silent null, so a layout without this id
    // fails at bind time instead of at first use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165276' for field 'imgCoursePrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is not checked against the layout: a view of another class under this id throws
    // ClassCastException here.
    target.imgCoursePrice = (ImageView) view;
    view = finder.findById(source, R.id.text_nearest);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165259' for field 'tvNearest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNearest = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.btn_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165257' for field 'btnClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnClear = (ImageView) view;
    view = finder.findById(source, R.id.search_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165256' for field 'edtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtName = (EditText) view;
    view = finder.findById(source, R.id.top_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165283' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (ImageView) view;
    view = finder.findById(source, R.id.course_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165262' for field 'imgEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgEvaluation = (ImageView) view;
    view = finder.findById(source, R.id.view_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165377' for field 'viewLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored without a cast because the field is a plain View. The same holds for viewPrice and
    // viewEvaluation, so any view class is accepted for these three.
    target.viewLocation = view;
    view = finder.findById(source, R.id.text_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165261' for field 'tvEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEvaluation = (TextView) view;
    view = finder.findById(source, R.id.text_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165260' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
    view = finder.findById(source, R.id.view_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165376' for field 'viewPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPrice = view;
    view = finder.findById(source, R.id.view_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165375' for field 'viewEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewEvaluation = view;
    view = finder.findById(source, R.id.user_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165254' for field 'tvUserLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUserLocation = (TextView) view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The layout widget must be this class or a subclass. The activity later calls
    // getRefreshableView on it to reach the inner list.
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findById(source, R.id.btn_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165255' for field 'btnSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSearch = (ImageView) view;
    view = finder.findById(source, R.id.viewpager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.viewpager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, R.id.course_nearest);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165258' for field 'imgCourseNearest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCourseNearest = (ImageView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Clears every field set by inject so the views can be released. After this, any method call
   * through these fields on the target throws NullPointerException until inject runs again.
   */
  public static void reset(com.torvolio.gqt1872.CollegeListActivity target) {
    target.imgCoursePrice = null;
    target.tvNearest = null;
    target.mLeftBtn = null;
    target.btnClear = null;
    target.edtName = null;
    target.mRightBtn = null;
    target.imgEvaluation = null;
    target.viewLocation = null;
    target.tvEvaluation = null;
    target.tvPrice = null;
    target.viewPrice = null;
    target.viewEvaluation = null;
    target.tvUserLocation = null;
    target.mPullToRefreshListView = null;
    target.btnSearch = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.imgCourseNearest = null;
    target.mTopTitle = null;
  }
}
