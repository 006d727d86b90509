/*
 * Shows a two-page pager, live on the left and video on the right, under a header with a user
 * icon, a search icon and a two-label switch. The pages and their adapter are built once in
 * onCreate and attached to the pager each time the view is created. Tapping a label moves the
 * pager, and a swipe reports back through onPageSelected, so both paths apply the same highlight
 * to the switch. The user icon opens either the profile or the login screen, depending on the
 * inherited login flag.
 */
package com.privonor.dianjinghu.ui.fragment_tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.LiveSwitchAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.ui.activity.SearchActivity;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.UserInfoActivity;
import com.privonor.dianjinghu.ui.live.LiveTVFragment;
import com.privonor.dianjinghu.ui.live.VideoTVFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements ViewPager.OnPageChangeListener {


    @Bind(R.id.iv_live_user)
    ImageView ivLiveUser;
    @Bind(R.id.tv_live_live)
    TextView tvLiveLive;
    @Bind(R.id.tv_live_video)
    TextView tvLiveVideo;
    @Bind(R.id.layout_live_switch)
    LinearLayout layoutLiveSwitch;
    @Bind(R.id.iv_live_search)
    ImageView ivLiveSearch;

    @Bind(R.id.layout_home_header)
    RelativeLayout layoutHomeHeader;
    @Bind(R.id.vp_live)
    ViewPager vpLive;

    private View contentView;
    /**
     * The order of pages in this list fixes the positions that onClick and onPageSelected use: 0
     * is live and 1 is video.
     */
    private List<Fragment> fragmentList;
    private LiveTVFragment live_fragment;
    private VideoTVFragment video_fragment;
    private LiveSwitchAdapter liveSwitchAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        fragmentList = new ArrayList<>();
        live_fragment = new LiveTVFragment();
        video_fragment = new VideoTVFragment();
        fragmentList.add(live_fragment);
        fragmentList.add(video_fragment);
        // The adapter uses this fragment's child manager, so the pages are owned by this fragment
        // and follow its view.
        liveSwitchAdapter = new LiveSwitchAdapter(getChildFragmentManager(),
                fragmentList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout_ attributes on its root are not
        // resolved against a container.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_live, null);
        // This must run before the next two lines, which use vpLive from the binding.
        ButterKnife.bind(this, contentView);
        vpLive.setAdapter(liveSwitchAdapter);
        vpLive.setOnPageChangeListener(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields only; the adapter and the page list from onCreate survive
        // and are reused when the view is created again.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.iv_live_user, R.id.tv_live_live, R.id.tv_live_video, R.id.iv_live_search})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_live_user:
                // The login flag comes from the inherited application object. When it is false,
                // the same intent is sent to LoginActivity instead.
                if (application.getIsLogin()) {
                    intent.setClass(activity, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_live_live:
                // A tap on the left label sets the left switch background, colors the live label
                // with the base color and the video label black, then selects page 0. If the page
                // actually changes, ViewPager also calls onPageSelected, which repeats this
                // styling.
                layoutLiveSwitch.setBackgroundResource(R.mipmap.swape_left);
                tvLiveLive.setTextColor(getResources().getColor(R.color.base_color));
                tvLiveVideo.setTextColor(getResources().getColor(R.color.black));
                vpLive.setCurrentItem(0);
                break;
            case R.id.tv_live_video:
                layoutLiveSwitch.setBackgroundResource(R.mipmap.swape_right);
                tvLiveLive.setTextColor(getResources().getColor(R.color.black));
                tvLiveVideo.setTextColor(getResources().getColor(R.color.base_color));
                vpLive.setCurrentItem(1);
                break;
            case R.id.iv_live_search:
                intent.setClass(activity, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This applies the same styling as the label taps, so a swipe leaves the switch matching
        // the page. Positions other than 0 and 1 change nothing, and only two pages exist.
        if (position == 0) {
            layoutLiveSwitch.setBackgroundResource(R.mipmap.swape_left);
            tvLiveLive.setTextColor(getResources().getColor(R.color.base_color));
            tvLiveVideo.setTextColor(getResources().getColor(R.color.black));

        } else if (position == 1) {
            layoutLiveSwitch.setBackgroundResource(R.mipmap.swape_right);
            tvLiveLive.setTextColor(getResources().getColor(R.color.black));
            tvLiveVideo.setTextColor(getResources().getColor(R.color.base_color));

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
