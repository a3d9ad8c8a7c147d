/*
 * Binds the thirteen views of BaseProductDetailActivity from source and clears them again.
 * ButterKnife finds this class by its name when the detail screen injects itself. Every field goes
 * through ViewInjectors.find with its id and field name, the pattern the other injectors here also
 * use.
 */
package com.torvolio.gqt1872;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BaseProductDetailActivity$$ViewInjector {
  /**
   * The casts fix each view's type, so a layout with another widget under one of these ids fails
   * here with ClassCastException. viewBottom keeps the plain View type and needs no cast.
   */
  public static void inject(ButterKnife.Finder finder, final BaseProductDetailActivity target, Object source) {
    target.mLeftBtn = (ImageView) ViewInjectors.find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) ViewInjectors.find(finder, source, R.id.top_title_view, "mTopTitle");
    target.imgPicture = (ImageView) ViewInjectors.find(finder, source, R.id.picture_view, "imgPicture");
    target.tvName = (TextView) ViewInjectors.find(finder, source, R.id.product_name, "tvName");
    target.tvPrice = (TextView) ViewInjectors.find(finder, source, R.id.price, "tvPrice");
    target.tvOldPrice = (TextView) ViewInjectors.find(finder, source, R.id.old_price, "tvOldPrice");
    target.tvSaleNumber = (TextView) ViewInjectors.find(finder, source, R.id.sale_number, "tvSaleNumber");
    target.tvPlace = (TextView) ViewInjectors.find(finder, source, R.id.course_adress, "tvPlace");
    target.tvDate = (TextView) ViewInjectors.find(finder, source, R.id.play_date, "tvDate");
    target.tvTips = (TextView) ViewInjectors.find(finder, source, R.id.order_note, "tvTips");
    target.tvDesc = (TextView) ViewInjectors.find(finder, source, R.id.class_desc, "tvDesc");
    target.viewBottom = ViewInjectors.find(finder, source, R.id.view_bottom_all, "viewBottom");
    target.btnSubmit = (Button) ViewInjectors.find(finder, source, R.id.btn_submit, "btnSubmit");
  }

  /**
   * Sets each field back to null, the reverse of inject, so the activity drops its view
   * references.
   */
  public static void reset(BaseProductDetailActivity target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.imgPicture = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSaleNumber = null;
    target.tvPlace = null;
    target.tvDate = null;
    target.tvTips = null;
    target.tvDesc = null;
    target.viewBottom = null;
    target.btnSubmit = null;
  }
}
