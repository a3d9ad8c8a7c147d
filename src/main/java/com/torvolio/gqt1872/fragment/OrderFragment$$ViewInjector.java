/*
 * Binds OrderFragment's thirteen view fields to the views with matching resource ids in a given
 * source, and later clears them. OrderFragment calls ButterKnife.inject(this, root) in
 * onCreateView, and that call reaches inject here with a Finder that looks ids up inside the
 * inflated root. inject checks every id the same way: it finds the view, throws if the view is
 * absent and otherwise stores it in the field, casting to TextView where the field needs one.
 * reset nulls the same fields and does not touch the views.
 */
package com.torvolio.gqt1872.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvolio.gqt1872.R;

public class OrderFragment$$ViewInjector {
  /**
   * Lookups run in a fixed order, and each one stops the method with an exception if the view is
   * absent, so fields assigned before the missing one stay set while later fields keep their old
   * values. All thirteen fields are required, so a layout without one of these ids fails here,
   * before OrderFragment's initView or initEvetn can touch a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvolio.gqt1872.fragment.OrderFragment target, Object source) {
    // A single local is reused for every lookup, and it is overwritten right after each field
    // takes its value.
    View view;
    view = finder.findById(source, R.id.view_bottom_all);
    if (view == null) {
      // The message gives the field name and the raw integer id that was searched for, which
      // together point at the layout entry that is missing.
      throw new IllegalStateException("Required view with id '2131165513' for field 'viewBottomAll' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewBottomAll = view;
    view = finder.findById(source, R.id.top_title_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165284' for field 'mTopTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This is one of the casting assignments: a view under this id that is not a TextView raises
    // ClassCastException here instead of the null check firing. Plain View fields accept any
    // widget.
    target.mTopTitle = (TextView) view;
    view = finder.findById(source, R.id.order_unused);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165522' for field 'tvOrderUnused' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Tab title fields are cast the same way, so their layouts must use TextView or a subclass.
    target.tvOrderUnused = (TextView) view;
    view = finder.findById(source, R.id.view_order_refund);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165520' for field 'viewOrderRefund' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewOrderRefund = view;
    view = finder.findById(source, R.id.order_all);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165521' for field 'tvOrderAll' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderAll = (TextView) view;
    view = finder.findById(source, R.id.view_order_unused);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165518' for field 'viewOrderUnused' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewOrderUnused = view;
    view = finder.findById(source, R.id.view_bottom_no_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165515' for field 'viewBottomNoEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewBottomNoEvaluation = view;
    view = finder.findById(source, R.id.view_order_all);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165517' for field 'viewOrderAll' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewOrderAll = view;
    view = finder.findById(source, R.id.view_bottom_refund);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165516' for field 'viewBottomRefund' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewBottomRefund = view;
    view = finder.findById(source, R.id.view_bottom_unused);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165514' for field 'viewBottomUnused' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewBottomUnused = view;
    view = finder.findById(source, R.id.view_order_no_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165519' for field 'viewOrderNoEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewOrderNoEvaluation = view;
    view = finder.findById(source, R.id.order_refund);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165524' for field 'tvOrderRefund' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderRefund = (TextView) view;
    view = finder.findById(source, R.id.order_no_evaluation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165523' for field 'tvOrderNoEvaluation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvOrderNoEvaluation = (TextView) view;
  }

  /**
   * Only the fragment's references are dropped, and no Finder or source is needed. After this
   * runs, any OrderFragment code that reaches these fields, such as a delayed switchTab, would hit
   * null.
   */
  public static void reset(com.torvolio.gqt1872.fragment.OrderFragment target) {
    target.viewBottomAll = null;
    target.mTopTitle = null;
    target.tvOrderUnused = null;
    target.viewOrderRefund = null;
    target.tvOrderAll = null;
    target.viewOrderUnused = null;
    target.viewBottomNoEvaluation = null;
    target.viewOrderAll = null;
    target.viewBottomRefund = null;
    target.viewBottomUnused = null;
    target.viewOrderNoEvaluation = null;
    target.tvOrderRefund = null;
    target.tvOrderNoEvaluation = null;
  }
}
