/*
 * Binds the four views that ViewPagerActivity uses to its fields by resource id through the given
 * finder, throwing IllegalStateException at the first one that is missing. reset sets the same
 * fields back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.widgets.HackyViewPager;

// Generated code from Butter Knife. Do not modify!
public class ViewPagerActivity$$ViewInjector {
  /**
   * Each result is cast to the field's declared type, so a layout that gives one of these ids to a
   * different widget class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.ViewPagerActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.viewpager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (HackyViewPager) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165368' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressBar = (ProgressBar) view;
  }

  /**
   * Clears exactly the fields that inject filled, so the activity no longer refers to the views.
   */
  public static void reset(com.torvolio.gqt1872.ViewPagerActivity target) {
    target.mLeftBtn = null;
    target.mViewPager = null;
    target.mTopTitle = null;
    target.mProgressBar = null;
  }
}
