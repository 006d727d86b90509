/*
 * Loads one page of teams. The int type argument is sent as cate_id and py as py, both signed, in
 * a POST whose JSON is parsed into TeamListInfoTypes and handed to the list adapter. A loading
 * overlay with a frame animation shows progress, or shows the no-network image when there is no
 * connection or a request fails. Views are bound in onCreateView and unbound in onDestroyView, and
 * that decides whether late responses may touch the screen.
 */
package com.privonor.dianjinghu.ui.Team;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemTeamContentFragmentAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.TeamRefreshEvent;
import com.privonor.dianjinghu.model.TeamListInfoTypes;
import com.privonor.dianjinghu.ui.activity.TeamDetailActivity;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 战队列表
 */
public class TeamContentFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Team list for one category ("type"), filtered by "py". Pull-to-refresh, TeamRefreshEvent and
     * tap-to-retry all reload it through initData.
     */
    private View contentview;
    /**
     * At first this is the list shared with the adapter; each response then replaces it.
     * onItemClick indexes the list last handed to the adapter.
     */
    private List<TeamListInfoTypes.InfoBean.ListBean> infoList;
    private TeamListInfoTypes teamListInfo;
    private View loading;
    private ItemTeamContentFragmentAdapter itemTeamContentFragmentAdapter;
    /**
     * Starts as the py argument and is replaced by each TeamRefreshEvent, so later pulls keep the
     * last value received.
     */
    private String py;
    @Bind(R.id.pulllv_item_team_fragment)
    PullToRefreshListView pulllvItemTeamFragment;
    /**
     * Read once from the arguments and sent as cate_id on every request; unlike py, it never
     * changes.
     */
    private int type;
    private ImageView ivLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentview = LayoutInflater.from(getActivity()).inflate(R.layout.item_team_fragment, null);
        ButterKnife.bind(this, contentview);
        // Must be registered for onEventMainThread to receive TeamRefreshEvent on the UI thread;
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        loading = contentview.findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(this);
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();
        // The creator must set arguments; a missing type key reads as 0 and a missing py key reads
        // as null.
        type = getArguments().getInt("type");
        py = getArguments().getString("py");
        itemTeamContentFragmentAdapter = new ItemTeamContentFragmentAdapter(activity, infoList);
        pulllvItemTeamFragment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                initData();
            }
        });
        pulllvItemTeamFragment.setAdapter(itemTeamContentFragmentAdapter);
        pulllvItemTeamFragment.setOnItemClickListener(this);
        // Without a network no request is sent, and the overlay keeps the no-network image, which
        // onClick treats as the cue to retry.
        if (getNetWorkStatus()) {
            initData();
        } else {
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        return contentview;
    }

    public void onEventMainThread(TeamRefreshEvent event) {
        py = event.getPy();
        // Ends any pull still in progress, then shows the refreshing header while the list reloads
        // with the new py.
        pulllvItemTeamFragment.onRefreshComplete();
        pulllvItemTeamFragment.setRefreshing(true);
        initData();
    }

    /**
     * The signed text is baseSign, then type, then py. For example, type 3 with py "a" signs
     * baseSign + "3a", and a null py is written into it as "null".
     */
    private void initData() {
        initRequestParams(Urls.teamListUrl);
        params.addBodyParameter("cate_id", type + "");
        params.addBodyParameter("py", py);
        sign = Sign.strCode(baseSign + type + "" + py);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (pulllvItemTeamFragment == null) {
                    return; // the view was destroyed before the answer came
                }
                // infoList is replaced by the new list instead of being extended.
                teamListInfo = gson.fromJson(result, TeamListInfoTypes.class);
                infoList = teamListInfo.getInfo().getList();
                itemTeamContentFragmentAdapter.refresh(infoList);
                pulllvItemTeamFragment.onRefreshComplete();
                // The overlay is hidden and the animation stopped only here, so a failed first
                // load leaves the overlay showing.
                loading.setVisibility(View.GONE);
                anim.stop();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (pulllvItemTeamFragment == null) {
                    return;
                }
                // The no-network image is shown, so a tap retries a first load that failed.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
                pulllvItemTeamFragment.onRefreshComplete();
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
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets pulllvItemTeamFragment to null, and the response callbacks check that before
        // they use any view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, TeamDetailActivity.class);
        // Uses position - 1 because the pull-to-refresh list counts its header as row 0: a tap on
        // the first team arrives as 1 and reads index 0.
        intent.putExtra("id", infoList.get(position - 1).getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // retry loading only while the no-network image is shown
        if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
            if (getNetWorkStatus()) {
                // setImageResource replaces the drawable, so anim must be read again from the new
                // image before start; the old reference points to the earlier animation.
                ivLoading.setImageResource(R.drawable.loading);
                loading.setVisibility(View.VISIBLE);
                anim = (AnimationDrawable) ivLoading.getDrawable();
                anim.start();
                initData();
            }
        }

    }


}
