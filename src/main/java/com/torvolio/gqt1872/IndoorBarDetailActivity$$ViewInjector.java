/*
 * Binds ten views of an IndoorBarDetailActivity by looking up each numeric id in source through
 * finder and casting the result to the field's type; reset nulls the same fields. inject must run
 * before the activity uses any of these fields. The lookups run one after another. The first
 * missing view throws IllegalStateException naming its id and field, so fields assigned before it
 * stay set and the rest keep their previous values.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IndoorBarDetailActivity$$ViewInjector {
  /**
   * Each id is looked up once, checked for null, then cast. A view of a different class under an
   * id fails the cast with ClassCastException rather than the missing-view message.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.IndoorBarDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findById(source, 2131165344);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165344' for field 'imgCall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCall = (ImageView) view;
    view = finder.findById(source, 2131165283);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165283' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (ImageView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165394);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165394' for field 'ratingBarView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // ratingBarView is stored as a plain View with no cast, so any view type found under this id
    // is accepted.
    target.ratingBarView = view;
    view = finder.findById(source, 2131165391);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165391' for field 'tvEvaluationNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEvaluationNumber = (TextView) view;
    view = finder.findById(source, 2131165343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165343' for field 'tvCourseAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseAddress = (TextView) view;
    view = finder.findById(source, 2131165252);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165252' for field 'imgPicture' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgPicture = (ImageView) view;
    view = finder.findById(source, 2131165345);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165345' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This cast requires a RatingBar, because the activity calls setRating on it.
    target.ratingBar = (RatingBar) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
  }

  /**
   * Clears exactly the ten fields that inject assigns, so the activity stops referring to those
   * views.
   */
  public static void reset(com.torvolio.gqt1872.IndoorBarDetailActivity target) {
    target.mPullToRefreshListView = null;
    target.imgCall = null;
    target.mRightBtn = null;
    target.mTopTitle = null;
    target.ratingBarView = null;
    target.tvEvaluationNumber = null;
    target.tvCourseAddress = null;
    target.imgPicture = null;
    target.ratingBar = null;
    target.mLeftBtn = null;
  }
}
