/*
 * Shows a team's player roster in a scrolling list. newInstance stores the team id in the
 * arguments, and onCreate reads it and builds an adapter over an empty list. onCreateView inflates
 * the layout, binds the list, attaches that adapter and posts a signed request for the team. When
 * the reply arrives, its team_player list goes to the adapter, so rows appear only after the view
 * is already shown. getScrollableView hands the list to the base class, and onDestroyView releases
 * the binding.
 */
package com.privonor.dianjinghu.ui.Team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemTeamPlayerAdapter;
import com.privonor.dianjinghu.baseclass.BaseScrollFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.model.TeamDetailInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 俱乐部阵容
 */

public class TeamDetailPlayerFragment extends BaseScrollFragment {


    private View contentView;
    /**
     * The team id, kept in the arguments by newInstance, so each page and a restored page ask for
     * their own team.
     */
    private String tid;
    /**
     * Last parsed reply, replaced on each successful request.
     */
    private TeamDetailInfoTypes playerInfoTypes;
    /**
     * Starts empty so the adapter has a list before any reply; a successful reply points this at
     * the parsed roster instead.
     */
    private List<TeamDetailInfoTypes.InfoBean.ListBean.TeamPlayerBean> player_infoList;
    private ItemTeamPlayerAdapter adapter;
    @Bind(R.id.lv_item_teamdetail)
    ListView lvItemTeamdetail;


    /**
     * Create pages through this rather than the constructor: onCreate reads "tid" from the
     * arguments, and getArguments() is null when none were set.
     */
    public static TeamDetailPlayerFragment newInstance(String _tid) {
        TeamDetailPlayerFragment teamDetailFragment = new TeamDetailPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", _tid);
        teamDetailFragment.setArguments(bundle);
        return teamDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tid = getArguments().getString("tid");
        player_infoList = new ArrayList<>();
        adapter = new ItemTeamPlayerAdapter(activity, player_infoList);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_teamdetail_fragment, null);
        ButterKnife.bind(this, contentView);
        lvItemTeamdetail.setAdapter(adapter);
        // Runs each time the view is recreated, so coming back to this page fetches the roster
        // again.
        initData();
        return contentView;
    }


    private void initData() {

        initRequestParams(Urls.teamDetailUrl);
        params.addBodyParameter("id", tid);
        // The sign is built from the inherited baseSign followed by the same id sent as the "id"
        // parameter.
        sign = Sign.strCode(baseSign + tid);
        params.addBodyParameter("sign", sign);


        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                playerInfoTypes = gson.fromJson(result, TeamDetailInfoTypes.class);
                // Expects the reply to hold info.list.team_player; the adapter was attached in
                // onCreateView, so refreshing it updates the visible list.
                player_infoList = playerInfoTypes.getInfo().getList().getTeam_player();
                adapter.refresh(player_infoList);


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {


            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public View getScrollableView() {
        return lvItemTeamdetail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list, so getScrollableView returns null until the next onCreateView.
        ButterKnife.unbind(this);
    }

}
