/*
 * Binds the six view fields of PlayerEditorActivity from a view source and clears them again.
 * inject resolves each id through the Finder one after another. A null lookup aborts with an
 * IllegalStateException naming the missing id and field, so the activity never runs with a partly
 * bound layout. Otherwise each view is cast to its field's widget type. reset sets the same six
 * fields back to null.
 */
package com.torvolio.gqt1872;

import android.view.View;

import butterknife.ButterKnife;

public class PlayerEditorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayerEditorActivity target, Object source) {
    View view;
    // The single view local is overwritten by each lookup, so the null check and assignment must
    // come before the next findById.
    view = finder.findById(source, 2131165257);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165257' for field 'imgClear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgClear = (android.widget.ImageView) view;
    // The title and left-button ids are the same ones bound to mTopTitle and mLeftBtn in the other
    // activities' injectors.
    view = finder.findById(source, 2131165284);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131165283);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165283' for field 'mRightView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The right-hand title-bar view is bound as a TextView here, so the layout must give this id a
    // TextView or the cast throws ClassCastException.
    target.mRightView = (android.widget.TextView) view;
    view = finder.findById(source, 2131165480);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165480' for field 'edtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtName = (android.widget.EditText) view;
    view = finder.findById(source, 2131165282);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (android.widget.ImageView) view;
    view = finder.findById(source, 2131165482);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165482' for field 'btnDelete' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnDelete = (android.widget.Button) view;
  }

  /**
   * Clears the references that inject assigned, in a different order; the order has no effect
   * since each field is independent.
   */
  public static void reset(PlayerEditorActivity target) {
    target.imgClear = null;
    target.mTopTitle = null;
    target.mRightView = null;
    target.edtName = null;
    target.mLeftBtn = null;
    target.btnDelete = null;
  }
}
