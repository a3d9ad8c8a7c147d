/*
 * Binds the three view fields of BadmintonDetailToCalendarActivity. inject looks up each id
 * through the finder on the given source, casts the view to the field's widget type, and throws
 * IllegalStateException naming the field when a lookup returns null. reset nulls the same fields.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class BadmintonDetailToCalendarActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.BadmintonDetailToCalendarActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165615);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165615' for field 'btn_payMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view under this id that is not a Button fails the cast with ClassCastException.
    target.btn_payMoney = (android.widget.Button) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listview = (android.widget.ListView) view;
    view = finder.findById(source, 2131165613);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165613' for field 'gvCalendarDetal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvCalendarDetal = (android.widget.GridView) view;
  }

  /**
   * Drops the three view references; inject must run again before the activity uses them.
   */
  public static void reset(com.torvolio.gqt1872.BadmintonDetailToCalendarActivity target) {
    target.btn_payMoney = null;
    target.listview = null;
    target.gvCalendarDetal = null;
  }
}
