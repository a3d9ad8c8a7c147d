/*
 * Binds fifteen views of an IndoorBarOrderPayActivity's layout to its fields, then clears them on
 * reset, using the same lookup, null check and cast steps as the other order-pay injectors.
 * Compared with the DrivingRangeOrderPayActivity injector, it binds neither use_voucher_hint nor
 * order_insurance_price, yet it still requires order_insurance_select. reset nulls the same
 * fifteen fields that inject writes. inject must run after the source's views exist, or the first
 * lookup throws.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class IndoorBarOrderPayActivity$$ViewInjector {
  /**
   * Lookup order here differs from the sibling injectors, and it matters only on failure. The
   * exception reports the first missing id in this order, and every field before it has already
   * been written to the target.
   */
  public static void inject(ButterKnife.Finder finder, final IndoorBarOrderPayActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.order_zhufubao_select);
    if (view == null) {
      // The message names the field, not the id constant, so the field name is what ties a failure
      // back to the layout.
      throw new IllegalStateException("Required view with id '2131165379' for field 'chkZhiFu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chkZhiFu = (ImageView) view;
    view = finder.findById(source, R.id.cancel_detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165365' for field 'imgCancel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCancel = (ImageView) view;
    view = finder.findById(source, R.id.price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165352' for field 'tvTotalPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // R.id.price is stored in tvTotalPrice here, the same pairing the driving-range and promotion
    // injectors use.
    target.tvTotalPrice = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.use_voucher);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165564' for field 'mUseVoucher' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucher = (TextView) view;
    view = finder.findById(source, R.id.order_yinlian_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165378' for field 'chkYinLian' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chkYinLian = (ImageView) view;
    view = finder.findById(source, R.id.order_insurance_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165364' for field 'chkInsurance' was not found. If this view is optional add '@Optional' annotation.");
    }
    // order_insurance_select is required even though no insurance price view is bound. As far as
    // this injector is concerned, the layout needs the selector but not the price text.
    target.chkInsurance = (ImageView) view;
    view = finder.findById(source, R.id.unit_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165360' for field 'tvUnitPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUnitPrice = (TextView) view;
    view = finder.findById(source, R.id.use_voucher_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165574' for field 'mUseVoucherPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucherPrice = (TextView) view;
    view = finder.findById(source, R.id.buy_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165297' for field 'tvBuyNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBuyNumber = (TextView) view;
    view = finder.findById(source, R.id.btn_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165354' for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    // btnAdd and btnReduce, along with btnSubmit below, are cast to Button, so a layout that
    // supplies a different view class at these ids throws ClassCastException.
    target.btnAdd = (Button) view;
    view = finder.findById(source, R.id.btn_reduce);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165355' for field 'btnReduce' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnReduce = (Button) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mTopTitle and tvProductName are looked up last, so a layout missing either fails only after
    // the other thirteen fields are already set.
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.product_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'tvProductName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvProductName = (TextView) view;
  }

  /**
   * Clears the same fifteen fields that inject sets, one independent write each. Afterwards,
   * activity code that reads them gets null until inject is called again.
   */
  public static void reset(IndoorBarOrderPayActivity target) {
    target.chkZhiFu = null;
    target.imgCancel = null;
    target.tvTotalPrice = null;
    target.mLeftBtn = null;
    target.mUseVoucher = null;
    target.chkYinLian = null;
    target.chkInsurance = null;
    target.tvUnitPrice = null;
    target.mUseVoucherPrice = null;
    target.tvBuyNumber = null;
    target.btnAdd = null;
    target.btnReduce = null;
    target.btnSubmit = null;
    target.mTopTitle = null;
    // Any field added to inject needs a matching line here, or it outlives reset.
    target.tvProductName = null;
  }
}
