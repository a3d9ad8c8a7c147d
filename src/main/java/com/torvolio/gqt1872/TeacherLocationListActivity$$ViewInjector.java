/*
 * Copies views found in a source object into the view fields of TeacherLocationListActivity, and
 * later drops them again. inject runs one lookup per field through the ButterKnife Finder. As soon
 * as a lookup returns null it stops with an IllegalStateException naming the id and field;
 * otherwise it casts the view to the field's declared type and stores it. reset sets the same
 * nineteen fields back to null. The activity calls ButterKnife.inject(this) right after
 * setContentView, so every one of these ids must exist in that layout or the activity fails in
 * onCreate.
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
 * Holds no state of its own; it only reads and writes fields on the target passed in, so those
 * fields must stay visible to this class.
 */
public class TeacherLocationListActivity$$ViewInjector {
  /**
   * The lookup order matters only on failure: if the third id is missing, tvUserLocation and
   * mTopTitle are already assigned and every later field keeps its old value. The source is typed
   * as Object so the Finder decides how to search it; the activity passes itself.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.TeacherLocationListActivity target, Object source) {
    // One local is reused for every lookup; each field assignment reads it before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, 2131165254);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165254' for field 'tvUserLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another class under this id fails here with ClassCastException rather than with
    // the IllegalStateException above.
    target.tvUserLocation = (TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165255);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165255' for field 'btnSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSearch = (ImageView) view;
    view = finder.findById(source, 2131165257);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165257' for field 'btnClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnClear = (ImageView) view;
    view = finder.findById(source, 2131165376);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165376' for field 'viewPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored without a cast, so any View subclass is accepted for this id; the activity only sets
    // a click listener and the enabled state on it.
    target.viewPrice = view;
    view = finder.findById(source, 2131165240);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to the indicator library's CirclePageIndicator; the activity later binds it to
    // mViewPager and moves it from its timer task.
    target.mPagerIndicator = (CirclePageIndicator) view;
    view = finder.findById(source, 2131165261);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165261' for field 'tvEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEvaluation = (TextView) view;
    view = finder.findById(source, 2131165256);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165256' for field 'edtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtName = (EditText) view;
    view = finder.findById(source, 2131165403);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165403' for field 'imgTeachPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgTeachPrice = (ImageView) view;
    view = finder.findById(source, 2131165401);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165401' for field 'tvTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTime = (TextView) view;
    view = finder.findById(source, 2131165241);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The activity takes its inner ListView from this widget with getRefreshableView, so that list
    // is not looked up here.
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findById(source, 2131165499);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165499' for field 'viewTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewTime = view;
    view = finder.findById(source, 2131165402);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165402' for field 'imgTeachTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgTeachTime = (ImageView) view;
    view = finder.findById(source, 2131165283);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165283' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (ImageView) view;
    view = finder.findById(source, 2131165375);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165375' for field 'viewEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewEvaluation = view;
    view = finder.findById(source, 2131165260);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165260' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
    view = finder.findById(source, 2131165404);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165404' for field 'imgEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgEvaluation = (ImageView) view;
  }

  /**
   * Only clears references, without detaching listeners or touching the views themselves; a null
   * target throws NullPointerException.
   */
  public static void reset(com.torvolio.gqt1872.TeacherLocationListActivity target) {
    target.tvUserLocation = null;
    target.mTopTitle = null;
    target.btnSearch = null;
    target.btnClear = null;
    target.viewPrice = null;
    target.mPagerIndicator = null;
    target.tvEvaluation = null;
    target.edtName = null;
    target.imgTeachPrice = null;
    target.tvTime = null;
    target.mViewPager = null;
    target.mLeftBtn = null;
    target.mPullToRefreshListView = null;
    target.viewTime = null;
    target.imgTeachTime = null;
    target.mRightBtn = null;
    target.viewEvaluation = null;
    target.tvPrice = null;
    target.imgEvaluation = null;
  }
}
