/*
 * Binds BadmitonOrderDeatalActivity's submit button: inject finds its id through the finder and
 * casts it to Button, and throws IllegalStateException if the view is absent; reset nulls the
 * field again.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class BadmitonOrderDeatalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.BadmitonOrderDeatalActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165633);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165633' for field 'bt_submit_order' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bt_submit_order = (android.widget.Button) view;
  }

  public static void reset(com.torvolio.gqt1872.BadmitonOrderDeatalActivity target) {
    target.bt_submit_order = null;
  }
}
