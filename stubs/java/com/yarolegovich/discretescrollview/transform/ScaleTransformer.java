// Stand-in for com.yarolegovich.discretescrollview.transform.ScaleTransformer (DiscreteScrollView library, not
// served by any registry here). Only the members the app calls: the default Builder and build().
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Shrinks an item the further it stands from the centre: full size at the centre, minScale one item away. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private final float minScale = 0.8f;
    private final float maxScale = 1f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float closenessToCenter = 1f - Math.abs(position);
        float scale = minScale + (maxScale - minScale) * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /**
     * The library's Builder also sets scales and pivots; here they stay fixed.
     */
    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
