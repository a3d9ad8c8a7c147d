/*
 * Binds the order detail screen's nineteen widget fields to views looked up by resource id, and
 * clears them again. inject asks the finder for each id in turn from source. It throws
 * IllegalStateException naming the id and field as soon as one is missing; otherwise it casts the
 * view to the field's declared type and stores it on target. reset nulls the same nineteen fields
 * so the activity stops holding the views.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.widgets.MyListView;

public class OrderClassDetailActivity$$ViewInjector {
  /**
   * Fields are filled in a fixed order. If a lookup fails partway, the fields before it are
   * already assigned and the rest keep their previous values. source is the object the finder
   * searches, such as the activity itself when OrderClassDetailActivity calls
   * ButterKnife.inject(this).
   */
  public static void inject(ButterKnife.Finder finder, OrderClassDetailActivity target, Object source) {
    // One local is reused for every lookup; it only carries each found view to its null check and
    // cast.
    View view;
    view = finder.findById(source, R.id.coupon_unused_list);
    // Every binding here is required, so any id absent from the inflated layout aborts injection
    // with an exception instead of leaving a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.coupon_unused_list + "' for field 'lvUnused' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast trusts the layout: if the view under this id is not a MyListView, a
    // ClassCastException is thrown here.
    target.lvUnused = (MyListView) view;
    view = finder.findById(source, R.id.coupons_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.coupons_desc + "' for field 'tvCouponDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCouponDesc = (TextView) view;
    view = finder.findById(source, R.id.item_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.item_price + "' for field 'tvItemPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvItemPrice = (TextView) view;
    view = finder.findById(source, R.id.buy_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.buy_number + "' for field 'tvBuyNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBuyNumber = (TextView) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_submit + "' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.order_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_number + "' for field 'tvOrderNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderNumber = (TextView) view;
    view = finder.findById(source, R.id.actual_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.actual_price + "' for field 'tvActualPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvActualPrice = (TextView) view;
    // The back button is typed as ImageView, so the layout's top_left_btn must be an ImageView or
    // a subclass.
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_left_btn + "' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.pay_way);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pay_way + "' for field 'tvPayWay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPayWay = (TextView) view;
    view = finder.findById(source, R.id.course_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.course_name + "' for field 'tvCourseName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseName = (TextView) view;
    view = finder.findById(source, R.id.order_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_time + "' for field 'tvOrderTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderTime = (TextView) view;
    view = finder.findById(source, R.id.order_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_price + "' for field 'tvOrderPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderPrice = (TextView) view;
    // The title view in the top bar; OrderClassDetailActivity.initViews sets its text after
    // injection.
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_title_view + "' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.teacher_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.teacher_name + "' for field 'tvTeacherName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTeacherName = (TextView) view;
    view = finder.findById(source, R.id.order_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_name + "' for field 'tvOrderName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderName = (TextView) view;
    view = finder.findById(source, R.id.course_adress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.course_adress + "' for field 'tvCourseAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseAddress = (TextView) view;
    // The second MyListView holds consumed tickets and is bound separately from the unused list at
    // the start.
    view = finder.findById(source, R.id.coupon_used_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.coupon_used_list + "' for field 'lvUsed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvUsed = (MyListView) view;
    view = finder.findById(source, R.id.play_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.play_time + "' for field 'tvPlaytime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlaytime = (TextView) view;
    view = finder.findById(source, R.id.order_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_status + "' for field 'tvOrderStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderStatus = (TextView) view;
  }

  /**
   * Nulls every field that inject assigned. After this, any code touching these fields gets a
   * NullPointerException, so it must run only once the views are no longer used.
   */
  public static void reset(OrderClassDetailActivity target) {
    target.lvUnused = null;
    target.tvCouponDesc = null;
    target.tvItemPrice = null;
    target.tvBuyNumber = null;
    target.btnSubmit = null;
    target.tvOrderNumber = null;
    target.tvActualPrice = null;
    target.mLeftBtn = null;
    target.tvPayWay = null;
    target.tvCourseName = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.mTopTitle = null;
    target.tvTeacherName = null;
    target.tvOrderName = null;
    
    target.tvCourseAddress = null;
    target.lvUsed = null;
    target.tvPlaytime = null;
    target.tvOrderStatus = null;
  }
}
