/*
 * Binds CourseLocationActivity's title text, back button and map view from the source through the
 * ButterKnife Finder, throwing IllegalStateException for any id that is not found. reset nulls
 * those three fields.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

public class CourseLocationActivity$$ViewInjector {
  /**
   * The mapview element must really be a MapView for the cast to succeed, and initMap relies on
   * this field being set.
   */
  public static void inject(ButterKnife.Finder finder,CourseLocationActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView)view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mTopLeft' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopLeft = (ImageView)view;
    view = finder.findById(source, R.id.mapview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165350' for field 'mMapView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMapView = (MapView)view;
  }

  public static void reset(CourseLocationActivity target) {
    target.mTopTitle = null;
    target.mTopLeft = null;
    target.mMapView = null;
  }
}
