package com.privonor.dianjinghu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The live tab's two fixed pages, live and video; no tab strip shows their titles.
 */
public class LiveSwitchAdapter extends HostDetailInfoAdapter {

    public LiveSwitchAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
