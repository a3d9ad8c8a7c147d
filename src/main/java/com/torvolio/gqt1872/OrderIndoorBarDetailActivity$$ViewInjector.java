/*
 * Binds each view field of OrderIndoorBarDetailActivity by looking up a numeric id through the
 * given Finder inside the source object and casting the result to the field's type, and reset
 * clears the same fields again. All eighteen fields are required: the first id that finds nothing
 * stops injection with an IllegalStateException, so later fields stay unset. inject has to run
 * before the activity touches any of these fields, and after reset every one of them reads as
 * null.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.widgets.MyListView;

/**
 * Holds no state; both methods are static and write straight into the target's package-visible
 * fields.
 */
public class OrderIndoorBarDetailActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, one per field, reusing the single view variable; a view whose
   * real type differs from the field type fails at the cast with a ClassCastException rather than
   * the null check.
   */
  public static void inject(ButterKnife.Finder finder, final OrderIndoorBarDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165530);
    if (view == null) {
      // The message names both the missing id and the field, which is the only hint to which
      // layout entry is absent.
      throw new IllegalStateException("Required view with id '2131165530' for field 'lvUnused' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both coupon lists are cast to the custom MyListView type, so the layout must use that widget
    // for these two ids.
    target.lvUnused = (MyListView) view;
    view = finder.findById(source, 2131165529);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165529' for field 'lvUsed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvUsed = (MyListView) view;
    view = finder.findById(source, 2131165510);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165510' for field 'tvOrderTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderTime = (TextView) view;
    view = finder.findById(source, 2131165534);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165534' for field 'tvItemPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvItemPrice = (TextView) view;
    view = finder.findById(source, 2131165509);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165509' for field 'tvOrderStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderStatus = (TextView) view;
    view = finder.findById(source, 2131165486);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165486' for field 'tvPlayDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayDate = (TextView) view;
    view = finder.findById(source, 2131165512);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165512' for field 'tvActualPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvActualPrice = (TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This id is also the one OrderTypeChoseActivity's injector binds to its top-left ImageView,
    // so both screens share the same top-bar left button view.
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165535);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165535' for field 'tvNote' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNote = (TextView) view;
    view = finder.findById(source, 2131165527);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165527' for field 'tvOrderName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderName = (TextView) view;
    view = finder.findById(source, 2131165501);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165501' for field 'tvOrderPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderPrice = (TextView) view;
    view = finder.findById(source, 2131165359);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165359' for field 'tvOrderNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderNumber = (TextView) view;
    view = finder.findById(source, 2131165511);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165511' for field 'tvPayWay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPayWay = (TextView) view;
    view = finder.findById(source, 2131165569);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165569' for field 'tvCouponDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCouponDesc = (TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      // The title id is likewise shared with OrderTypeChoseActivity's top title field.
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only this field is cast to Button; the activity later changes its visibility and click
    // listener.
    target.btnSubmit = (Button) view;
    view = finder.findById(source, 2131165297);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165297' for field 'tvBuyNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBuyNumber = (TextView) view;
    view = finder.findById(source, 2131165343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165343' for field 'tvCourseAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseAddress = (TextView) view;
  }

  /**
   * Does no lookups; it only drops the references, so any code that reads these fields afterwards
   * must handle null.
   */
  public static void reset(OrderIndoorBarDetailActivity target) {
    target.lvUnused = null;
    target.lvUsed = null;
    target.tvOrderTime = null;
    target.tvItemPrice = null;
    target.tvOrderStatus = null;
    target.tvPlayDate = null;
    target.tvActualPrice = null;
    target.mLeftBtn = null;
    target.tvNote = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderNumber = null;
    target.tvPayWay = null;
    target.tvCouponDesc = null;
    target.mTopTitle = null;
    target.btnSubmit = null;
    target.tvBuyNumber = null;
    target.tvCourseAddress = null;
  }
}
