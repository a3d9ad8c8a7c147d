/*
 * Binds five views of a CityActivity to its fields by looking up each id through the ButterKnife
 * finder and casting the result to the field's type. reset clears the same fields. inject needs
 * the views to exist in the source already, because every lookup is required.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CityActivity$$ViewInjector {
  /**
   * Each lookup follows one pattern: a null result throws IllegalStateException naming the id and
   * the field. Once one view is missing, the fields after it stay unassigned. A view of the wrong
   * type fails at the cast with ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, com.torvolio.gqt1872.CityActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle =  (TextView) view;
    view = finder.findById(source, 2131165639);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165639' for field 'overLay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.overLay =  (TextView) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.back =  (ImageView) view;
    view = finder.findById(source, 2131165638);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165638' for field 'sideIndex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sideIndex =  (LinearLayout) view;
    view = finder.findById(source, 2131165637);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165637' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView =  (ListView) view;
  }

  /**
   * Nulls exactly the five fields that inject assigns, so the activity stops referencing those
   * views.
   */
  public static void reset(com.torvolio.gqt1872.CityActivity target) {
    target.tvTitle = null;
    target.overLay = null;
    target.back = null;
    target.sideIndex = null;
    target.listView = null;
  }
}
