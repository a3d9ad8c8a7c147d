/*
 * Binds ten views of a OneYuanOrderPayActivity's layout to its fields and clears them on reset,
 * with the same find, null check, cast and store steps as the other order-pay injectors. Its set
 * is the smallest of the four: there are no quantity controls (btn_add, btn_reduce, buy_number),
 * no cancel_detail and no insurance views. inject has to run after the source's views exist.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OneYuanOrderPayActivity$$ViewInjector {
  /**
   * Fields are assigned in lookup order, so an IllegalStateException part way through leaves the
   * earlier fields set and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final OneYuanOrderPayActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.order_yinlian_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165378' for field 'chkYinLian' was not found. If this view is optional add '@Optional' annotation.");
    }
    // chkYinLian and chkZhiFu must resolve to ImageView or a subclass, otherwise the cast throws
    // ClassCastException.
    target.chkYinLian = (ImageView) view;
    view = finder.findById(source, R.id.order_zhufubao_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165379' for field 'chkZhiFu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chkZhiFu = (ImageView) view;
    view = finder.findById(source, R.id.use_voucher_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165574' for field 'mUseVoucherPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucherPrice = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.unit_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165360' for field 'tvUnitPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUnitPrice = (TextView) view;
    view = finder.findById(source, R.id.price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165352' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The other three injectors store R.id.price in tvTotalPrice, but here it goes into tvPrice.
    // Renaming that field in the activity means changing this assignment and its line in reset.
    target.tvPrice = (TextView) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // btnSubmit is the only Button bound here.
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.product_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'tvProductName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvProductName = (TextView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.use_voucher);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165564' for field 'mUseVoucher' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUseVoucher = (TextView) view;
  }

  /**
   * Nulls exactly the ten fields that inject writes, each write independent of the others. The
   * activity then reads null from them until inject runs again.
   */
  public static void reset(OneYuanOrderPayActivity target) {
    target.chkYinLian = null;
    target.chkZhiFu = null;
    target.mUseVoucherPrice = null;
    target.mLeftBtn = null;
    target.tvUnitPrice = null;
    target.tvPrice = null;
    target.btnSubmit = null;
    target.tvProductName = null;
    target.mTopTitle = null;
    // A field added to inject must also be cleared here.
    target.mUseVoucher = null;
  }
}
