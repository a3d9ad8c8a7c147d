/*
 * Binds the six views of the password change screen into PsdModifyActivity fields and releases
 * them again. inject finds each id in source through the Finder. A missing view raises an
 * IllegalStateException that names the field; otherwise the view is cast to the field's type.
 * reset nulls the same fields. The activity's ButterKnife.inject(this) call in onCreate leads
 * here, so the three password fields and the buttons exist before initViews and the validator use
 * them.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Helper class to wire members of 'target'
 */
public class PsdModifyActivity$$ViewInjector {
  /**
   * The lookup order only decides which missing view is reported first. A failure part way leaves
   * the earlier fields set and the rest null.
   */
  public static void inject(final ButterKnife.Finder finder, final PsdModifyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pass_word_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165316' for field 'edtPsdAgain' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPsdAgain = (EditText) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.pass_word);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165313' for field 'edtPsd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPsd = (EditText) view;
    view = finder.findById(source, R.id.password_old);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165307' for field 'edtPsdOld' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtPsdOld = (EditText) view;
  }

  /**
   * After this every bound field is null, so nothing may touch these views until inject runs
   * again.
   */
  public static void reset(PsdModifyActivity target) {
    target.edtPsdAgain = null;
    target.mLeftBtn = null;
    target.btnSubmit = null;
    target.mTopTitle = null;
    target.edtPsd = null;
    target.edtPsdOld = null;
  }
}
