/*
 * Binds the back button, the picture view and the title view of CustomizationDetailActivity by
 * numeric id through the Finder. It throws IllegalStateException naming the field for any absent
 * view, and reset sets all three fields back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CustomizationDetailActivity$$ViewInjector {
  /**
   * A missing view stops the method at that point, after the earlier fields have already been set.
   */
  public static void inject(ButterKnife.Finder finder, final CustomizationDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165592);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165592' for field 'imgBank' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgBank = (ImageView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  public static void reset(CustomizationDetailActivity target) {
    target.mLeftBtn = null;
    target.imgBank = null;
    target.mTopTitle = null;
  }
}
