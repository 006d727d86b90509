/*
 * Titled pages for a tab strip, behaving exactly as HomeViewPagerAdapter: refresh() swaps the
 * whole page set.
 */
package com.privonor.dianjinghu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class LiveViewPagerAdapter extends HomeViewPagerAdapter {

    public LiveViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
