/*
 * Binds the six view fields of CustomizationActivity, among them the pager, its circle indicator
 * and the grid, and clears them in reset. inject finds each view by numeric id through the Finder.
 * It throws IllegalStateException naming the field when a view is absent and casts each view to
 * the field's declared type.
 */
package com.torvolio.gqt1872;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

public class CustomizationActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, so a missing view leaves the fields before it set and the ones
   * after it untouched. Every view is required, including the fallback image that the activity
   * only shows when no pictures arrive.
   */
  public static void inject(ButterKnife.Finder finder, final CustomizationActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165241);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, 2131165198);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165198' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGridView = (GridView) view;
    view = finder.findById(source, 2131165553);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165553' for field 'imgDefult' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgDefult = (ImageView) view;
    view = finder.findById(source, 2131165240);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
  }

  /**
   * Sets all six bound fields to null so the activity no longer keeps the views it was given.
   * inject must run again before any of them is used.
   */
  public static void reset(CustomizationActivity target) {
    target.mTopTitle = null;
    target.mViewPager = null;
    target.mGridView = null;
    target.imgDefult = null;
    target.mPagerIndicator = null;
    target.mLeftBtn = null;
  }
}
