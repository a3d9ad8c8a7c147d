/*
 * Binds the twelve views of CourseOrderPayActivity, both the shared pay views declared in
 * BaseOrderPayActivity and the course screen's own, and nulls them all in reset.
 */
package com.torvolio.gqt1872;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseOrderPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CourseOrderPayActivity target, Object source) {
    // The fields here include the base class's shared views (top bar, vouchers, pay choices and
    // submit). This one call therefore fills every view that initPay later hands to
    // OrderPayHelper.
    target.mLeftBtn = (ImageView) ViewInjectors.find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) ViewInjectors.find(finder, source, R.id.top_title_view, "mTopTitle");
    target.tvProductName = (TextView) ViewInjectors.find(finder, source, R.id.product_name, "tvProductName");
    target.tvUnitPrice = (TextView) ViewInjectors.find(finder, source, R.id.unit_price, "tvUnitPrice");
    target.tvBuyNumber = (TextView) ViewInjectors.find(finder, source, R.id.buy_number, "tvBuyNumber");
    // The total price view is bound from R.id.price under the name tvTotalPrice. It is the view
    // the course screen passes to initPay for the total.
    target.tvTotalPrice = (TextView) ViewInjectors.find(finder, source, R.id.price, "tvTotalPrice");
    target.mUseVoucher = (TextView) ViewInjectors.find(finder, source, R.id.use_voucher, "mUseVoucher");
    target.mUseVoucherPrice = (TextView) ViewInjectors.find(finder, source, R.id.use_voucher_price, "mUseVoucherPrice");
    target.use_voucher_hint = (TextView) ViewInjectors.find(finder, source, R.id.use_voucher_hint, "use_voucher_hint");
    target.chkZhiFu = (ImageView) ViewInjectors.find(finder, source, R.id.order_zhufubao_select, "chkZhiFu");
    target.chkYinLian = (ImageView) ViewInjectors.find(finder, source, R.id.order_yinlian_select, "chkYinLian");
    target.btnSubmit = (Button) ViewInjectors.find(finder, source, R.id.btn_submit, "btnSubmit");
  }

  /**
   * Clears every field that inject set, the base class's included.
   */
  public static void reset(CourseOrderPayActivity target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.tvProductName = null;
    target.tvUnitPrice = null;
    target.tvBuyNumber = null;
    target.tvTotalPrice = null;
    target.mUseVoucher = null;
    target.mUseVoucherPrice = null;
    target.use_voucher_hint = null;
    target.chkZhiFu = null;
    target.chkYinLian = null;
    target.btnSubmit = null;
  }
}
