/*
 * Fills AdvActivity's three view fields from source and clears them again. ButterKnife finds this
 * class by its name when the activity calls ButterKnife.inject(this).
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Helper class to wire members of 'target'
 */
public class AdvActivity$$ViewInjector {
  /**
   * Each of the three views is required. A missing one throws IllegalStateException naming its
   * field, so the layout must hold all three ids before the casts run.
   */
  public static void inject(final ButterKnife.Finder finder, final AdvActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (ImageView) view;
    view = finder.findById(source, R.id.web_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165544' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
  }

  /**
   * Nulls the fields, so the activity no longer refers to its views after reset.
   */
  public static void reset(AdvActivity target) {
    target.mTopTitle = null;
    target.mBack = null;
    target.webView = null;
  }
}
