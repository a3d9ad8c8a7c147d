/*
 * Binds the pay-result screen's widgets to the activity's fields. inject looks up seven views by
 * resource id through the finder, throws on the first missing one and casts each to its field's
 * type. reset clears the same seven fields, so the activity stops holding the widgets.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class CommenPayResultActivity$$ViewInjector {
  /**
   * One local view is reused for every lookup. If a view is missing, the exception leaves the
   * fields before it set and the fields after it untouched.
   */
  public static void inject(final ButterKnife.Finder finder, final com.torvolio.gqt1872.CommenPayResultActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165281);
    // A null result means the inflated layout has no view with this id. The message names both the
    // id and the field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under this id is a different widget class.
    target.listView = (com.torvolio.gqt1872.widgets.MyListView) view;
    view = finder.findById(source, 2131165390);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165390' for field 'btnHome' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnHome = (android.widget.Button) view;
    view = finder.findById(source, 2131165296);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (android.widget.TextView) view;
    view = finder.findById(source, 2131165381);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165381' for field 'tvCouponTotalNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCouponTotalNumber = (android.widget.TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165389);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165389' for field 'btnDetail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnDetail = (android.widget.Button) view;
  }

  /**
   * After reset the fields must not be used until inject runs again.
   */
  public static void reset(com.torvolio.gqt1872.CommenPayResultActivity target) {
    target.listView = null;
    target.btnHome = null;
    target.tvName = null;
    target.tvCouponTotalNumber = null;
    target.mTopTitle = null;
    target.mLeftBtn = null;
    target.btnDetail = null;
  }
}
