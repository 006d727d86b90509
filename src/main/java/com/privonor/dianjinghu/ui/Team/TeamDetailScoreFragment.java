/*
 * Shows a team's achievement records in a scrolling list, sharing its layout and list id with the
 * roster page. newInstance puts the team id in the arguments, and onCreate reads it and wraps an
 * empty list in the adapter. onCreateView inflates and binds the view, attaches the adapter, then
 * posts a signed request for that team's achievements. The reply's info.list is parsed and given
 * to the adapter, filling the list after the view is on screen. The list is exposed to the base
 * class through getScrollableView and unbound in onDestroyView.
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
import com.privonor.dianjinghu.adapter.ItemTeamScoreAdapter;
import com.privonor.dianjinghu.baseclass.BaseScrollFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.model.TeamAchievementInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 俱乐部战绩
 */

public class TeamDetailScoreFragment extends BaseScrollFragment {
    private View contentView;
    /**
     * The team id, kept in the arguments by newInstance, so each page and a restored page ask for
     * their own team.
     */
    private String tid;
    @Bind(R.id.lv_item_teamdetail)
    ListView lvItemTeamdetail;
    /**
     * Holds the most recent parsed reply.
     */
    private TeamAchievementInfoTypes teamAchievementInfoTypes;
    /**
     * Empty until a reply arrives; the adapter is built over it so the list can be shown before
     * data exists.
     */
    private List<TeamAchievementInfoTypes.InfoBean.ListBean> score_infoList;
    private ItemTeamScoreAdapter adapter;


    /**
     * Pages must come from here: onCreate reads "tid" from the arguments, and getArguments() is
     * null without them.
     */
    public static TeamDetailScoreFragment newInstance(String _tid) {
        TeamDetailScoreFragment teamDetailFragment = new TeamDetailScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", _tid);
        teamDetailFragment.setArguments(bundle);
        return teamDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tid = getArguments().getString("tid");
        score_infoList = new ArrayList<>();
        adapter = new ItemTeamScoreAdapter(activity, score_infoList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_teamdetail_fragment, null);
        ButterKnife.bind(this, contentView);
        lvItemTeamdetail.setAdapter(adapter);
        // Called on every view creation, so each return to this page sends a fresh request.
        initData();
        return contentView;
    }


    private void initData() {
        initRequestParams(Urls.teamAchievementUrl);
        params.addBodyParameter("id", tid);
        // Signed over baseSign followed by the team id, the same value sent as "id".
        sign = Sign.strCode(baseSign + tid);
        params.addBodyParameter("sign", sign);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                teamAchievementInfoTypes = gson.fromJson(result, TeamAchievementInfoTypes.class);
                // Expects the reply to carry info.list; the adapter already sits on the list view,
                // so refresh shows the new rows.
                score_infoList = teamAchievementInfoTypes.getInfo().getList();
                adapter.refresh(score_infoList);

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
        // Sets the list field to null, so getScrollableView gives null until the view is created
        // again.
        ButterKnife.unbind(this);
    }
}
