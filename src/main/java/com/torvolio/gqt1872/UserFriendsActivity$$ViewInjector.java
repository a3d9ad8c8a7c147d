/*
 * Binds the five view fields of a UserFriendsActivity by looking up each id through the given
 * finder and casting the result to the field's widget type. reset unbinds them by nulling the same
 * fields. inject assigns the fields one at a time, so a missing view stops it with an
 * IllegalStateException after the earlier fields are already set.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserFriendsActivity$$ViewInjector {
  /**
   * The finder decides how source is searched. Each result is cast directly, so a view of another
   * widget type under one of these ids fails with a ClassCastException rather than the
   * missing-view message.
   */
  public static void inject(ButterKnife.Finder finder, final UserFriendsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165281' for field 'lvFriends' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvFriends = (ListView) view;
    view = finder.findById(source, R.id.user_player_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165483' for field 'edtPlayName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPlayName = (EditText) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.btn_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165354' for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAdd = (Button) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
  }

  /**
   * Clears exactly the five fields that inject assigns, so the target keeps no references into the
   * old view hierarchy.
   */
  public static void reset(UserFriendsActivity target) {
    target.lvFriends = null;
    target.edtPlayName = null;
    target.mLeftBtn = null;
    target.btnAdd = null;
    target.mTopTitle = null;
  }
}
