/*
 * Binds the left button, WebView and title of PromotionProductActivity from a view source and
 * clears them. inject fails fast with an IllegalStateException if any id is missing, and casts
 * each view to its field's type. reset nulls all three fields.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class PromotionProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PromotionProductActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165645);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165645' for field 'mWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The WebView field is bound here, so the activity's initWebView can configure it only after
    // inject has run.
    target.mWebView = (android.webkit.WebView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
  }

  /**
   * After reset the activity no longer references the WebView or the title-bar views.
   */
  public static void reset(PromotionProductActivity target) {
    target.mLeftBtn = null;
    target.mWebView = null;
    target.mTopTitle = null;
  }
}
