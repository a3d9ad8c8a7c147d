/*
 * Binds the six view fields of VouchersActivity from the source through the finder, and clears
 * them again. inject looks up each id in turn, casts the view it finds to the field's type and
 * stores it on the target, while reset sets the same six fields back to null. The first missing id
 * stops inject with an IllegalStateException, so fields bound before it stay set and the rest keep
 * their old values.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class VouchersActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.VouchersActivity target, Object source) {
    // One local is reused for every lookup, so each null check must come right after its own
    // findById.
    View view;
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
    view = finder.findById(source, 2131165572);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165572' for field 'mTextViewFailure' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextViewFailure = (android.widget.TextView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another type at this id fails here with a ClassCastException, not at the null
    // check above.
    target.mListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
    view = finder.findById(source, 2131165573);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165573' for field 'mTextViewHelp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextViewHelp = (android.widget.TextView) view;
    view = finder.findById(source, 2131165578);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165578' for field 'mRightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRightBtn = (android.widget.TextView) view;
  }

  public static void reset(com.torvolio.gqt1872.VouchersActivity target) {
    target.mTopTitle = null;
    target.mBack = null;
    target.mTextViewFailure = null;
    target.mListView = null;
    target.mTextViewHelp = null;
    target.mRightBtn = null;
  }
}
