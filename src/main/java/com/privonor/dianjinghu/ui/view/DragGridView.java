package com.privonor.dianjinghu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The channel popup's grid: fully expanded, so a cell's child index is its position.
 */
public class DragGridView extends ExpandableHeightGridView {

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
