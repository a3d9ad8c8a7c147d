/*
 * Binds twenty view fields of OrderCourseDetailActivity to views found by fixed numeric ids, and
 * clears them again. inject asks the finder for each id in turn. If a view is missing, it stops
 * with an IllegalStateException that names the id and the field; otherwise it casts the view to
 * the field's declared type. reset nulls the same fields in the same order.
 * ButterKnife.inject(this) in the activity's onCreate reaches inject, so the layout must already
 * be set when it runs.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderCourseDetailActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and each result is assigned at once. If one lookup fails partway,
   * the fields before it are already set and the fields after it keep their old values. When the
   * activity injects itself, it is both target and source.
   */
  public static void inject(ButterKnife.Finder finder, final OrderCourseDetailActivity target, Object source) {
    // One scratch variable is reused for every lookup and reassigned before each null check.
    View view;
    // The id is a literal rather than a resource reference. It has to stay equal to the id that
    // the @InjectView annotation on btnCancel resolves to, or the wrong view is bound or the
    // lookup fails.
    view = finder.findById(source, 2131165459);
    // A null result means the view is not in the current layout. With no optional marker on the
    // field, this is treated as an error and ends the whole injection.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165459' for field 'btnCancel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view's runtime class. A view of another class throws ClassCastException
    // here instead of the IllegalStateException above.
    target.btnCancel = (Button)view;
    view = finder.findById(source, 2131165503);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165503' for field 'tvPresentation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPresentation = (TextView)view;
    view = finder.findById(source, 2131165504);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165504' for field 'tvFacilitatorName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvFacilitatorName = (TextView)view;
    view = finder.findById(source, 2131165511);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165511' for field 'tvPayWay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPayWay = (TextView)view;
    view = finder.findById(source, 2131165297);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165297' for field 'tvBuyNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBuyNumber = (TextView)view;
    view = finder.findById(source, 2131165512);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165512' for field 'tvActualPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvActualPrice = (TextView)view;
    view = finder.findById(source, 2131165534);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165534' for field 'tvItemPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvItemPrice = (TextView)view;
    view = finder.findById(source, 2131165342);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165342' for field 'tvCourseName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseName = (TextView)view;
    view = finder.findById(source, 2131165437);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165437' for field 'tvPlayNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayNumber = (TextView)view;
    view = finder.findById(source, 2131165500);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165500' for field 'tvPlayTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayTime = (TextView)view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only this field and btnCancel are cast to something other than TextView; every other lookup
    // in this method expects a TextView.
    target.mLeftBtn = (ImageView)view;
    view = finder.findById(source, 2131165501);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165501' for field 'tvOrderPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderPrice = (TextView)view;
    view = finder.findById(source, 2131165510);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165510' for field 'tvOrderTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderTime = (TextView)view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView)view;
    view = finder.findById(source, 2131165502);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165502' for field 'tvOrderContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderContent = (TextView)view;
    view = finder.findById(source, 2131165480);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165480' for field 'tvPlayerName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayerName = (TextView)view;
    view = finder.findById(source, 2131165315);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165315' for field 'tvUserMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUserMobile = (TextView)view;
    view = finder.findById(source, 2131165569);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165569' for field 'tvCouponDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCouponDesc = (TextView)view;
    view = finder.findById(source, 2131165509);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165509' for field 'tvOrderStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderStatus = (TextView)view;
    view = finder.findById(source, 2131165359);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165359' for field 'tvOrderNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This is the last field set, so it is assigned only after every earlier lookup has succeeded.
    target.tvOrderNumber = (TextView)view;
  }

  /**
   * Writes null over each field that inject assigns, so the activity no longer holds those views.
   * It does not check that inject ran first; it simply overwrites whatever each field holds.
   */
  public static void reset(OrderCourseDetailActivity target) {
    target.btnCancel = null;
    target.tvPresentation = null;
    target.tvFacilitatorName = null;
    target.tvPayWay = null;
    target.tvBuyNumber = null;
    target.tvActualPrice = null;
    target.tvItemPrice = null;
    target.tvCourseName = null;
    target.tvPlayNumber = null;
    target.tvPlayTime = null;
    target.mLeftBtn = null;
    target.tvOrderPrice = null;
    target.tvOrderTime = null;
    target.mTopTitle = null;
    target.tvOrderContent = null;
    target.tvPlayerName = null;
    target.tvUserMobile = null;
    target.tvCouponDesc = null;
    target.tvOrderStatus = null;
    target.tvOrderNumber = null;
  }
}
