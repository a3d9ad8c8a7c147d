/*
 * Binds and clears SplashActivity's single image field. inject finds the splash_bg view through
 * the finder, throws IllegalStateException if it is absent, and casts it to ImageView; reset sets
 * the field back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.splash_bg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165673' for field 'imgAdv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgAdv = (ImageView) view;
  }

  public static void reset(SplashActivity target) {
    target.imgAdv = null;
  }
}
