/*
 * Binds the view with id listview from the given source into the fragment's pullToRefreshListView
 * field, and reset clears that field again.
 */
package com.torvolio.gqt1872.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.R;

public class OrderAllFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.fragment.OrderAllFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    // A missing view is fatal: an exception is thrown before the field is assigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          "2131165281" + "' for field 'pullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pullToRefreshListView = (PullToRefreshListView) view;
  }

  public static void reset(com.torvolio.gqt1872.fragment.OrderAllFragment target) {
    target.pullToRefreshListView = null;
  }
}
