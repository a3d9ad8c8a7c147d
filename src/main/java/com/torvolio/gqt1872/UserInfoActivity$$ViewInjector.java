/*
 * Binds sixteen views of a UserInfoActivity to its fields and clears them again. inject looks up
 * each view by numeric id through the finder, casts it to the field's declared type and assigns it
 * to the target. A lookup that returns null throws at once, so fields bound earlier stay set and
 * later ones stay unset. reset sets the same sixteen fields to null.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class UserInfoActivity$$ViewInjector {
  /**
   * The same pattern repeats for every field: finder.findById(source, id), a null check that
   * aborts with IllegalStateException naming both the id and the field, then assignment. The
   * target's field names must match exactly, because they are written directly.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.UserInfoActivity target, Object source) {
    // One local is reused for every lookup; each result is checked and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findById(source, 2131165469);
    if (view == null) {
      // No field is treated as optional, so any missing view in the inflated layout stops
      // injection here.
      throw new IllegalStateException("Required view with id '2131165469' for field 'imgGlass' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked beyond Java's own: a view of another class at this id throws
    // ClassCastException instead of the IllegalStateException above.
    target.imgGlass = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165349);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165349' for field 'viewUserPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Fields declared as plain View take the result without a cast; these are the clickable rows
    // the activity enables and disables as a group.
    target.viewUserPhoto = view;
    view = finder.findById(source, 2131165468);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165468' for field 'viewContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewContent = view;
    view = finder.findById(source, 2131165466);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165466' for field 'viewUserBirthday' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewUserBirthday = view;
    view = finder.findById(source, 2131165547);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165547' for field 'btnLogOut' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnLogOut = (android.widget.Button) view;
    view = finder.findById(source, 2131165462);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165462' for field 'viewUserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewUserName = view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165315);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165315' for field 'tvMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMobile = (android.widget.TextView) view;
    view = finder.findById(source, 2131165319);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165319' for field 'imgPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast targets the app's own RoundImageView, so the layout must use that class at this id,
    // not a plain ImageView.
    target.imgPhoto = (com.torvolio.gqt1872.utils.RoundImageView) view;
    view = finder.findById(source, 2131165464);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165464' for field 'viewMobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewMobile = view;
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165463);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165463' for field 'viewUserSex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewUserSex = view;
    view = finder.findById(source, 2131165455);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165455' for field 'tvBirthday' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBirthday = (android.widget.TextView) view;
    view = finder.findById(source, 2131165453);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165453' for field 'tvSex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSex = (android.widget.TextView) view;
    view = finder.findById(source, 2131165465);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165465' for field 'viewPsdSet' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPsdSet = view;
    view = finder.findById(source, 2131165320);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165320' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (android.widget.TextView) view;
  }

  /**
   * Nulls each field that inject assigned, in the same order, so the activity holds no view
   * references after it runs.
   */
  public static void reset(com.torvolio.gqt1872.UserInfoActivity target) {
    target.imgGlass = null;
    target.viewUserPhoto = null;
    target.viewContent = null;
    target.viewUserBirthday = null;
    target.btnLogOut = null;
    target.viewUserName = null;
    target.mLeftBtn = null;
    target.tvMobile = null;
    target.imgPhoto = null;
    target.viewMobile = null;
    target.mTopTitle = null;
    target.viewUserSex = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.viewPsdSet = null;
    target.tvName = null;
  }
}
