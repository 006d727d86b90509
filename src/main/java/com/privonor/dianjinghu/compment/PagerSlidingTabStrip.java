/*
 * The base strip draws every tab title in one colour. This subclass paints the current page's
 * title in the chosen colour again after anything that can restyle the tabs: selecting a page,
 * attaching a pager, rebuilding the tabs, or changing the text colour or size. paintChoosedTab
 * returns early until three things are true: a colour has been chosen, a pager is attached and the
 * tab row exists. That makes the order of those calls free.
 */
package com.privonor.dianjinghu.compment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The astuetz tab strip, with the selected tab's title drawn in its own colour.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    private ViewPager pager;
    private int choosedTextColor;
    private boolean hasChoosedTextColor;
    /**
     * A single listener instance lets setViewPager remove it from the previous pager, so
     * reattaching doesn't register it twice.
     */
    private final ViewPager.OnPageChangeListener recolor = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            paintChoosedTab();
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChoosedTextColor(int color) {
        choosedTextColor = color;
        hasChoosedTextColor = true;
        paintChoosedTab();
    }

    @Override
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(recolor);
        }
        this.pager = pager;
        super.setViewPager(pager);
        pager.addOnPageChangeListener(recolor);
        paintChoosedTab();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        paintChoosedTab();
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
        // The repaint comes after super, because the base setter may give every tab the plain
        // colour again.
        paintChoosedTab();
    }

    @Override
    public void setTextSize(int textSizePx) {
        super.setTextSize(textSizePx);
        paintChoosedTab();
    }

    private void paintChoosedTab() {
        if (!hasChoosedTextColor || pager == null || getChildCount() == 0) {
            return;
        }
        // The strip's first child is the row that holds one view per tab; only text tabs are
        // recoloured, and other tab views are left untouched.
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == pager.getCurrentItem() ? choosedTextColor : getTextColor());
            }
        }
    }
}
