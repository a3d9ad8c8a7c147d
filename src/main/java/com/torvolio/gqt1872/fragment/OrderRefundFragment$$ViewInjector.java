/*
 * Binds the refund fragment's pull-to-refresh list. inject finds the view with the listview id in
 * the source and casts it into the target's field. It throws IllegalStateException when the view
 * is missing, so a layout without it fails at once. reset sets the field back to null.
 */
package com.torvolio.gqt1872.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.R;

/**
 * Element view injection code.
 * Automatically generated: do not modify!
 */
public class OrderRefundFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.fragment.OrderRefundFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'pullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    };target.pullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }

  public static void reset(com.torvolio.gqt1872.fragment.OrderRefundFragment target) {
    target.pullToRefreshListView = null;
  }
}
