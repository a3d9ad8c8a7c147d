package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TeacherClassOrderPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeacherClassOrderPayActivity target, Object source) {
    target.mLeftBtn = (ImageView) find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) find(finder, source, R.id.top_title_view, "mTopTitle");
    target.tvProductName = (TextView) find(finder, source, R.id.product_name, "tvProductName");
    target.tvUnitPrice = (TextView) find(finder, source, R.id.unit_price, "tvUnitPrice");
    target.tvTotalPrice = (TextView) find(finder, source, R.id.price, "tvTotalPrice");
    target.mUseVoucher = (TextView) find(finder, source, R.id.use_voucher, "mUseVoucher");
    target.mUseVoucherPrice = (TextView) find(finder, source, R.id.use_voucher_price, "mUseVoucherPrice");
    target.use_voucher_hint = (TextView) find(finder, source, R.id.use_voucher_hint, "use_voucher_hint");
    target.chkZhiFu = (ImageView) find(finder, source, R.id.order_zhufubao_select, "chkZhiFu");
    target.chkYinLian = (ImageView) find(finder, source, R.id.order_yinlian_select, "chkYinLian");
    target.btnSubmit = (Button) find(finder, source, R.id.btn_submit, "btnSubmit");
  }

  private static View find(ButterKnife.Finder finder, Object source, int id, String field) {
    View view = finder.findById(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + id + "' for field '" + field + "' was not found. If this view is optional add '@Optional' annotation.");
    }
    return view;
  }

  public static void reset(TeacherClassOrderPayActivity target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.tvProductName = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
    target.mUseVoucher = null;
    target.mUseVoucherPrice = null;
    target.use_voucher_hint = null;
    target.chkZhiFu = null;
    target.chkYinLian = null;
    target.btnSubmit = null;
  }
}
