package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    target.btnHome = (Button) find(finder, source, R.id.main_tab_home, "btnHome");
    target.btnOrder = (Button) find(finder, source, R.id.main_tab_order, "btnOrder");
    target.btnMine = (Button) find(finder, source, R.id.main_tab_mine, "btnMine");
    target.viewMine = find(finder, source, R.id.main_view_mine, "viewMine");
  }

  private static View find(ButterKnife.Finder finder, Object source, int id, String field) {
    View view = finder.findById(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + id + "' for field '" + field + "' was not found. If this view is optional add '@Optional' annotation.");
    }
    return view;
  }

  public static void reset(MainActivity target) {
    target.btnHome = null;
    target.btnOrder = null;
    target.btnMine = null;
    target.viewMine = null;
  }
}
