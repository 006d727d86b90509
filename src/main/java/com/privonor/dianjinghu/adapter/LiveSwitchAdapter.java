package com.privonor.dianjinghu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The live tab's two fixed pages: live and video.
 */
public class LiveSwitchAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public LiveSwitchAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
