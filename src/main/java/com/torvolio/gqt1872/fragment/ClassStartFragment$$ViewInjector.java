/*
 * Binds the list view from an inflated layout into ClassStartFragment's pullToRefreshListView
 * field, and reset sets that field back to null.
 */
package com.torvolio.gqt1872.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.R;

public class ClassStartFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.fragment.ClassStartFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    // A layout without this view fails at once with an exception rather than leaving the field
    // null for later code.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'pullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }

  public static void reset(com.torvolio.gqt1872.fragment.ClassStartFragment target) {
    target.pullToRefreshListView = null;
  }
}
