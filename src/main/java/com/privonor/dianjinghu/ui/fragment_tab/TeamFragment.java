/*
 * Shows a pager of team lists with one tab per game type, filled only after a signed POST to the
 * team-type URL returns. Until then the pager has no adapter and the pull icon is not clickable.
 * On success the JSON is parsed, a popup chooser is built from it, and initFragment creates both
 * pages and links the pager to the tab strip. After that, the pull icon opens the chooser for the
 * game on the current page. unbind may clear the view fields before the answer arrives, which the
 * callbacks check.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.TeamViewPagerAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.compment.DensityUtil;
import com.privonor.dianjinghu.compment.PagerSlidingTabStrip;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.model.TeamLocalTypes;
import com.privonor.dianjinghu.ui.Team.TeamContentFragment;
import com.privonor.dianjinghu.ui.activity.SearchActivity;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.UserInfoActivity;
import com.privonor.dianjinghu.ui.popwindow.PopTeamTypeChooese;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class TeamFragment extends BaseFragment {


    @Bind(R.id.iv_team_user)
    ImageView ivTeamUser;
    @Bind(R.id.tv_team_title)
    TextView tvTeamTitle;
    @Bind(R.id.iv_team_search)
    ImageView ivTeamSearch;

    @Bind(R.id.layout_team_header)
    RelativeLayout layoutTeamHeader;
    @Bind(R.id.tabstrip_team)
    PagerSlidingTabStrip tabstripTeam;
    @Bind(R.id.iv_pull_team)
    ImageView ivPullTeam;
    @Bind(R.id.vp_team)
    ViewPager vpTeam;

    private View contentview;
    private List<Fragment> fragments;
    private List<String> titles;
    private TeamViewPagerAdapter teamViewPagerAdapter;
    private TeamLocalTypes teamLocalTypes;
    private TeamLocalTypes.InfoBean teamLocalInfoBean;
    /**
     * popTeamTypeChooese, teamLocalTypes and teamLocalInfoBean stay null until the request
     * succeeds.
     */
    private PopTeamTypeChooese popTeamTypeChooese;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created once per fragment instance and shared with the adapter, which
        // initFragment refreshes.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_team, null);
        ButterKnife.bind(this, contentview);
        // This must follow bind, because attaching the click listener there made the icon
        // clickable. It stays off until the request succeeds, since popTeamTypeChooese is still
        // null until then.
        ivPullTeam.setClickable(false);
        // The adapter starts on the empty shared lists and reaches the pager only in initFragment.
        teamViewPagerAdapter = new TeamViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        tabstripTeam.setBackgroundColor(getResources().getColor(R.color.white));
        tabstripTeam.setDividerColor(getResources().getColor(R.color.white));
        tabstripTeam.setIndicatorColor(getResources().getColor(R.color.base_color));
        tabstripTeam.setIndicatorColor(tabstripTeam.getIndicatorColor());
        tabstripTeam.setTextColor(getResources().getColor(R.color.tabstrip_default));
        tabstripTeam.setChoosedTextColor(getResources().getColor(R.color.base_color));
        tabstripTeam.setUnderlineColor(getResources().getColor(R.color.tab_underline_color));
        tabstripTeam.setUnderlineHeight(2);
        tabstripTeam.setTabPaddingLeftRight(80);
        int textPx = DensityUtil.dip2px(getActivity(), 15f);
        tabstripTeam.setTextSize(textPx);
        // This overrides the 2 set above, so the underline height is 1 and the indicator height
        // below is 1 × 4 = 4.
        tabstripTeam.setUnderlineHeight(1);
        int underlineHeight = tabstripTeam.getUnderlineHeight();
        tabstripTeam.setIndicatorHeight(underlineHeight * 4);

        initData();


        return contentview;
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // The lists are cleared first, so a repeated call rebuilds two pages instead of appending
        // to them.
        fragments.clear();
        titles.clear();
        // Page i gets type i + 1 (1 and 2) and the py of its game's first area: lol_area for page
        // 0 and dota2_area for page 1. Each area list needs at least one entry, or get(0) throws.
        for (int i = 0; i < 2; i++) {

            TeamContentFragment teamContentFragment = new TeamContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i + 1);
            if (i == 0) {
                bundle.putString("py", teamLocalInfoBean.getLol_area().get(0).getPy());
            } else if (i == 1) {
                bundle.putString("py", teamLocalInfoBean.getDota2_area().get(0).getPy());

            }
            teamContentFragment.setArguments(bundle);
            fragments.add(teamContentFragment);
        }
        // Titles are added in page order, so title i labels page i.
        titles.add("英雄联盟");
        titles.add("DOTA2");
        teamViewPagerAdapter.refresh(fragments, titles);
        vpTeam.setAdapter(teamViewPagerAdapter);
        // The strip is linked after setAdapter, so it attaches to a pager that already holds the
        // filled adapter.
        tabstripTeam.setViewPager(vpTeam);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // params, baseSign, sign and gson come from the inherited base class. The value
        // Sign.strCode computes from baseSign is sent as the body parameter "sign".
        initRequestParams(Urls.teamTypeUrl);
        sign = Sign.strCode(baseSign);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ivPullTeam == null) {
                    return; // the view was destroyed before the answer came
                }
                ivPullTeam.setClickable(true);
                // initFragment reads teamLocalInfoBean, so the answer must carry an info object.
                teamLocalTypes = gson.fromJson(result, TeamLocalTypes.class);
                teamLocalInfoBean = teamLocalTypes.getInfo();
                // The chooser is built from the whole parsed answer, and the info bean is passed
                // to it again on each show.
                popTeamTypeChooese = new PopTeamTypeChooese(activity, teamLocalTypes);
                initFragment();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On an error or a cancel the pull icon stays disabled and the pager keeps no
                // adapter; no retry is made.
                if (ivPullTeam != null) {
                    ivPullTeam.setClickable(false);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (ivPullTeam != null) {
                    ivPullTeam.setClickable(false);
                }
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_team_user, R.id.iv_team_search, R.id.iv_pull_team})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_team_user:
                if (application.getIsLogin()) {
                    intent.setClass(activity, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_team_search:
                intent.setClass(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_pull_team:
                // Page 0 opens the chooser with "lol" and page 1 with "dota", anchored on the
                // header. The icon is made clickable only after a successful answer, which is when
                // popTeamTypeChooese is set.
                if (vpTeam.getCurrentItem() == 0) {
                    popTeamTypeChooese.showPopupWindow(layoutTeamHeader, teamLocalInfoBean, "lol");
                } else if (vpTeam.getCurrentItem() == 1) {
                    popTeamTypeChooese.showPopupWindow(layoutTeamHeader, teamLocalInfoBean, "dota");
                }
                break;
        }
    }

}
