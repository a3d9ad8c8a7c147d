/*
 * Binds the home screen's views to its fields and releases them again. inject looks up ten view
 * IDs through the given finder in a fixed order, casts each result to its field's type and stores
 * it on the target. A missing view stops binding with an IllegalStateException, so fields handled
 * earlier stay set and the rest stay unset. reset sets the same ten fields to null, so inject must
 * run again before they are used.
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

public class OneYuanHomeActivity$$ViewInjector {
  /**
   * How source is searched depends on the finder passed in. Each cast relies on the layout holding
   * the matching widget class at that ID; a different class throws ClassCastException rather than
   * the IllegalStateException used when the view is absent.
   */
  public static void inject(ButterKnife.Finder finder, OneYuanHomeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    // Every field here is required and none is marked optional, so each lookup is followed by the
    // same null check with a message naming the field to annotate.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findById(source, R.id.user_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165254' for field 'tvUserLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUserLocation = (TextView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.viewpager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.btn_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165255' for field 'btn_search' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn_search = (ImageView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.viewpager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, R.id.btn_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165257' for field 'btn_clear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn_clear = (ImageView) view;
    view = finder.findById(source, R.id.search_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165256' for field 'search_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_name = (EditText) view;
    view = finder.findById(source, R.id.viewpager_defult);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165553' for field 'imgDefult' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgDefult = (ImageView) view;
  }

  /**
   * Nulls exactly the fields inject assigns and nothing else; the views themselves and any
   * listeners already set on them are left as they are.
   */
  public static void reset(OneYuanHomeActivity target) {
    target.mPullToRefreshListView = null;
    target.tvUserLocation = null;
    target.mTopTitle = null;
    target.mPagerIndicator = null;
    target.btn_search = null;
    target.mLeftBtn = null;
    target.mViewPager = null;
    target.btn_clear = null;
    target.search_name = null;
    target.imgDefult = null;
  }
}
