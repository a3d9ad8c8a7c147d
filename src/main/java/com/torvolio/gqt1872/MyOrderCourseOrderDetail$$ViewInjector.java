package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyOrderCourseOrderDetail$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderCourseOrderDetail target, Object source) {
    target.mLeftBtn = (ImageView) find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) find(finder, source, R.id.top_title_view, "mTopTitle");
    target.tvMerchantName = (TextView) find(finder, source, R.id.facilitator_name, "tvMerchantName");
    target.tvCourseName = (TextView) find(finder, source, R.id.course_name, "tvCourseName");
    target.tvPlayTime = (TextView) find(finder, source, R.id.play_time, "tvPlayTime");
    target.tvItemPrice = (TextView) find(finder, source, R.id.item_price, "tvItemPrice");
  }

  private static View find(ButterKnife.Finder finder, Object source, int id, String field) {
    View view = finder.findById(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + id + "' for field '" + field + "' was not found. If this view is optional add '@Optional' annotation.");
    }
    return view;
  }

  public static void reset(MyOrderCourseOrderDetail target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.tvMerchantName = null;
    target.tvCourseName = null;
    target.tvPlayTime = null;
    target.tvItemPrice = null;
  }
}
