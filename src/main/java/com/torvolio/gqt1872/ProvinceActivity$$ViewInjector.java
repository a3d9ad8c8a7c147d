/*
 * Binds ProvinceActivity's six view fields to views found by id in a source: back button, side
 * index strip, letter overlay, current province label, list and title. reset nulls all six. Each
 * lookup throws an IllegalStateException naming the field if its id is absent, so the layout must
 * contain every one of these views before inject runs. Binding stops at the first missing view.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProvinceActivity$$ViewInjector {
  /**
   * The casts assume the layout's view types. A view of another type under one of these ids fails
   * with a ClassCastException instead of the field-naming exception.
   */
  public static void inject(ButterKnife.Finder finder, ProvinceActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.back = (ImageView) view;
    view = finder.findById(source, R.id.sideIndex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165638' for field 'sideIndex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sideIndex = (LinearLayout) view;
    view = finder.findById(source, R.id.overlay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165639' for field 'overLay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.overLay = (TextView) view;
    view = finder.findById(source, R.id.tv_currentProName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165634' for field 'tv_currentProName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv_currentProName = (TextView) view;
    view = finder.findById(source, R.id.city_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165637' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
  }

  /**
   * Drops the view references. The fields stay null until inject runs again.
   */
  public static void reset(ProvinceActivity target) {
    target.back = null;
    target.sideIndex = null;
    target.overLay = null;
    target.tv_currentProName = null;
    target.listView = null;
    target.tvTitle = null;
  }
}
