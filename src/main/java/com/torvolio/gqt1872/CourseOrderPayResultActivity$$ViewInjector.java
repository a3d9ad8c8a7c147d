/*
 * Binds the eight view fields of CourseOrderPayResultActivity from a source object and clears them
 * again. inject looks up each view through the ButterKnife Finder by numeric id, throws
 * IllegalStateException naming the field when the lookup returns null, and casts the view to the
 * field's declared type. reset sets the same eight fields back to null. The Finder decides how the
 * source is searched, and this class only sets fields on the target it is given.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseOrderPayResultActivity$$ViewInjector {
  /**
   * Fields are filled one at a time in a fixed order, so a missing view stops the method partway:
   * fields before it are already set, and later ones keep their previous values. A view of the
   * wrong class fails at the cast with ClassCastException, not at the null check.
   */
  public static void inject(ButterKnife.Finder finder, final CourseOrderPayResultActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165486);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165486' for field 'tvPlayDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayDate = (TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165296);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, 2131165390);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165390' for field 'btnHome' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnHome = (Button) view;
    view = finder.findById(source, 2131165389);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165389' for field 'btnDetail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnDetail = (Button) view;
    view = finder.findById(source, 2131165437);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165437' for field 'tvNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNumber = (TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165480);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165480' for field 'tvPlayerName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayerName = (TextView) view;
  }

  /**
   * Drops every reference inject set, so the activity no longer holds its views. The fields are
   * null afterwards and must not be used until inject runs again.
   */
  public static void reset(CourseOrderPayResultActivity target) {
    target.tvPlayDate = null;
    target.mTopTitle = null;
    target.tvName = null;
    target.btnHome = null;
    target.btnDetail = null;
    target.tvNumber = null;
    target.mLeftBtn = null;
    target.tvPlayerName = null;
  }
}
