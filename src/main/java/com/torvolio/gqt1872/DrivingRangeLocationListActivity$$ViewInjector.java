/*
 * Fills the activity's view fields from views found in a ButterKnife source, and clears them
 * again. inject looks up each required id in turn through the finder, throws IllegalStateException
 * at the first one that is missing, and casts each found view to its field's type before assigning
 * it. reset sets the same nineteen fields back to null. inject needs the layout to be in the
 * source already, because every lookup here is required and none is optional.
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
 * Holds only static methods, and both take the activity directly, so the fields they touch must
 * stay non-private in that class.
 */
public class DrivingRangeLocationListActivity$$ViewInjector {
  /**
   * The single local view is reused for every lookup. Each check throws at once, so a missing id
   * leaves the fields before it assigned and every field after it untouched; a caller that catches
   * the exception holds a half-filled target.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.DrivingRangeLocationListActivity target, Object source) {
    View view;
    // Fields typed as plain View, such as viewEvaluation, are assigned without a cast. The rest
    // are cast, so a layout widget of the wrong class fails with ClassCastException rather than
    // with the missing-view message.
    view = finder.findById(source, R.id.view_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165375' for field 'viewEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewEvaluation = view;
    view = finder.findById(source, R.id.view_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165376' for field 'viewPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPrice = view;
    view = finder.findById(source, R.id.user_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165254' for field 'tvUserLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    // tvUserLocation later gets a click listener and the province text, so the view at this id
    // must be a TextView or a subclass of it.
    target.tvUserLocation = (TextView) view;
    view = finder.findById(source, R.id.text_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165260' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
    view = finder.findById(source, R.id.btn_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165255' for field 'btnSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSearch = (ImageView) view;
    view = finder.findById(source, R.id.course_nearest);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165258' for field 'imgCourseNearest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCourseNearest = (ImageView) view;
    view = finder.findById(source, R.id.viewpager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The support-library ViewPager type is needed because the activity hands this pager to a
    // CirclePageIndicator.
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, R.id.course_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165276' for field 'imgCoursePrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCoursePrice = (ImageView) view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The activity takes its inner ListView from this pull-to-refresh wrapper, so this cast must
    // succeed before the list can be set up.
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.course_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165262' for field 'imgEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgEvaluation = (ImageView) view;
    view = finder.findById(source, R.id.text_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165261' for field 'tvEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEvaluation = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.viewpager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to the indicator class that the activity's timer uses to turn the banner pages.
    target.mPagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.text_nearest);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165259' for field 'tvNearest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNearest = (TextView) view;
    view = finder.findById(source, R.id.search_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165256' for field 'edtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to EditText because the activity reads and clears the search text through it.
    target.edtName = (EditText) view;
    view = finder.findById(source, R.id.top_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165283' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (ImageView) view;
    view = finder.findById(source, R.id.view_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165377' for field 'viewLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewLocation = view;
    view = finder.findById(source, R.id.btn_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165257' for field 'btnClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnClear = (ImageView) view;
  }

  /**
   * Nulls exactly the fields inject assigned, in a different order; the order does not matter
   * because nothing is read here. After reset the activity must not use these fields until inject
   * runs again.
   */
  public static void reset(com.torvolio.gqt1872.DrivingRangeLocationListActivity target) {
    target.viewEvaluation = null;
    target.viewPrice = null;
    target.tvUserLocation = null;
    target.tvPrice = null;
    target.btnSearch = null;
    target.imgCourseNearest = null;
    target.mViewPager = null;
    target.imgCoursePrice = null;
    target.mPullToRefreshListView = null;
    target.mTopTitle = null;
    target.imgEvaluation = null;
    target.tvEvaluation = null;
    target.mLeftBtn = null;
    target.mPagerIndicator = null;
    target.tvNearest = null;
    target.edtName = null;
    target.mRightBtn = null;
    target.viewLocation = null;
    target.btnClear = null;
  }
}
