package com.app.esawari.pk.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Negative horizontal offsets pull items 10dp into their neighbours on each side, overlapping
 * them.
 */
public class RecyclerItemDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes the rect, so it runs before the offsets are set.
        super.getItemOffsets(outRect, view, parent, state);

        // Scaling by density turns 10dp into pixels, e.g. -30 px at density 3.0; the cast
        // truncates toward zero.
        outRect.left = (int) (-10 * view.getResources().getDisplayMetrics().density);
        outRect.right = (int) (-10 * view.getResources().getDisplayMetrics().density);
        outRect.top = 0;
        outRect.bottom = 0;
    }
}
