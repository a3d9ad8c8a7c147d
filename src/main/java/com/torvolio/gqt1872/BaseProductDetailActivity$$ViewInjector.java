package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BaseProductDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseProductDetailActivity target, Object source) {
    target.mLeftBtn = (ImageView) find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) find(finder, source, R.id.top_title_view, "mTopTitle");
    target.imgPicture = (ImageView) find(finder, source, R.id.picture_view, "imgPicture");
    target.tvName = (TextView) find(finder, source, R.id.product_name, "tvName");
    target.tvPrice = (TextView) find(finder, source, R.id.price, "tvPrice");
    target.tvOldPrice = (TextView) find(finder, source, R.id.old_price, "tvOldPrice");
    target.tvSaleNumber = (TextView) find(finder, source, R.id.sale_number, "tvSaleNumber");
    target.tvPlace = (TextView) find(finder, source, R.id.course_adress, "tvPlace");
    target.tvDate = (TextView) find(finder, source, R.id.play_date, "tvDate");
    target.tvTips = (TextView) find(finder, source, R.id.order_note, "tvTips");
    target.tvDesc = (TextView) find(finder, source, R.id.class_desc, "tvDesc");
    target.viewBottom = find(finder, source, R.id.view_bottom_all, "viewBottom");
    target.btnSubmit = (Button) find(finder, source, R.id.btn_submit, "btnSubmit");
  }

  private static View find(ButterKnife.Finder finder, Object source, int id, String field) {
    View view = finder.findById(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + id + "' for field '" + field + "' was not found. If this view is optional add '@Optional' annotation.");
    }
    return view;
  }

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
