/*
 * Binds the fifteen widgets of the order-entry screen to the matching fields of
 * CourseOrderCreateActivity, and clears them again. inject resolves each resource id through the
 * ButterKnife finder against source. For every id it fails fast with an IllegalStateException
 * quoting both the id and the field name when no view is found. Otherwise it casts the view to the
 * field's declared type. reset nulls the same fifteen fields so the activity drops its view
 * references.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseOrderCreateActivity$$ViewInjector {
  /**
   * target is the activity whose package-visible fields are written directly, so those fields must
   * not be private. source is whatever object the finder knows how to search.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CourseOrderCreateActivity target, Object source) {
    View view;
    // Lookups run in a fixed order, and the first missing view aborts the rest. When the exception
    // propagates, fields earlier in the sequence may already be assigned.
    view = finder.findById(source, R.id.player_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.player_name + "' for field 'tvPlayerName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayerName = (TextView) view;
    view = finder.findById(source, R.id.view_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_info + "' for field 'viewInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // viewInfo is stored as a plain View with no cast, so any view type under this id is accepted.
    // The activity later detaches it and re-adds it as a sliding panel.
    target.viewInfo = view;
    view = finder.findById(source, R.id.order_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_content + "' for field 'tvOrderContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderContent = (TextView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_title_view + "' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.view_info_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_info_content + "' for field 'viewInfoContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view found under this id that is not a LinearLayout fails here with ClassCastException,
    // not with the IllegalStateException above. The activity adds viewInfo into this container.
    target.viewInfoContent = (LinearLayout) view;
    view = finder.findById(source, R.id.order_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_price + "' for field 'tvPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPrice = (TextView) view;
    view = finder.findById(source, R.id.order_presentation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.order_presentation + "' for field 'tvPresentation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPresentation = (TextView) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_submit + "' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The activity validates and submits from this button, and re-enables it after failed checks.
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.play_number_limit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.play_number_limit + "' for field 'tvLimit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvLimit = (TextView) view;
    view = finder.findById(source, R.id.view_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_content + "' for field 'viewContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewContent = (RelativeLayout) view;
    // The course_name id feeds a field named tvTeeTimeName. The error message quotes the field
    // name, not the id's name, when this lookup fails.
    view = finder.findById(source, R.id.course_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.course_name + "' for field 'tvTeeTimeName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTeeTimeName = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_left_btn + "' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // top_left_btn and top_title_view are the same header ids bound by the cancel-success screen,
    // so both layouts have to define them.
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.facilitator_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.facilitator_name + "' for field 'tvFacilitatorName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvFacilitatorName = (TextView) view;
    view = finder.findById(source, R.id.play_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.play_time + "' for field 'tvPlayTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPlayTime = (TextView) view;
    // The field has to be an EditText because the activity reads, fills and marks errors on its
    // text as the contact mobile number.
    view = finder.findById(source, R.id.user_mobile);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_mobile + "' for field 'edtMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtMobile = (EditText) view;
  }

  /**
   * Nulls exactly the fields inject set, in the same order. Listeners the activity put on those
   * views are not touched here.
   */
  public static void reset(com.torvolio.gqt1872.CourseOrderCreateActivity target) {
    target.tvPlayerName = null;
    target.viewInfo = null;
    target.tvOrderContent = null;
    target.mTopTitle = null;
    target.viewInfoContent = null;
    target.tvPrice = null;
    target.tvPresentation = null;
    target.btnSubmit = null;
    target.tvLimit = null;
    target.viewContent = null;
    target.tvTeeTimeName = null;
    target.mLeftBtn = null;
    target.tvFacilitatorName = null;
    target.tvPlayTime = null;
    target.edtMobile = null;
  }
}
