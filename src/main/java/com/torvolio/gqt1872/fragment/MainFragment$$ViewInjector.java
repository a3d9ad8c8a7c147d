/*
 * Copies each of eight required views from a layout source into the matching package-visible
 * fields of a MainFragment, and clears them again. inject looks up every id through the
 * ButterKnife Finder, casts the found view to the field's declared type, and throws
 * IllegalStateException at the first missing id. Fields assigned before the missing one stay set,
 * while the later ones are left untouched. reset sets all eight fields back to null so the
 * fragment stops holding the views.
 */
package com.torvolio.gqt1872.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.widgets.MyListView;
import com.viewpagerindicator.CirclePageIndicator;

public class MainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainFragment target, Object source) {
    View view;
    // Each lookup reuses the single view local. The null check is what turns a missing view into
    // an error, because casting null succeeds and would store null in the field without complaint.
    view = finder.findById(source, R.id.viewpager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, R.id.img_course);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165706' for field 'imgCourse' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCourse = (ImageView) view;
    view = finder.findById(source, R.id.rel_onyue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165709' for field 'rel_onyue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rel_onyue = (RelativeLayout) view;
    view = finder.findById(source, R.id.viewpager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.img_drivingRange);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165707' for field 'imgDrivingRange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgDrivingRange = (ImageView) view;
    view = finder.findById(source, R.id.refresh_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165549' for field 'mPullRefreshScrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPullRefreshScrollView = (PullToRefreshLayout) view;
    view = finder.findById(source, R.id.img_event);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165708' for field 'imgEvent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgEvent = (ImageView) view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (MyListView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order. It does no lookup, so it can
   * be called whether or not inject finished.
   */
  public static void reset(MainFragment target) {
    target.mViewPager = null;
    target.imgCourse = null;
    target.rel_onyue = null;
    target.mPagerIndicator = null;
    target.imgDrivingRange = null;
    target.mPullRefreshScrollView = null;
    target.imgEvent = null;
    target.listView = null;
  }
}
