/*
 * Shared lookup for the $$ViewInjector classes: find returns the view with the given id from the
 * source, or throws an IllegalStateException naming the id and field when the finder returns null.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

/** The required-view lookup of the hand-written $$ViewInjector files. */
final class ViewInjectors {
  private ViewInjectors() {
  }

  static View find(ButterKnife.Finder finder, Object source, int id, String field) {
    View view = finder.findById(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + id + "' for field '" + field + "' was not found. If this view is optional add '@Optional' annotation.");
    }
    return view;
  }
}
