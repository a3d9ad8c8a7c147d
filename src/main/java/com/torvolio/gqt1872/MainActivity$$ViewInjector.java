/*
 * Binds MainActivity's three tab buttons and the viewMine container by id and field name, and
 * nulls them in reset. viewMine is kept as a plain View, so it needs no cast.
 */
package com.torvolio.gqt1872;

import android.widget.Button;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    target.btnHome = (Button) ViewInjectors.find(finder, source, R.id.main_tab_home, "btnHome");
    target.btnOrder = (Button) ViewInjectors.find(finder, source, R.id.main_tab_order, "btnOrder");
    target.btnMine = (Button) ViewInjectors.find(finder, source, R.id.main_tab_mine, "btnMine");
    target.viewMine = ViewInjectors.find(finder, source, R.id.main_view_mine, "viewMine");
  }

  public static void reset(MainActivity target) {
    target.btnHome = null;
    target.btnOrder = null;
    target.btnMine = null;
    target.viewMine = null;
  }
}
