/*
 * A ViewPager whose touch interception swallows IllegalArgumentException and then declines the
 * event.
 */
package com.torvolio.gqt1872.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager that ignores the IllegalArgumentException PhotoView's zoom can cause. */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child, so the pager does not start a swipe
            // from it.
            return false;
        }
    }
}
