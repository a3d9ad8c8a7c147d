/*
 * Binds eighteen views of a PromotionOrderPayActivity's layout to its fields and clears them on
 * reset, following the same find, null check, cast and store sequence as its sibling injectors. It
 * covers every field the DrivingRangeOrderPayActivity injector binds, plus view_use_voucher.
 * view_use_voucher is the one container bound in any of these injectors and is what the
 * RelativeLayout import serves. inject must follow creation of the source's views, because an
 * early lookup finds nothing and throws.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PromotionOrderPayActivity$$ViewInjector {
  /**
   * Each lookup writes its field immediately, so a failure leaves earlier fields set. mLeftBtn
   * comes last here, so a missing top_left_btn is reported only after the other seventeen fields
   * are stored.
   */
  public static void inject(ButterKnife.Finder finder, final PromotionOrderPayActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.order_zhufubao_select);
    if (view == null) {
      // The field name in the message is the only clue to which layout entry is missing.
      throw new IllegalStateException("Required view with id '2131165379' for field 'chkZhiFu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chkZhiFu = (ImageView) view;
    view = finder.findById(source, R.id.use_voucher_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165574' for field 'mUseVoucherPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucherPrice = (TextView) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.cancel_detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165365' for field 'imgCancel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgCancel = (ImageView) view;
    view = finder.findById(source, R.id.use_voucher_hint);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165641' for field 'use_voucher_hint' was not found. If this view is optional add '@Optional' annotation.");
    }
    // use_voucher_hint must resolve to a TextView, the same type the driving-range injector
    // expects for this id.
    target.use_voucher_hint = (TextView) view;
    view = finder.findById(source, R.id.btn_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165354' for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAdd = (Button) view;
    view = finder.findById(source, R.id.btn_reduce);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165355' for field 'btnReduce' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnReduce = (Button) view;
    view = finder.findById(source, R.id.unit_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165360' for field 'tvUnitPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUnitPrice = (TextView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.order_yinlian_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165378' for field 'chkYinLian' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chkYinLian = (ImageView) view;
    view = finder.findById(source, R.id.buy_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165297' for field 'tvBuyNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBuyNumber = (TextView) view;
    view = finder.findById(source, R.id.product_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'tvProductName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvProductName = (TextView) view;
    view = finder.findById(source, R.id.order_insurance_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165366' for field 'tvInsurancePrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvInsurancePrice = (TextView) view;
    view = finder.findById(source, R.id.price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165352' for field 'tvTotalPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // R.id.price goes into tvTotalPrice, next to tvUnitPrice from R.id.unit_price. Both are
    // TextViews, so mixing up these ids in the layout binds the wrong view without any exception.
    target.tvTotalPrice = (TextView) view;
    view = finder.findById(source, R.id.use_voucher);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165564' for field 'mUseVoucher' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucher = (TextView) view;
    view = finder.findById(source, R.id.order_insurance_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165364' for field 'chkInsurance' was not found. If this view is optional add '@Optional' annotation.");
    }
    // chkInsurance, like chkZhiFu and chkYinLian, is typed ImageView, so the layout must provide
    // ImageView or a subclass at order_insurance_select.
    target.chkInsurance = (ImageView) view;
    view = finder.findById(source, R.id.view_use_voucher);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165640' for field 'view_use_voucher' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast demands a RelativeLayout or subclass at view_use_voucher. Changing that container
    // to another layout class throws ClassCastException here, unless this cast and the field type
    // change with it.
    target.view_use_voucher = (RelativeLayout) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
  }

  /**
   * Clears the eighteen fields that inject sets, including view_use_voucher. Each write is
   * independent, so the order carries no meaning, and afterwards the fields read null until the
   * next inject.
   */
  public static void reset(PromotionOrderPayActivity target) {
    target.chkZhiFu = null;
    target.mUseVoucherPrice = null;
    target.btnSubmit = null;
    target.imgCancel = null;
    target.use_voucher_hint = null;
    target.btnAdd = null;
    target.btnReduce = null;
    target.tvUnitPrice = null;
    target.mTopTitle = null;
    target.chkYinLian = null;
    target.tvBuyNumber = null;
    target.tvProductName = null;
    target.tvInsurancePrice = null;
    target.tvTotalPrice = null;
    target.mUseVoucher = null;
    target.chkInsurance = null;
    target.view_use_voucher = null;
    // Any field added to inject needs a matching null assignment here, or reset will keep holding
    // that view.
    target.mLeftBtn = null;
  }
}
