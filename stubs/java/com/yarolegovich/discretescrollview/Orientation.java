// Stand-in for com.yarolegovich.discretescrollview.Orientation (DiscreteScrollView library, not served by any
// registry here). Only the constant the app uses.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum Orientation {
    /**
     * The library also has VERTICAL.
     */
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerViewOrientation;

    Orientation(int recyclerViewOrientation) {
        this.recyclerViewOrientation = recyclerViewOrientation;
    }
}
