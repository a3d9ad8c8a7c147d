/*
 * Binds MyOrderCourseOrderDetail's six views by id and clears them again. inject looks up each
 * view through ViewInjectors.find in field order, throwing on the first missing view after the
 * earlier fields are already set. reset sets all six fields back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyOrderCourseOrderDetail$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderCourseOrderDetail target, Object source) {
    target.mLeftBtn = (ImageView) ViewInjectors.find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) ViewInjectors.find(finder, source, R.id.top_title_view, "mTopTitle");
    target.tvMerchantName = (TextView) ViewInjectors.find(finder, source, R.id.facilitator_name, "tvMerchantName");
    target.tvCourseName = (TextView) ViewInjectors.find(finder, source, R.id.course_name, "tvCourseName");
    target.tvPlayTime = (TextView) ViewInjectors.find(finder, source, R.id.play_time, "tvPlayTime");
    target.tvItemPrice = (TextView) ViewInjectors.find(finder, source, R.id.item_price, "tvItemPrice");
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
