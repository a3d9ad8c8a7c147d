/*
 * Binds ProtocolActivity's back button, title text and WebView fields to views found by id in a
 * source, and reset clears them. A missing id throws an IllegalStateException naming the field, so
 * inject needs a layout that holds all three views.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProtocolActivity$$ViewInjector {
  /**
   * Views are looked up and cast in field order. The first missing one stops the binding and
   * leaves the later fields untouched.
   */
  public static void inject(ButterKnife.Finder finder, ProtocolActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'iv_top_back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.iv_top_back = (ImageView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'tv_top_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv_top_title = (TextView) view;
    view = finder.findById(source, R.id.web_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165544' for field 'mWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWebView = (WebView) view;
  }

  public static void reset(ProtocolActivity target) {
    target.iv_top_back = null;
    target.tv_top_title = null;
    target.mWebView = null;
  }
}
