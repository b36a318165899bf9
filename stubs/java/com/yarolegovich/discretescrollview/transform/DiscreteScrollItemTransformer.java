// Stand-in for com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer (DiscreteScrollView
// library, not served by any registry here).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /**
     * @param item     a child of the scroll view
     * @param position where it stands: 0 at the centre, -1 one item width or more before it, 1 after it
     */
    void transformItem(View item, float position);
}
