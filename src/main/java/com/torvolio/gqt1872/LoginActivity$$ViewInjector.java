/*
 * Binds LoginActivity's seven views from source by id and field name, and clears them in reset.
 * ButterKnife finds this class by its name when the login screen injects itself.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector {
  /**
   * Each cast must match the layout's widget for that id. For example, user_mobile and pass_word
   * must be EditText views for the text reads in login.
   */
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    target.mLeftBtn = (ImageView) ViewInjectors.find(finder, source, R.id.top_left_btn, "mLeftBtn");
    target.mTopTitle = (TextView) ViewInjectors.find(finder, source, R.id.top_title_view, "mTopTitle");
    target.edtMobile = (EditText) ViewInjectors.find(finder, source, R.id.user_mobile, "edtMobile");
    target.edtPsd = (EditText) ViewInjectors.find(finder, source, R.id.pass_word, "edtPsd");
    target.btnSubmit = (Button) ViewInjectors.find(finder, source, R.id.btn_submit, "btnSubmit");
    target.tvRegister = (TextView) ViewInjectors.find(finder, source, R.id.login_register, "tvRegister");
    target.tvPsdBack = (TextView) ViewInjectors.find(finder, source, R.id.login_psd_back, "tvPsdBack");
  }

  /**
   * Nulls all seven fields.
   */
  public static void reset(LoginActivity target) {
    target.mLeftBtn = null;
    target.mTopTitle = null;
    target.edtMobile = null;
    target.edtPsd = null;
    target.btnSubmit = null;
    target.tvRegister = null;
    target.tvPsdBack = null;
  }
}
