package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessageDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailActivity target, Object source) {
    target.mLeftBtn = (ImageView) find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) find(finder, source, R.id.top_title_view, "mTopTitle");
    target.tvTitle = (TextView) find(finder, source, R.id.message_title, "tvTitle");
    target.tvDate = (TextView) find(finder, source, R.id.message_date, "tvDate");
    target.tvContent = (TextView) find(finder, source, R.id.message_content, "tvContent");
  }

  private static View find(ButterKnife.Finder finder, Object source, int id, String field) {
    View view = finder.findById(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + id + "' for field '" + field + "' was not found. If this view is optional add '@Optional' annotation.");
    }
    return view;
  }

  public static void reset(MessageDetailActivity target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
