/*
 * Adds no behaviour to RecyclerView; its one constructor is the XML inflation one, taking a
 * Context and attributes.
 */
package com.app.esawari.esawaricorelib.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ESawariRecyclerView extends RecyclerView {

    public ESawariRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
