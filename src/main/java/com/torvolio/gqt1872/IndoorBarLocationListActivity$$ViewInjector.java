/*
 * Fills the view fields of IndoorBarLocationListActivity by looking up each one through the
 * ButterKnife Finder in the given source and casting it to the field's type, and reset clears
 * those same fields again. inject must run after the layout that holds these views is in place,
 * because the first lookup that returns null stops it with an IllegalStateException naming the id
 * and field, and the fields assigned before that point stay set. The nineteen fields set by inject
 * are exactly the nineteen that reset nulls; listView is not among them, since the activity takes
 * it from the pull-to-refresh list.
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

public class IndoorBarLocationListActivity$$ViewInjector {
  /**
   * Each field gets its own lookup, and one local View is reused for all of them. source is
   * whatever the Finder searches, for example the activity itself when it calls
   * ButterKnife.inject(this) in onCreate. A found view of the wrong class fails at the cast with a
   * ClassCastException, not with the IllegalStateException.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.IndoorBarLocationListActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165258);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165258' for field 'imgCourseNearest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCourseNearest = (ImageView) view;
    view = finder.findById(source, 2131165283);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165283' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (ImageView) view;
    view = finder.findById(source, 2131165376);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165376' for field 'viewPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // viewPrice, viewEvaluation and viewLocation are stored as plain View with no cast, so any
    // view class is accepted; the activity only sets click listeners and the enabled state on
    // them.
    target.viewPrice = view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The activity depends on this cast, because it calls getRefreshableView on the field to get
    // the inner ListView that it gives its adapter to.
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findById(source, 2131165260);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165260' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165256);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165256' for field 'edtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtName = (EditText) view;
    view = finder.findById(source, 2131165241);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The pager and the indicator below are separate lookups; the activity binds the indicator to
    // this pager only after the banner pictures arrive.
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, 2131165255);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165255' for field 'btnSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSearch = (ImageView) view;
    view = finder.findById(source, 2131165262);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165262' for field 'imgEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgEvaluation = (ImageView) view;
    view = finder.findById(source, 2131165261);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165261' for field 'tvEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEvaluation = (TextView) view;
    view = finder.findById(source, 2131165375);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165375' for field 'viewEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewEvaluation = view;
    view = finder.findById(source, 2131165259);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165259' for field 'tvNearest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNearest = (TextView) view;
    view = finder.findById(source, 2131165254);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165254' for field 'tvUserLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUserLocation = (TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165240);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, 2131165257);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165257' for field 'btnClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnClear = (ImageView) view;
    view = finder.findById(source, 2131165276);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165276' for field 'imgCoursePrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCoursePrice = (ImageView) view;
    view = finder.findById(source, 2131165377);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165377' for field 'viewLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewLocation = view;
  }

  /**
   * Only the field references are cleared; listeners and adapters already attached to the views
   * are left as they are. Code in the activity that runs later and reads these fields, such as its
   * network callbacks calling onRefreshComplete, would then get null.
   */
  public static void reset(com.torvolio.gqt1872.IndoorBarLocationListActivity target) {
    target.imgCourseNearest = null;
    target.mRightBtn = null;
    target.viewPrice = null;
    target.mPullToRefreshListView = null;
    target.tvPrice = null;
    target.mLeftBtn = null;
    target.edtName = null;
    target.mViewPager = null;
    target.btnSearch = null;
    target.imgEvaluation = null;
    target.tvEvaluation = null;
    target.viewEvaluation = null;
    target.tvNearest = null;
    target.tvUserLocation = null;
    target.mTopTitle = null;
    target.mPagerIndicator = null;
    target.btnClear = null;
    target.imgCoursePrice = null;
    target.viewLocation = null;
  }
}
