/*
 * Binds the nine widgets of RegisterPsdSetActivity and clears them again: inject looks each
 * numeric id up in the source through the Finder and casts the view onto the matching field, and
 * reset nulls every field. inject must run before any code touches the fields. Every lookup is
 * required, so a missing view stops injection at once with an IllegalStateException, leaving the
 * fields assigned so far set and the later ones untouched.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class RegisterPsdSetActivity$$ViewInjector {
  /**
   * Each step reuses the one view local: look up, fail fast on null, then cast. The cast throws
   * ClassCastException if the view found under an id is not of the field's widget type, e.g. a
   * TextView where btnSend expects a Button.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.RegisterPsdSetActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165316);
    // The message names both the id and the field, so a layout that lacks a view can be traced to
    // the field that needed it.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165316' for field 'edtPsdAgain' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPsdAgain = (android.widget.EditText) view;
    view = finder.findById(source, 2131165461);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165461' for field 'edtCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtCode = (android.widget.EditText) view;
    view = finder.findById(source, 2131165439);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165439' for field 'btnSend' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSend = (android.widget.Button) view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165320);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165320' for field 'edtUserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtUserName = (android.widget.EditText) view;
    view = finder.findById(source, 2131165318);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (android.widget.Button) view;
    view = finder.findById(source, 2131165596);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165596' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165313);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165313' for field 'edtPsd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPsd = (android.widget.EditText) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
  }

  /**
   * Drops every reference set by inject so the activity no longer holds its views; the views
   * themselves are untouched, and calling inject again restores the fields.
   */
  public static void reset(com.torvolio.gqt1872.RegisterPsdSetActivity target) {
    target.edtPsdAgain = null;
    target.edtCode = null;
    target.btnSend = null;
    target.mTopTitle = null;
    target.edtUserName = null;
    target.btnSubmit = null;
    target.tvTitle = null;
    target.edtPsd = null;
    target.mLeftBtn = null;
  }
}
