/*
 * Binds the four view fields of a UserMessageActivity by id through the finder and casts each to
 * its widget type; reset nulls those fields again. Lookup stops at the first missing id with an
 * IllegalStateException, and any fields bound before it stay set.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserMessageActivity$$ViewInjector {
  /**
   * Lookups run in the order of the declared bindings, not the layout order. A view of the wrong
   * type under one of these ids fails the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final UserMessageActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.personal_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165476' for field 'btnPersonal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnPersonal = (Button) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.system_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165477' for field 'btnSystem' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSystem = (Button) view;
  }

  /**
   * Mirrors inject field for field, so no bound view outlives the reset.
   */
  public static void reset(UserMessageActivity target) {
    target.btnPersonal = null;
    target.mTopTitle = null;
    target.mLeftBtn = null;
    target.btnSystem = null;
  }
}
