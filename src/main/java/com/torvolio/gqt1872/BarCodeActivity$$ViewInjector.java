/*
 * Binds six views of BarCodeActivity: the back image and title text of the title bar, the code
 * image and three text fields. Each id is looked up through the finder on the source and cast to
 * the field's type, ImageView or TextView; a view of another type throws ClassCastException. A
 * null lookup stops binding with an IllegalStateException that names the field, so the fields
 * before it are already set and the later ones are untouched. reset nulls all six.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class BarCodeActivity$$ViewInjector {
  /**
   * source is what the finder searches; target is the activity whose fields receive the views.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.BarCodeActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165536);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165536' for field 'imgBarCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgBarCode = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165381);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165381' for field 'tvCouponNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCouponNumber = (android.widget.TextView) view;
    view = finder.findById(source, 2131165527);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165527' for field 'tvOrderName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderName = (android.widget.TextView) view;
    view = finder.findById(source, 2131165486);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165486' for field 'tvPlayDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayDate = (android.widget.TextView) view;
  }

  /**
   * Nulls the same six fields that inject sets; a later inject binds them again to the current
   * views.
   */
  public static void reset(com.torvolio.gqt1872.BarCodeActivity target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.imgBarCode = null;
    target.tvCouponNumber = null;
    target.tvOrderName = null;
    target.tvPlayDate = null;
  }
}
