/*
 * Shows one team's BP list under a fixed header row. newInstance stores the team id in the
 * arguments, and onCreate reads it and builds an adapter over an empty list. onCreateView adds the
 * header, attaches the adapter and sends one signed POST; the list parsed from the reply is handed
 * to the adapter. The list is also returned to the base class as the scrollable view.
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
import com.privonor.dianjinghu.adapter.ItemTeamBPAdapter;
import com.privonor.dianjinghu.baseclass.BaseScrollFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.model.TeamBPInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class TeamDetailBPFragment extends BaseScrollFragment {

    private View contentView;
    private View viewHeader;
    @Bind(R.id.lv_item_teamdetail)
    ListView lvItemTeamdetail;
    private ItemTeamBPAdapter adapter;
    private List<TeamBPInfoTypes.InfoBean.ListBean> bp_infoList;
    private TeamBPInfoTypes teamBPInfoTypes;
    /**
     * The team id, kept in the arguments by newInstance, so each page and a restored page ask for
     * their own team.
     */
    private String tid;

    /**
     * Use this instead of the constructor, because onCreate reads tid from the arguments this
     * sets.
     */
    public static TeamDetailBPFragment newInstance(String id) {
        TeamDetailBPFragment teamDetailBPFragment = new TeamDetailBPFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", id);
        teamDetailBPFragment.setArguments(bundle);
        return teamDetailBPFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tid = getArguments().getString("tid");
        bp_infoList = new ArrayList<>();
        adapter = new ItemTeamBPAdapter(activity, bp_infoList);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_teamdetail_fragment, null);
        viewHeader = LayoutInflater.from(activity).inflate(R.layout.bp_header, null);
        ButterKnife.bind(this, contentView);
        // The header is added before setAdapter, because older ListView versions require header
        // views to be added first.
        lvItemTeamdetail.addHeaderView(viewHeader);
        lvItemTeamdetail.setAdapter(adapter);
        // Runs each time the view is created, so a page whose view was destroyed requests its data
        // again.
        initData();
        return contentView;
    }

    private void initData() {
        initRequestParams(Urls.teamBPUrl);
        params.addBodyParameter("id", tid);
        // The signed text is baseSign followed by the team id, so id "12" signs baseSign + "12".
        sign = Sign.strCode(baseSign + tid);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                teamBPInfoTypes = gson.fromJson(result, TeamBPInfoTypes.class);
                bp_infoList = teamBPInfoTypes.getInfo().getList();
                adapter.refresh(bp_infoList);
            }

            // Failures do nothing, so the list keeps what it showed, which is nothing after a
            // failed first load.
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
        // Returns null after onDestroyView, because unbind clears this field.
        return lvItemTeamdetail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
