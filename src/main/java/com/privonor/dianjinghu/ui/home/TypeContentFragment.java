/*
 * Shows one category's news in a pull-to-refresh list. The category id comes from the fragment
 * arguments, each page is posted with a signed body, and successful replies fill the shared row
 * list that the adapter draws. Pulling down reloads page 1, pulling up asks for the next page, and
 * a refresh event from the bus forces a page 1 reload. While the first load runs, a looping
 * animation shows; a failure swaps it for a no-network image, and tapping that image retries.
 * Tapping a row opens the detail activity with that row's fields.
 */
package com.privonor.dianjinghu.ui.home;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemHomeFragmentAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.HomeItemRefreshEvent;
import com.privonor.dianjinghu.eventbus.NewsItemRefreshEvent;
import com.privonor.dianjinghu.model.HomeNews;
import com.privonor.dianjinghu.ui.activity.NewsDetailActivity;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 统一处理首页列表各个分类的碎片
 */
public class TypeContentFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * 新闻列表数据
     */
    private List<HomeNews.InfoBean.ListBean> info_list;
    /**
     * Last page asked for, starting at 1. Pull-up raises it before the request, and a failed or
     * non-200 reply lowers it again, never below 1.
     */
    private int page = 1;
    private String cate_id;

    private View nodata;
    private TextView tv_nodata;
    private ImageView ivLoading;
    private View loading;
    private ListView lv_item_home;

    /**
     * 文章列表适配器
     */
    private ItemHomeFragmentAdapter itemHomeFragmentAdapter;

    private View view;
    @Bind(R.id.pulllv_item_home_fragment)
    PullToRefreshListView pulllvItemHomeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info_list = new ArrayList<>();
        // The arguments must be set before creation, because they are read here without a null
        // check.
        cate_id = getArguments().getString("cate_id");
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // destroyed and the bound field is null.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_fragment, null);
        ButterKnife.bind(this, view);
        nodata = view.findViewById(R.id.layout_nodata);
        // Stays hidden until a reply comes back with a status other than 200.
        nodata.setVisibility(View.GONE);
        tv_nodata = (TextView) nodata.findViewById(R.id.tv_nodata);
        tv_nodata.setText("暂无该游戏分类数据...");

        loading = view.findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(this);
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        // The cast needs the drawable just set to be an AnimationDrawable. Replies and errors stop
        // this same instance.
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();

        // BOTH turns on pull-down and pull-up, which map to the two listener methods below.
        pulllvItemHomeFragment.setMode(PullToRefreshBase.Mode.BOTH);
        pulllvItemHomeFragment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initData(cate_id, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request. The reply callbacks step it back if this page fails.
                page++;
                initData(cate_id, page);
            }
        });
        lv_item_home = pulllvItemHomeFragment.getRefreshableView();
        lv_item_home.setDivider(new ColorDrawable(getResources().getColor(R.color.list_line_color)));
        lv_item_home.setDividerHeight(1);
        // The adapter gets the same list object that the reply handler clears and appends to.
        itemHomeFragmentAdapter = new ItemHomeFragmentAdapter(getActivity(), info_list);
        lv_item_home.setAdapter(itemHomeFragmentAdapter);
        lv_item_home.setOnItemClickListener(this);
        // With no network no request is sent. The no-network image is shown instead, so a tap goes
        // through onClick to retry.
        if (getNetWorkStatus()) {
            initData(cate_id, 1);
        } else {
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Closes any refresh still shown, then shows a new one and loads page 1 again. A page whose
     * view is destroyed reloads when it is shown again.
     */
    public void onEventMainThread(HomeItemRefreshEvent event) {
        if (pulllvItemHomeFragment == null) {
            return;
        }
        pulllvItemHomeFragment.onRefreshComplete();
        pulllvItemHomeFragment.setRefreshing(true);
        page = 1;
        initData(cate_id, page);
    }

    public void onEventMainThread(NewsItemRefreshEvent event) {
        itemHomeFragmentAdapter.updataView(1, lv_item_home, event.getNum());
    }

    /**
     * The page parameter shadows the field, so each reply is judged by the page it asked for, even
     * if the field has changed since.
     */
    private void initData(String cate_id, final int page) {
        initRequestParams(Urls.homeNewsUrl);
        params.addBodyParameter("cate_id", cate_id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("page_size", Urls.page_size);
        // Hashes the values in body order. With cate_id "3", page 2 and page_size "10", the hashed
        // text is baseSign followed by "3210".
        sign = Sign.strCode(baseSign + cate_id + page + Urls.page_size);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return true;
            }

            @Override
            public void onSuccess(String result) {
                if (pulllvItemHomeFragment == null) {
                    return; // the view was destroyed before the answer came
                }
                loading.setVisibility(View.GONE);
                anim.stop();
                // Only status 200 fills the list; any other status shows the no-data view, leaves
                // current rows as they are and steps the page back.
                if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                    HomeNews homeNews = gson.fromJson(result, HomeNews.class);
                    // Page 1 replaces the rows; any later page appends. For example, page 2's rows
                    // follow page 1's.
                    if (page == 1) {
                        info_list.clear();
                    }
                    info_list.addAll(homeNews.getInfo().getList());
                    itemHomeFragmentAdapter.refresh(info_list);
                    pulllvItemHomeFragment.onRefreshComplete();
                } else {
                    nodata.setVisibility(View.VISIBLE);
                    pulllvItemHomeFragment.onRefreshComplete();
                    // For example, a failed page 3 sets the field back to 2, so the next pull-up
                    // asks for 3 again. A failed page 1 stays at 1.
                    TypeContentFragment.this.page = Math.max(1, page - 1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (pulllvItemHomeFragment == null) {
                    return;
                }
                // The no-network image is shown, so a tap retries a first load that failed.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
                pulllvItemHomeFragment.onRefreshComplete();
                TypeContentFragment.this.page = Math.max(1, page - 1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 将碎片布局视图销毁，释放绑定的资源
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the list field, which the callbacks and the refresh handler check before
        // touching views.
        ButterKnife.unbind(this);
    }

    /**
     * 将碎片销毁，注销绑定的eventbus事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Positions count a header row before the adapter's rows. Tapping the first article gives
        // position 1, which is item 0.
        bundle.putString("title", itemHomeFragmentAdapter.getItem(position - 1).getTitle());
        bundle.putString("source_from", itemHomeFragmentAdapter.getItem(position - 1).getSource_from());
        bundle.putString("comment_num", itemHomeFragmentAdapter.getItem(position - 1).getComment_num());
        bundle.putString("url", itemHomeFragmentAdapter.getItem(position - 1).getUrl());
        bundle.putString("id", itemHomeFragmentAdapter.getItem(position - 1).getId());
        bundle.putString("cover", itemHomeFragmentAdapter.getItem(position - 1).getCover());
        intent.putExtras(bundle);
        intent.setClass(activity, NewsDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A tap only does something while the no-network image shows. That is checked by comparing
        // drawable constant states. During loading, the current animation frame's state does not
        // match.
        Drawable.ConstantState loadState = ivLoading.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState netState = getResources().getDrawable(R.mipmap.no_net).getConstantState();
        if (loadState.equals(netState)) {
            if (getNetWorkStatus()) {
                ivLoading.setImageResource(R.drawable.loading);
                loading.setVisibility(View.VISIBLE);
                // Read again because setImageResource made a new drawable, so the old anim points
                // to the previous one.
                anim = (AnimationDrawable) ivLoading.getDrawable();
                anim.start();
                initData(cate_id, 1);
            }
        }
    }
}
