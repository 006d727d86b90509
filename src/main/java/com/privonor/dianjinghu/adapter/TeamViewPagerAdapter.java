/*
 * Keeps HomeViewPagerAdapter's behaviour unchanged, as a separate type: refresh replaces every
 * page, and titles come by position.
 */
package com.privonor.dianjinghu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class TeamViewPagerAdapter extends HomeViewPagerAdapter {

    public TeamViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
