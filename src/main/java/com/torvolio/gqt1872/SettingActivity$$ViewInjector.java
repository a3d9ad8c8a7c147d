/*
 * Binds SettingActivity's four view fields from a layout source and clears them again. inject
 * looks up each id through the finder in a fixed order and casts the found view to the field's
 * type. It throws IllegalStateException naming the field as soon as one view is absent, and fields
 * bound before that one keep their values. reset sets all four back to null so the activity holds
 * no view references.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'imgTopLeft' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgTopLeft = (ImageView) view;
    view = finder.findById(source, R.id.view_about_us);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165485' for field 'viewAboutUs' was not found. If this view is optional add '@Optional' annotation.");
    }
    // viewAboutUs and viewFeedback are plain View fields, so they are assigned without a cast.
    target.viewAboutUs = view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
    view = finder.findById(source, R.id.view_feedback);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165340' for field 'viewFeedback' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewFeedback = view;
  }

  public static void reset(SettingActivity target) {
    target.imgTopLeft = null;
    target.viewAboutUs = null;
    target.tvTopTitle = null;
    target.viewFeedback = null;
  }
}
