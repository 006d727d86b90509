package com.privonor.dianjinghu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The channel popup's grid: fully expanded, so a cell's child index is its position.
 */
public class MyGridView extends ExpandableHeightGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
