/*
 * Binds seventeen views of a DrivingRangeOrderPayActivity's layout to fields on the activity, and
 * later clears them. inject resolves each id through the ButterKnife finder against the given
 * source. It throws IllegalStateException at the first id that resolves to nothing; otherwise it
 * casts the view to its field's widget type and stores it on the target. reset sets the same
 * seventeen fields back to null. inject must run only once the source's view hierarchy exists,
 * since a lookup before that finds nothing and throws.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DrivingRangeOrderPayActivity$$ViewInjector {
  /**
   * Ids are resolved one at a time in a fixed order, and each field is written as soon as its view
   * is found. If, say, the fifth lookup fails, the first four fields stay set while the rest keep
   * their old values. The fields are written directly from this class, so they cannot be private.
   */
  public static void inject(ButterKnife.Finder finder, final DrivingRangeOrderPayActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.cancel_detail);
    if (view == null) {
      // Throwing here skips every binding after this one, and the field name in the message points
      // to the layout entry that is missing.
      throw new IllegalStateException("Required view with id '2131165365' for field 'imgCancel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view that exists under this id but is not an ImageView makes this cast throw
    // ClassCastException instead of the IllegalStateException above.
    target.imgCancel = (ImageView) view;
    view = finder.findById(source, R.id.order_zhufubao_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165379' for field 'chkZhiFu' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Despite the chk prefix, chkZhiFu here and chkYinLian below are typed ImageView, so the
    // layout must declare an ImageView or a subclass at both ids.
    target.chkZhiFu = (ImageView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.order_yinlian_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165378' for field 'chkYinLian' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chkYinLian = (ImageView) view;
    view = finder.findById(source, R.id.use_voucher_hint);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165641' for field 'use_voucher_hint' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.use_voucher_hint = (TextView) view;
    view = finder.findById(source, R.id.order_insurance_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165366' for field 'tvInsurancePrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvInsurancePrice = (TextView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.unit_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165360' for field 'tvUnitPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUnitPrice = (TextView) view;
    view = finder.findById(source, R.id.price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165352' for field 'tvTotalPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // R.id.price feeds tvTotalPrice and R.id.unit_price feeds tvUnitPrice. Both are TextViews, so
    // swapping the two ids in the layout would silently bind each field to the other's view
    // without any cast failing.
    target.tvTotalPrice = (TextView) view;
    view = finder.findById(source, R.id.btn_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165354' for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    // btnAdd, btnSubmit and btnReduce are cast to Button, so replacing any of them in the layout
    // with a non-Button view breaks binding here.
    target.btnAdd = (Button) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.btn_reduce);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165355' for field 'btnReduce' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnReduce = (Button) view;
    view = finder.findById(source, R.id.buy_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165297' for field 'tvBuyNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBuyNumber = (TextView) view;
    view = finder.findById(source, R.id.use_voucher_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165574' for field 'mUseVoucherPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucherPrice = (TextView) view;
    view = finder.findById(source, R.id.product_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'tvProductName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvProductName = (TextView) view;
    view = finder.findById(source, R.id.order_insurance_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165364' for field 'chkInsurance' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chkInsurance = (ImageView) view;
    view = finder.findById(source, R.id.use_voucher);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165564' for field 'mUseVoucher' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucher = (TextView) view;
  }

  /**
   * Nulls exactly the seventeen fields that inject sets. Each write is independent, so the order
   * does not matter. The views themselves are untouched; the activity just stops holding them and
   * reads null until inject runs again.
   */
  public static void reset(DrivingRangeOrderPayActivity target) {
    target.imgCancel = null;
    target.chkZhiFu = null;
    target.mLeftBtn = null;
    target.chkYinLian = null;
    target.use_voucher_hint = null;
    target.tvInsurancePrice = null;
    target.mTopTitle = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
    target.btnAdd = null;
    target.btnSubmit = null;
    target.btnReduce = null;
    target.tvBuyNumber = null;
    target.mUseVoucherPrice = null;
    target.tvProductName = null;
    target.chkInsurance = null;
    // A field added to inject has to be added here too, or reset will leave it holding its view.
    target.mUseVoucher = null;
  }
}
