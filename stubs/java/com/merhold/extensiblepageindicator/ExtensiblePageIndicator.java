// Stand-in for com.merhold.extensiblepageindicator.ExtensiblePageIndicator (ExtensiblePageIndicator library, not
// served by any registry here). Only the member the app calls: initViewPager. Draws one dot a page of the pager
// and draws the current page as a wider pill in another colour.
package com.merhold.extensiblepageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws one dot per page of the attached ViewPager, centred in the padded area, with the current
 * page drawn as a pill four radii wide. initViewPager moves the page listener to the new pager,
 * and each page selection redraws. The radius (4 dp), gap (8 dp) and both colours are fixed, and
 * no XML attributes are read.
 */
public class ExtensiblePageIndicator extends View {

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
        unselectedPaint.setColor(0xFFB0BEC5);
        selectedPaint.setColor(0xFF1565C0);
    }

    public void initViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    /** Width of the row: one dot a page, the current one stretched to two dots wide. */
    private float getRowWidth(int count) {
        return count == 0 ? 0 : (count + 1) * 2 * radius + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(getRowWidth(getPageCount())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - getRowWidth(count)) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            if (i == current) {
                canvas.drawRoundRect(left, centerY - radius, left + 4 * radius, centerY + radius, radius, radius, selectedPaint);
                left += 4 * radius + gap;
            } else {
                canvas.drawCircle(left + radius, centerY, radius, unselectedPaint);
                left += 2 * radius + gap;
            }
        }
    }
}
