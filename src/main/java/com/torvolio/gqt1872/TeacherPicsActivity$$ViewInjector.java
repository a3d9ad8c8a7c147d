/*
 * Binds the back button, photo pager and title of a TeacherPicsActivity by numeric id, throwing
 * IllegalStateException at the first missing view. reset clears the same three fields.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.widgets.HackyViewPager;

public class TeacherPicsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeacherPicsActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'imgTopLeft' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgTopLeft = (ImageView) view;

    view = finder.findById(source, 2131165432);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165432' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view at this id must be a HackyViewPager, or the cast fails with ClassCastException.
    target.mViewPager = (HackyViewPager) view;

    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'tvTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTopTitle = (TextView) view;
  }

  public static void reset(TeacherPicsActivity target) {
    target.imgTopLeft = null;
    target.mViewPager = null;
    target.tvTopTitle = null;
  }
}
