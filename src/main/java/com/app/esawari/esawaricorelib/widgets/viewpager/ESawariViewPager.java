/*
 * Both touch entry points test one flag, so while paging is off the pager neither takes a gesture
 * from its pages nor scrolls by dragging.
 */
package com.app.esawari.esawaricorelib.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class ESawariViewPager extends ViewPager {

    /**
     * Swiping is on until setPagingEnabled(false).
     */
    private boolean pagingEnabled = true;

    public ESawariViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the flag off, && skips the super call and returns false, so the pager ignores the
        // event.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
