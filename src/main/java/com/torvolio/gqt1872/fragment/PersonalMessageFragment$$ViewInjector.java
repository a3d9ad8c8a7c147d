/*
 * Binds the personal-message fragment's pull-to-refresh list. inject finds the view with the
 * listview id in the source and casts it into mPullToRefreshListView. It throws
 * IllegalStateException when the view is missing, so a bad layout fails immediately. reset sets
 * the field back to null.
 */
package com.torvolio.gqt1872.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.R;

/**
 * Element view injection code.
 * Automatically generated: do not modify!
 */
public class PersonalMessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.fragment.PersonalMessageFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mPullToRefreshListView' was not found. If this view is optional add '@Optional' annotation.");
    };target.mPullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }

  public static void reset(com.torvolio.gqt1872.fragment.PersonalMessageFragment target) {
    target.mPullToRefreshListView = null;
  }
}
