/*
 * Shows a grid of live or video news that pulls down to reload page 1 or up to load the next page,
 * and opens a detail screen for a tapped item. onCreate reads the category, platform and list type
 * from arguments and subscribes to EventBus, so a LiveItemRefreshEvent can change those filters
 * and reload page 1. onCreateView starts a loading animation and either makes the first request
 * or, with no network, shows an image that a tap retries. Every load goes through initData, whose
 * callbacks fill the shared item list or step the page back.
 */
package com.privonor.dianjinghu.ui.live;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemLiveContentFragmentAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.LiveItemRefreshEvent;
import com.privonor.dianjinghu.model.VideoNews;
import com.privonor.dianjinghu.ui.activity.VideoDetailActivity;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 描述：视频、电视界面的碎片
 */

public class LiveContentFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private View loading;
    private ImageView ivLoading;
    private int page = 1;
    private View contentview;
    @Bind(R.id.pullgv_livecontent)
    PullToRefreshGridView pullgvLivecontent;
    private ItemLiveContentFragmentAdapter itemLiveContentFragmentAdapter;
    private List<VideoNews.InfoBean.ListBean> info_list;
    private String category_id, platform_id, type;
    private View nodata;
    private TextView tv_nodata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info_list = new ArrayList<>();
        // getArguments must be set before onCreate; the list type comes from the "position" key
        // here, while refresh later reads it from a "type" key.
        category_id = getArguments().getString("cate_id");
        platform_id = getArguments().getString("plat_id");
        type = getArguments().getString("position");
        // Registering here and unregistering only in onDestroy means events can arrive while no
        // view exists; initData's callbacks then return early.
        itemLiveContentFragmentAdapter = new ItemLiveContentFragmentAdapter(getActivity(), info_list, type);
        //订阅EventBus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_live_item, null);
        ButterKnife.bind(this, contentview);
        //实例化没有更多数据控制
        nodata = contentview.findViewById(R.id.layout_nodata);
        nodata.setVisibility(View.GONE);
        tv_nodata = (TextView) nodata.findViewById(R.id.tv_nodata);
        tv_nodata.setText("");
        //实例化加载控制
        loading = contentview.findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(this);
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        // The cast holds only while the image is the loading animation; onClick repeats it after
        // setting that drawable back.
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();
        // With BOTH, pulling down reloads page 1 and replaces the items, while pulling up asks for
        // the next page and appends it.
        pullgvLivecontent.setMode(PullToRefreshBase.Mode.BOTH);
        pullgvLivecontent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                page += 1;
                initData(page);
            }
        });
        pullgvLivecontent.setAdapter(itemLiveContentFragmentAdapter);
        pullgvLivecontent.setOnItemClickListener(this);
        if (getNetWorkStatus()) {
            initData(page);
        } else {
            // The animation stops and the no-network image stays on screen; onClick recognises
            // that image and retries.
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        return contentview;
    }

    //刷新列表方法
    public void refresh(Map<String, Object> selectedMap) {
        category_id = (String) selectedMap.get("cate_id");
        platform_id = (String) selectedMap.get("plat_id");
        type = (String) selectedMap.get("type");
        // Resetting to 1 makes onSuccess clear the old items, which belong to the previous
        // filters.
        page = 1;
        initData(page);
    }

    /**
     * 收到分发的对象
     */
    public void onEventMainThread(LiveItemRefreshEvent event) {
        refresh(event.getSelectedMap());
    }

    //数据初始化方法
    private void initData(final int page) {
        if (type.equals("live")) {
            initRequestParams(Urls.tvNewsUrl);
        } else if (type.equals("video")) {
            initRequestParams(Urls.videoNewsUrl);
        }
        params.addBodyParameter("category_id", category_id);
        params.addBodyParameter("platform_id", platform_id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("page_size", Urls.page_size);
        // The signed text joins baseSign, category, platform, page and page size with no
        // separator, in that order.
        sign = Sign.strCode(baseSign + category_id + platform_id + page + Urls.page_size);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (pullgvLivecontent == null) {
                    return; // the view was destroyed before the answer came
                }
                loading.setVisibility(View.GONE);
                anim.stop();
                // The status is turned to text and parsed as an int; only 200 loads items, and
                // anything else shows the no-data view and steps the page back.
                if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                    VideoNews videoNews = gson.fromJson(result, VideoNews.class);
                    // Page 1 comes from a pull-down, a filter change or the first load, so the old
                    // items are replaced rather than appended.
                    if (page == 1)
                        info_list.clear();
                    info_list.addAll(videoNews.getInfo().getList());
                    itemLiveContentFragmentAdapter.refresh(info_list, type);
                    pullgvLivecontent.onRefreshComplete();
                } else {
                    nodata.setVisibility(View.VISIBLE);
                    pullgvLivecontent.onRefreshComplete();
                    // Example: a failed page 3 sets the field to 2, so the next pull-up asks for 3
                    // again; a failed page 1 stays at 1 because of Math.max.
                    LiveContentFragment.this.page = Math.max(1, page - 1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (pullgvLivecontent == null) {
                    return;
                }
                // The no-network image is shown, so a tap retries a first load that failed.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
                pullgvLivecontent.onRefreshComplete();
                LiveContentFragment.this.page = Math.max(1, page - 1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls pullgvLivecontent, which is what the request callbacks test before
        // touching any view.
        ButterKnife.unbind(this);//依赖注入解绑
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The tapped item's title, URL, id and cover, plus the current list type, go to
        // VideoDetailActivity as extras.
        bundle.putString("title", itemLiveContentFragmentAdapter.getItem(position).getTitle());
        bundle.putString("url", itemLiveContentFragmentAdapter.getItem(position).getUrl());
        bundle.putString("id", itemLiveContentFragmentAdapter.getItem(position).getId());
        bundle.putString("cover", itemLiveContentFragmentAdapter.getItem(position).getCover());
        bundle.putString("type", type);
        intent.putExtras(bundle);
        intent.setClass(activity, VideoDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The image counts as the no-network picture only when its current drawable shares that
        // resource's constant state, so a tap during the loading animation does nothing.
        if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
            if (getNetWorkStatus()) {
                ivLoading.setImageResource(R.drawable.loading);
                loading.setVisibility(View.VISIBLE);
                anim = (AnimationDrawable) ivLoading.getDrawable();
                anim.start();
                // Retries the current page, which is 1 after a failed first load.
                initData(page);
            }
        }
    }
}
