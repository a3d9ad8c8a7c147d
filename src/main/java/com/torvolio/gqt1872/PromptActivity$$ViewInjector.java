/*
 * Binds PromptActivity's page indicator and pager fields to views found by id in a source, and
 * reset clears them again. inject needs a layout that holds both ids.
 */
package com.torvolio.gqt1872;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

public class PromptActivity$$ViewInjector {
  /**
   * Each lookup is checked before its cast. A missing view fails at once with an
   * IllegalStateException that names the field, so the field is never left null.
   */
  public static void inject(ButterKnife.Finder finder, PromptActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.viewpager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'indicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.indicator = (CirclePageIndicator) view;
    view = finder.findById(source, R.id.view_page);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165432' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(PromptActivity target) {
    target.indicator = null;
    target.mViewPager = null;
  }
}
