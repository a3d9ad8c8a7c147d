/*
 * Binds three views of a FailureVouchersActivity by looking each up by numeric id in a source and
 * casting it into the matching field, and reset clears those fields again. inject must run before
 * the activity touches these fields.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FailureVouchersActivity$$ViewInjector {
  /**
   * Looks up each id in turn through finder. The first null result throws IllegalStateException,
   * so fields assigned before it stay set and the later ones are left untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.FailureVouchersActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (ImageView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (PullToRefreshListView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Sets the same three fields back to null, so the activity no longer holds references to those
   * views.
   */
  public static void reset(com.torvolio.gqt1872.FailureVouchersActivity target) {
    target.mBack = null;
    target.mListView = null;
    target.mTopTitle = null;
  }
}
