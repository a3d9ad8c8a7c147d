/*
 * Binds MessageDetailActivity's views by id and clears them again. inject looks up each view
 * through ViewInjectors.find in field order, so a missing view throws after the earlier fields are
 * already set. reset sets every field back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessageDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailActivity target, Object source) {
    target.mLeftBtn = (ImageView) ViewInjectors.find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) ViewInjectors.find(finder, source, R.id.top_title_view, "mTopTitle");
    target.tvTitle = (TextView) ViewInjectors.find(finder, source, R.id.message_title, "tvTitle");
    target.tvDate = (TextView) ViewInjectors.find(finder, source, R.id.message_date, "tvDate");
    target.tvContent = (TextView) ViewInjectors.find(finder, source, R.id.message_content, "tvContent");
  }

  public static void reset(MessageDetailActivity target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
