/*
 * Binds the three views of OrderTypeChoseActivity by numeric id, casting each to its field type
 * and throwing IllegalStateException for the first id not found; reset sets the same three fields
 * back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderTypeChoseActivity$$ViewInjector {
  /**
   * Fields are filled in declaration order, so a failure on the list leaves mTopLeft unset.
   */
  public static void inject(ButterKnife.Finder finder, final OrderTypeChoseActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ListView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mTopLeft' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopLeft = (ImageView) view;
  }

  public static void reset(OrderTypeChoseActivity target) {
    target.mTopTitle = null;
    target.mListView = null;
    target.mTopLeft = null;
  }
}
