/*
 * Binds the three views IndoorBarLocationActivity needs by looking each one up by resource id
 * through the ButterKnife finder and storing it in the activity's fields, while reset clears those
 * same fields. Lookups run in order, so when one returns null an IllegalStateException stops the
 * binding and later fields stay unset.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

public class IndoorBarLocationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IndoorBarLocationActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mTopLeft' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopLeft = (ImageView) view;
    view = finder.findById(source, 2131165350);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165350' for field 'mMapView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMapView = (MapView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Nulls every field that inject sets, so the activity no longer holds references to these views.
   */
  public static void reset(IndoorBarLocationActivity target) {
    target.mTopLeft = null;
    target.mMapView = null;
    target.mTopTitle = null;
  }
}
