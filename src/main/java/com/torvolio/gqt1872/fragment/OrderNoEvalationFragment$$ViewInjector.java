/*
 * Binds and clears the fragment's list view. inject finds the view by id in the given source and
 * stores it in pullToRefreshListView, throwing IllegalStateException if the layout lacks it. reset
 * nulls the field so the view can be released.
 */
package com.torvolio.gqt1872.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.R;

public class OrderNoEvalationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderNoEvalationFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'pullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }

  public static void reset(OrderNoEvalationFragment target) {
    target.pullToRefreshListView = null;
  }
}
