/*
 * Binds the ad screen's single image field by finding the view by numeric id in the source and
 * casting it to ImageView. It throws IllegalStateException if the view is absent; reset clears the
 * field.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class AdvHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.AdvHomeActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165252);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165252' for field 'imgAdv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgAdv = (android.widget.ImageView) view;
  }

  public static void reset(com.torvolio.gqt1872.AdvHomeActivity target) {
    target.imgAdv = null;
  }
}
