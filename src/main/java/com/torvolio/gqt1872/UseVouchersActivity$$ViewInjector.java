/*
 * Binds the voucher screen's four view fields from the source through the finder, and clears them
 * in reset. Every lookup must succeed: a missing id throws IllegalStateException before any later
 * field is set.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class UseVouchersActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.UseVouchersActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165578);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165578' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (android.widget.TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This view is cast to the pull-to-refresh list type, matching the field's declared type
    // rather than a plain ListView.
    target.mListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }

  /**
   * Nulls the same four fields that inject assigns.
   */
  public static void reset(com.torvolio.gqt1872.UseVouchersActivity target) {
    target.mRightBtn = null;
    target.mTopTitle = null;
    target.mBack = null;
    target.mListView = null;
  }
}
