/*
 * Binds the views of OrderDrivingRangeDetailActivity to its fields and clears them again. inject
 * asks the ButterKnife finder to look up each numeric view id inside source. It stops with an
 * IllegalStateException naming the field as soon as a lookup returns null; otherwise it casts the
 * view and stores it on the target. reset sets the same eighteen fields back to null. Lookups
 * search source, so its views must exist before inject runs, which is why the activity sets its
 * content view before injecting.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holds only static methods and keeps no state of its own; every field it writes belongs to the
 * target passed in.
 */
public class OrderDrivingRangeDetailActivity$$ViewInjector {
  /**
   * Runs the lookups in a fixed sequence, reusing one local view variable. If a later id is
   * missing, the exception leaves the method at that point, so fields assigned earlier stay set
   * and the rest keep their previous values. A view of the wrong class fails at its cast with
   * ClassCastException instead of the message below.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.OrderDrivingRangeDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    // Null from the finder means the id is not in the searched hierarchy. Every field here is
    // treated as required, so there is no path that skips a view.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fixes the class each field needs. If a field's type changes in the activity, the
    // matching cast here must change with it.
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165534);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165534' for field 'tvItemPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvItemPrice = (android.widget.TextView) view;
    view = finder.findById(source, 2131165509);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165509' for field 'tvOrderStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderStatus = (android.widget.TextView) view;
    view = finder.findById(source, 2131165527);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165527' for field 'tvOrderName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderName = (android.widget.TextView) view;
    view = finder.findById(source, 2131165486);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165486' for field 'tvPlayDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayDate = (android.widget.TextView) view;
    view = finder.findById(source, 2131165511);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165511' for field 'tvPayWay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPayWay = (android.widget.TextView) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (android.widget.Button) view;
    view = finder.findById(source, 2131165529);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165529' for field 'lvUsed' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both list fields are cast to the app's own MyListView type, so the layout must use that
    // class, or a subclass of it, for these ids.
    target.lvUsed = (com.torvolio.gqt1872.widgets.MyListView) view;
    view = finder.findById(source, 2131165501);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165501' for field 'tvOrderPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderPrice = (android.widget.TextView) view;
    view = finder.findById(source, 2131165535);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165535' for field 'tvNote' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNote = (android.widget.TextView) view;
    view = finder.findById(source, 2131165297);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165297' for field 'tvBuyNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBuyNumber = (android.widget.TextView) view;
    view = finder.findById(source, 2131165512);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165512' for field 'tvActualPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvActualPrice = (android.widget.TextView) view;
    view = finder.findById(source, 2131165510);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165510' for field 'tvOrderTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderTime = (android.widget.TextView) view;
    view = finder.findById(source, 2131165343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165343' for field 'tvCourseAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseAddress = (android.widget.TextView) view;
    view = finder.findById(source, 2131165569);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165569' for field 'tvCouponDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCouponDesc = (android.widget.TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165530);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165530' for field 'lvUnused' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvUnused = (com.torvolio.gqt1872.widgets.MyListView) view;
    view = finder.findById(source, 2131165359);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165359' for field 'tvOrderNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderNumber = (android.widget.TextView) view;
  }

  /**
   * Drops the target's references to all eighteen views without touching the views themselves.
   * After this runs, any use of these fields in the activity would meet null until inject runs
   * again.
   */
  public static void reset(com.torvolio.gqt1872.OrderDrivingRangeDetailActivity target) {
    target.mLeftBtn = null;
    target.tvItemPrice = null;
    target.tvOrderStatus = null;
    target.tvOrderName = null;
    target.tvPlayDate = null;
    target.tvPayWay = null;
    target.btnSubmit = null;
    target.lvUsed = null;
    target.tvOrderPrice = null;
    target.tvNote = null;
    target.tvBuyNumber = null;
    target.tvActualPrice = null;
    target.tvOrderTime = null;
    target.tvCourseAddress = null;
    target.tvCouponDesc = null;
    target.mTopTitle = null;
    target.lvUnused = null;
    target.tvOrderNumber = null;
  }
}
