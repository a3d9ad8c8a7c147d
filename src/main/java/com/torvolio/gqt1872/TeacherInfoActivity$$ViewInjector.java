/*
 * Binds the views of a TeacherInfoActivity to its fields and clears them again. inject looks up
 * thirteen views by numeric id through the supplied finder, casts each one to the field's declared
 * type and assigns it. It throws IllegalStateException at the first view that is missing. reset
 * nulls the same thirteen fields, so the activity no longer holds any of the views.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.widgets.MyListView;

public class TeacherInfoActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, such as the activity itself when called through
   * ButterKnife.inject(this). target's fields are written directly from this class, so they must
   * stay non-private and in this package.
   */
  public static void inject(ButterKnife.Finder finder, final TeacherInfoActivity target, Object source) {
    View view;
    // Lookups run in a fixed order and every one is required. A null result throws before the
    // field is assigned, so a layout missing the third view leaves only tvSexAge and tvParNumber
    // set.
    view = finder.findById(source, 2131165424);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165424' for field 'tvSexAge' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view at this id is a TextView. Any other widget type fails here with
    // ClassCastException instead of failing later in the activity.
    target.tvSexAge = (TextView) view;

    view = finder.findById(source, 2131165427);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165427' for field 'tvParNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvParNumber = (TextView) view;

    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;

    view = finder.findById(source, 2131165414);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165414' for field 'tvLevel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvLevel = (TextView) view;

    view = finder.findById(source, 2131165425);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165425' for field 'tvSchool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSchool = (TextView) view;

    view = finder.findById(source, 2131165426);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165426' for field 'tvTeachYear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTeachYear = (TextView) view;

    view = finder.findById(source, 2131165416);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165416' for field 'tvTeacherName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTeacherName = (TextView) view;

    view = finder.findById(source, 2131165430);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165430' for field 'viewClassFormer' was not found. If this view is optional add '@Optional' annotation.");
    }
    // viewClassFormer and viewUserPic are plain View fields, so no cast is applied and any view
    // type at these ids is accepted. The activity only registers click listeners on them.
    target.viewClassFormer = view;

    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The layout must declare the MyListView widget itself at this id, since a plain framework
    // ListView cannot be cast to it.
    target.listView = (MyListView) view;

    view = finder.findById(source, 2131165319);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165319' for field 'imgPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgPhoto = (ImageView) view;

    view = finder.findById(source, 2131165429);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165429' for field 'viewUserPic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewUserPic = view;

    view = finder.findById(source, 2131165198);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165198' for field 'gvTearchPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvTearchPhoto = (GridView) view;

    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Undoes inject by clearing every field it set. It does no lookups, so it cannot throw for
   * missing views, and the activity object stops referencing its views.
   */
  public static void reset(TeacherInfoActivity target) {
    target.tvSexAge = null;
    target.tvParNumber = null;
    target.mLeftBtn = null;
    target.tvLevel = null;
    target.tvSchool = null;
    target.tvTeachYear = null;
    target.tvTeacherName = null;
    target.viewClassFormer = null;
    target.listView = null;
    target.imgPhoto = null;
    target.viewUserPic = null;
    target.gvTearchPhoto = null;
    target.mTopTitle = null;
  }
}
