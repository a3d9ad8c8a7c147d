/*
 * Binds the ten view fields of CommenEvaluationActivity to views found in a source object, and
 * clears them again. inject looks up each id through the supplied ButterKnife.Finder, fails fast
 * with an IllegalStateException when a view is absent, and casts the view to the field's declared
 * type. reset sets every one of those fields back to null. The activity calls
 * ButterKnife.inject(this) after setContentView, so the layout must contain all ten ids at that
 * point.
 */
package com.torvolio.gqt1872;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommenEvaluationActivity$$ViewInjector {
  /**
   * Views are bound in a fixed sequence, and binding stops at the first missing view. Fields bound
   * before the exception stay set, while later ones remain null. The single local view is reused
   * for every lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.CommenEvaluationActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.layout_special);
    // A null here means the layout lacks this id; the message names the field so the missing view
    // can be traced.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165552' for field 'viewSpecial' was not found. If this view is optional add '@Optional' annotation.");
    }
    // viewSpecial is kept as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.viewSpecial = view;
    view = finder.findById(source, R.id.ratingbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165345' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This cast throws ClassCastException if the id belongs to a view of another type, e.g. a
    // TextView where a RatingBar is expected.
    target.ratingBar = (RatingBar) view;
    view = finder.findById(source, R.id.facilitator_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165504' for field 'tvFacilitatorName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvFacilitatorName = (TextView) view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_evaluation_bad);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165551' for field 'tvBad' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvBad = (TextView) view;
    view = finder.findById(source, R.id.product_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.top_left_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165282' for field 'mLeftBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLeftBtn = (ImageView) view;
    view = finder.findById(source, R.id.evaluation_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165548' for field 'edtContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edtContent = (EditText) view;
    view = finder.findById(source, R.id.btn_evaluation_good);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165550' for field 'tvGood' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvGood = (TextView) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165318' for field 'btnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSubmit = (Button) view;
  }

  /**
   * Drops the references to all ten bound views so the target no longer holds them; it does no
   * lookup and cannot fail on a missing view.
   */
  public static void reset(com.torvolio.gqt1872.CommenEvaluationActivity target) {
    target.viewSpecial = null;
    target.ratingBar = null;
    target.tvFacilitatorName = null;
    target.mTopTitle = null;
    target.tvBad = null;
    target.tvName = null;
    target.mLeftBtn = null;
    target.edtContent = null;
    target.tvGood = null;
    target.btnSubmit = null;
  }
}
