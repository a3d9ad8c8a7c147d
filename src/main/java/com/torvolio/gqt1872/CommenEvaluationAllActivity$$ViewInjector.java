/*
 * Binds the three view fields of CommenEvaluationAllActivity (back button, pull-to-refresh list
 * and title) and clears them again. inject looks each id up through the finder, throws an
 * IllegalStateException naming the field when one is missing, and casts the view to the field
 * type. reset nulls the same three fields.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CommenEvaluationAllActivity$$ViewInjector {
  /**
   * Stops at the first missing view, so earlier fields stay bound and later ones stay null.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CommenEvaluationAllActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This cast throws ClassCastException if the id does not belong to a PullToRefreshListView.
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Only clears references; it performs no lookups.
   */
  public static void reset(com.torvolio.gqt1872.CommenEvaluationAllActivity target) {
    target.mLeftBtn = null;
    target.mPullToRefreshListView = null;
    target.mTopTitle = null;
  }
}
