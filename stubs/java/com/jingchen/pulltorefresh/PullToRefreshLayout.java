// Stand-in for jingchen's PullToRefreshLayout: child 0 is the head (a TextView, layout refresh_head), child 1 the
// content, child 2 the foot (a TextView, layout load_more). Dragging the content down past the head's height calls
// onRefresh, dragging it up at its bottom past the foot's height calls onLoadMore; refreshFinish/loadmoreFinish
// put it back.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvolio.gqt1872.R;

public class PullToRefreshLayout extends RelativeLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final int slop;
    private OnRefreshListener listener;
    private float downX, downY;
    private int offset;
    private boolean busy;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The result is ignored in this stub, which resets the head at once; the jingchen layout uses
     * it to show a success or failure state before it hides the head.
     */
    public void refreshFinish(int result) {
        finish();
    }

    public void loadmoreFinish(int result) {
        finish();
    }

    private void finish() {
        busy = false;
        ((TextView) getChildAt(0)).setText(R.string.ptrl_pull_to_refresh);
        ((TextView) getChildAt(2)).setText(R.string.ptrl_pullup_to_load);
        setOffset(0);
    }

    private void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    private int pull(MotionEvent e) {
        int d = (int) (e.getY() - downY) / 2;
        View content = getChildAt(1);
        return d > 0 && content.canScrollVertically(-1) || d < 0 && content.canScrollVertically(1) ? 0 : d;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        }
        float dy = e.getY() - downY;
        return e.getAction() == MotionEvent.ACTION_MOVE && !busy && Math.abs(dy) > slop
                && Math.abs(dy) > Math.abs(e.getX() - downX) && pull(e) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int headHeight = getChildAt(0).getHeight(), footHeight = getChildAt(2).getHeight();
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = e.getY();
            return !busy;
        case MotionEvent.ACTION_MOVE:
            setOffset(pull(e));
            ((TextView) getChildAt(0)).setText(offset >= headHeight ? R.string.ptrl_release_to_refresh : R.string.ptrl_pull_to_refresh);
            ((TextView) getChildAt(2)).setText(-offset >= footHeight ? R.string.ptrl_release_to_load : R.string.ptrl_pullup_to_load);
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (offset > 0 && offset >= headHeight && listener != null) {
                busy = true;
                setOffset(headHeight);
                ((TextView) getChildAt(0)).setText(R.string.ptrl_refreshing);
                listener.onRefresh(this);
            } else if (offset < 0 && -offset >= footHeight && listener != null) {
                busy = true;
                setOffset(-footHeight);
                ((TextView) getChildAt(2)).setText(R.string.ptrl_loading);
                listener.onLoadMore(this);
            } else {
                setOffset(0);
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View head = getChildAt(0), content = getChildAt(1), foot = getChildAt(2);
        int width = r - l, height = b - t;
        head.layout(0, offset - head.getMeasuredHeight(), width, offset);
        content.layout(0, offset, width, offset + content.getMeasuredHeight());
        foot.layout(0, height + offset, width, height + offset + foot.getMeasuredHeight());
    }
}
