/*
 * Binds the class-detail screen's widgets. inject looks up each of seventeen views by numeric id
 * through the finder, using the given source, and stores each one, cast to its declared widget
 * type, in the matching field of the activity. reset sets those same fields back to null. The
 * layout holding these ids must already be in place, or the first lookup fails and throws.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.widgets.MyListView;

public class TeachClassDetailActivity$$ViewInjector {
  /**
   * Each lookup is checked in turn. The first id not found throws IllegalStateException naming the
   * field, so fields bound before it stay set and those after it stay untouched. A found view of
   * the wrong widget type fails at its cast with ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, TeachClassDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, 2131165513);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165513' for field 'viewBottom' was not found. If this view is optional add '@Optional' annotation.");
    }
    // viewBottom, viewTeacherInfo and viewAddress are typed as plain View, so no cast is applied
    // and any widget at these ids is accepted.
    target.viewBottom = view;
    view = finder.findById(source, 2131165422);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165422' for field 'tvDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvDesc = (TextView) view;
    view = finder.findById(source, 2131165407);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165407' for field 'tvStartTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvStartTime = (TextView) view;
    view = finder.findById(source, 2131165416);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165416' for field 'tvTeacherName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTeacherName = (TextView) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, 2131165423);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165423' for field 'viewTeacherInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewTeacherInfo = view;
    view = finder.findById(source, 2131165411);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165411' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
    view = finder.findById(source, 2131165281);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165281' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view at this id is cast to MyListView, so the layout must use that class here, or the
    // cast throws ClassCastException.
    target.listview = (MyListView) view;
    view = finder.findById(source, 2131165406);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165406' for field 'tvClassName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvClassName = (TextView) view;
    view = finder.findById(source, 2131165420);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165420' for field 'viewAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewAddress = view;
    view = finder.findById(source, 2131165319);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165319' for field 'imgPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgPhoto = (ImageView) view;
    view = finder.findById(source, 2131165408);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165408' for field 'tvApplyInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvApplyInfo = (TextView) view;
    view = finder.findById(source, 2131165342);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165342' for field 'tvCourseName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseName = (TextView) view;
    view = finder.findById(source, 2131165343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165343' for field 'tvCourseAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCourseAddress = (TextView) view;
    view = finder.findById(source, 2131165421);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165421' for field 'tvPriceInclude' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPriceInclude = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject fills. After this, any code that reads these fields on
   * the target gets null.
   */
  public static void reset(TeachClassDetailActivity target) {
    target.btnSubmit = null;
    target.mLeftBtn = null;
    target.viewBottom = null;
    target.tvDesc = null;
    target.tvStartTime = null;
    target.tvTeacherName = null;
    target.mTopTitle = null;
    target.viewTeacherInfo = null;
    target.tvPrice = null;
    target.listview = null;
    target.tvClassName = null;
    target.viewAddress = null;
    target.imgPhoto = null;
    target.tvApplyInfo = null;
    target.tvCourseName = null;
    target.tvCourseAddress = null;
    target.tvPriceInclude = null;
  }
}
