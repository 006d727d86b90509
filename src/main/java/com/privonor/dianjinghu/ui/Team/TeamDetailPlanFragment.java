/*
 * Shows one team's race list. newInstance puts the team id into the arguments, onCreate reads it
 * and builds the adapter over an empty list, and onCreateView attaches the adapter and sends one
 * signed POST for that team. On success the parsed list replaces the adapter's data. Errors and
 * cancels do nothing, so the page keeps whatever it showed. It uses the same layout as the BP page
 * but adds no header row.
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
import com.privonor.dianjinghu.adapter.ItemTeamPlanAdapter;
import com.privonor.dianjinghu.baseclass.BaseScrollFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.model.TeamRaceInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class TeamDetailPlanFragment extends BaseScrollFragment {

    private View contentView;
    @Bind(R.id.lv_item_teamdetail)
    ListView lvItemTeamdetail;
    private ItemTeamPlanAdapter adapter;
    private List<TeamRaceInfoTypes.InfoBean.ListBean> raceListBean;
    private TeamRaceInfoTypes teamRaceInfoTypes;
    /**
     * The team id, kept in the arguments by newInstance, so each page and a restored page ask for
     * their own team.
     */
    private String tid;

    /**
     * Use this instead of the constructor, whose instance has no arguments for onCreate to read.
     */
    public static TeamDetailPlanFragment newInstance(String id) {
        TeamDetailPlanFragment teamDetailPlanFragment = new TeamDetailPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", id);
        teamDetailPlanFragment.setArguments(bundle);
        return teamDetailPlanFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tid = getArguments().getString("tid");
        raceListBean = new ArrayList<>();
        adapter = new ItemTeamPlanAdapter(activity, raceListBean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_teamdetail_fragment, null);
        ButterKnife.bind(this, contentView);
        lvItemTeamdetail.setAdapter(adapter);
        // Runs each time the view is created, so returning to a page whose view was destroyed
        // sends the request again.
        initData();
        return contentView;
    }

    private void initData() {
        initRequestParams(Urls.teamRaceUrl);
        params.addBodyParameter("id", tid);
        // Signs baseSign followed by the team id; for example, id "7" gives baseSign + "7".
        sign = Sign.strCode(baseSign + tid);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                teamRaceInfoTypes = gson.fromJson(result, TeamRaceInfoTypes.class);
                // The response's list replaces raceListBean and is passed to adapter.refresh, so
                // the adapter shows this team's latest races.
                raceListBean =teamRaceInfoTypes.getInfo().getList();
                adapter.refresh(raceListBean);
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
        ButterKnife.unbind(this);
    }
}
