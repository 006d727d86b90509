/*
 * Shows one anchor's videos in a list that can only be pulled up, loading further pages from the
 * host-detail endpoint and appending them to the list shown. newInstance supplies the first list
 * and the anchor id, and onCreate hands that same list to the adapter. onCreateView binds the
 * views and wires the pull-up gesture to initData. Each pull raises the page counter before the
 * request, and a failure lowers it again so that page is retried.
 */
package com.privonor.dianjinghu.ui.host;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemHostVideoFragmentAdapter;
import com.privonor.dianjinghu.baseclass.BaseScrollFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.model.HostDetailInfoType;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 类名称：HotVideoFragment
 * 类描述：主播详情热门视频
 */

public class HotVideoFragment extends BaseScrollFragment
{
    private View contentview;
    private int page = 1;
    private ListView hotVideoList;//listview子控件实例
    @Bind(R.id.pulllv_hotvideo_list)
    PullToRefreshListView pulllvHotvideoList;//下拉刷新listview控件实例
    private ItemHostVideoFragmentAdapter itemHostVideoFragmentAdapter;//item适配器
    private HostDetailInfoType hostDetailInfoType;//主播详情实体类
    private List<HostDetailInfoType.InfoBean.AnchorVideoBean> anchorList;//主播视频列表数据源
    private String id;//主播id

    //创建碎片，初始化数据源
    public static HotVideoFragment newInstance(List<HostDetailInfoType.InfoBean.AnchorVideoBean> anchorVideoBeanList,String anchor_id)
    {
        HotVideoFragment hotVideoFragment = new HotVideoFragment();
        // Both fields are set directly rather than through fragment arguments, and onCreate later
        // passes this very list to the adapter.
        hotVideoFragment.anchorList = anchorVideoBeanList;
        hotVideoFragment.id = anchor_id;
        return hotVideoFragment;
    }

    //初始化数据适配器
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        itemHostVideoFragmentAdapter = new ItemHostVideoFragmentAdapter(activity, anchorList);
    }

    //初始化视图
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentview = LayoutInflater.from(activity).inflate(R.layout.fragment_hotvideo, null);
        ButterKnife.bind(this, contentview);
        // The adapter goes on the inner ListView from getRefreshableView; getScrollableView
        // returns this same view, so it stays null until this line has run.
        hotVideoList = pulllvHotvideoList.getRefreshableView();
        hotVideoList.setAdapter(itemHostVideoFragmentAdapter);
        pulllvHotvideoList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//只允许上拉刷新
        pulllvHotvideoList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            //下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
            }

            //上拉
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // The counter is raised before the request, so with page at 1 the first pull asks
                // for page 2 and its items are appended after those passed to newInstance.
                page += 1;
                initData();
            }
        });
        return contentview;//返回当前碎片视图
    }

    //刷新列表方法
    public void refresh(List<HostDetailInfoType.InfoBean.AnchorVideoBean> anchorVideoBeanList)
    {
        anchorList = anchorVideoBeanList;
        // Replacing the field matters because later pages from initData are appended to whichever
        // list anchorList holds when the answer arrives.
        itemHostVideoFragmentAdapter.refresh(anchorList);
    }

    //数据初始化方法
    private void initData()
    {
        initRequestParams(Urls.hostDetailUrl);
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("anchor_id", id);
        params.addBodyParameter("page_size", Urls.page_size);
        // The signed text is baseSign, then the page, then the anchor id, joined with no
        // separator, so it reflects the already raised page.
        sign = Sign.strCode(baseSign + page + id + "");
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                hostDetailInfoType = gson.fromJson(result, HostDetailInfoType.class);
                // The field is read when the answer arrives, so the list is cleared only if the
                // counter is back at 1 at that moment.
                if (page == 1)
                {
                    anchorList.clear();
                }
                anchorList.addAll(hostDetailInfoType.getInfo().getAnchor_video());//添加数据
                itemHostVideoFragmentAdapter.refresh(anchorList);//通知adapter数据源更新
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // Undoing the raise means the next pull asks for the same page: page 2 fails, the
                // counter returns to 1, and the next pull requests 2 again.
                page -= 1;//失败的页下次重新加载
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {
                // ButterKnife.unbind in onDestroyView nulls this field, so an answer that arrives
                // after the view is gone skips ending the refresh.
                if (pulllvHotvideoList != null)
                {
                    pulllvHotvideoList.onRefreshComplete();
                }
            }
        });
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);//碎片视图销毁时，依赖注入解绑
    }

    //返回可滚动的控件（listview）
    @Override
    public View getScrollableView()
    {
        return hotVideoList;
    }
}
