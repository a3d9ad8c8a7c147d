/*
 * Binds the activity's two view fields by finding each view in the source by numeric id, casting
 * it to the field's widget type and storing it; reset clears both fields.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class AboutCouponActivity$$ViewInjector {
  /**
   * Lookups run in order, so a missing view throws before the later field is set. A view of
   * another type fails the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.AboutCouponActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
  }

  public static void reset(com.torvolio.gqt1872.AboutCouponActivity target) {
    target.mBack = null;
    target.mTopTitle = null;
  }
}
