/*
 * Binds the ten layout views that DrivingRangeDetailActivity needs into its fields, and clears
 * them again. inject looks up each id through the ButterKnife Finder on the given source. It
 * throws IllegalStateException as soon as one id is missing; otherwise it casts the view and
 * stores it. reset nulls the same fields. Every assignment writes straight to a field, so those
 * fields must stay visible to this package, and a field renamed in the activity must be renamed
 * here too.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DrivingRangeDetailActivity$$ViewInjector {
	/**
	 * Checks run in a fixed order, so when several ids are absent the exception names only the
	 * first one. Fields assigned before that point stay set and later ones are not touched. A view
	 * whose type differs from the field's type fails with ClassCastException rather than at the
	 * null check.
	 */
	public static void inject(ButterKnife.Finder finder,
			final com.torvolio.gqt1872.DrivingRangeDetailActivity target,
			Object source) {
		// One local is reused for every lookup, so each view is checked and stored before the next
		// findById overwrites it.
		View view;
		view = finder.findById(source, R.id.course_adress);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.course_adress
							+ "' for field 'tvCourseAddress' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tvCourseAddress = (TextView) view;
		view = finder.findById(source, R.id.top_left_btn);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.top_left_btn
							+ "' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mLeftBtn = (ImageView) view;
		view = finder.findById(source, R.id.top_right_btn);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.top_right_btn
							+ "' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mRightBtn = (ImageView) view;
		view = finder.findById(source, R.id.top_title_view);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.top_title_view
							+ "' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mTopTitle = (TextView) view;
		view = finder.findById(source, R.id.ratingbar);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.ratingbar
							+ "' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.ratingBar = (RatingBar) view;
		view = finder.findById(source, R.id.course_call);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.course_call
							+ "' for field 'imgCall' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.imgCall = (ImageView) view;
		view = finder.findById(source, R.id.ratingbar_view);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.ratingbar_view
							+ "' for field 'ratingBarView' was not found. If this view is optional add '@Optional' annotation.");
		}
		// There is no cast here because ratingBarView is declared as a plain View, so any view
		// type with this id is accepted.
		target.ratingBarView = view;
		view = finder.findById(source, R.id.picture_view);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.picture_view
							+ "' for field 'imgPicture' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.imgPicture = (ImageView) view;
		view = finder.findById(source, R.id.listview);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.listview
							+ "' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mPullToRefreshListView = (PullToRefreshListView) view;
		view = finder.findById(source, R.id.evaluation_number);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.evaluation_number
							+ "' for field 'tvEvaluationNumber' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tvEvaluationNumber = (TextView) view;
	}

	/**
	 * Nulls each field that inject set, so the activity stops holding those views. Code that
	 * touches them afterwards gets NullPointerException until inject runs again.
	 */
	public static void reset(com.torvolio.gqt1872.DrivingRangeDetailActivity target) {
		target.tvCourseAddress = null;
		target.mLeftBtn = null;
		target.mRightBtn = null;
		target.mTopTitle = null;
		target.ratingBar = null;
		target.imgCall = null;
		target.ratingBarView = null;
		target.imgPicture = null;
		target.mPullToRefreshListView = null;
		target.tvEvaluationNumber = null;
	}
}
