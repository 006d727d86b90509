/*
 * Shows the news results for a keyword passed in the launching intent, page by page, and opens a
 * news detail screen on tap. Pull-down reloads from page 1 and pull-up asks for the next page;
 * each successful response has its news list appended to newsList, which is cleared first when
 * page is 1, and the adapter redraws from that list. The page field is state shared between the
 * refresh listeners and the request callback, and onError steps it back after a failed later page.
 * A loading view covers the list until the first response and shows a tappable no-network image
 * when the network is down.
 */
package com.privonor.dianjinghu.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.SearchItemDetailAdapter;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 搜索新闻显示
 */
public class SearchNewsActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    @Bind(R.id.tv_searchnews_title)
    TextView tvSearchnewsTitle;
    @Bind(R.id.layout_searchnews_header)
    RelativeLayout layoutSearchnewsHeader;
    @Bind(R.id.list_searchnews)
    PullToRefreshListView listSearchnews;
    private String keyword;
    private List<Map<String, Object>> newsList;
    private int page = 1;
    private Map<String, List<Map<String, Object>>> mapList;
    private SearchItemDetailAdapter newsAdapter;
    @Bind(R.id.iv_searchnews_back)
    ImageView ivSearchnewsBack;
    private View loading;
    private ImageView ivLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_news);
        ButterKnife.bind(this);
        loading = findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
                    if(getNetWorkStatus()){
                        initSearchResult();
                    }
                }
            }
        });
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        // The spinner starts right away because the first request is sent from onCreate.
        anim.start();
        listSearchnews.setMode(PullToRefreshBase.Mode.BOTH);
        listSearchnews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Offline, the pull is ended at once and page is left unchanged.
                if(getNetWorkStatus()){
                    page = 1;
                    initSearchResult();
                } else {
                    listSearchnews.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(getNetWorkStatus()){
                    // For example, after two pull-ups page is 3; if that request fails, onError
                    // sets it back to 2, so the next pull-up asks for 3 again.
                    page++;
                    initSearchResult();
                } else {
                    listSearchnews.onRefreshComplete();
                }
            }
        });
        // The keyword comes only from the intent and stays the same for the life of the screen.
        keyword = getIntent().getStringExtra("keyword");
        newsList = new ArrayList<Map<String, Object>>();
        mapList = new HashMap<String, List<Map<String, Object>>>();
        // The adapter is built with newsList and refreshed with it, and newsList is only ever
        // changed in place, never reassigned.
        newsAdapter = new SearchItemDetailAdapter(activity, newsList);
        if(getNetWorkStatus()){
            initSearchResult();
        } else {
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        listSearchnews.setAdapter(newsAdapter);
        listSearchnews.setOnItemClickListener(this);
    }

    @OnClick(R.id.iv_searchnews_back)
    public void onClick() {
        finish();
    }

    private void initSearchResult() {
        initRequestParams(Urls.searchList);
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("user_id", application.getUid());

        // Unlike the search screen, the sign here is the plain concatenation of baseSign, keyword,
        // user id and page, with no Sign call.
        sign = baseSign + keyword + application.getUid() + page;
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mapList = JsonTo.getSearchResultData(result);
                // Page 1, from onCreate or a pull-down, replaces the shown items; later pages are
                // appended to them.
                if (page == 1) {
                    newsList.clear();
                }
                // Only the news category of the parsed result is used on this screen.
                newsList.addAll(mapList.get("news"));
                newsAdapter.refresh(newsList);
                loading.setVisibility(View.GONE);
                anim.stop();

                listSearchnews.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The no-network image is shown, so a tap retries; a failed next page is asked
                // for again.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
                listSearchnews.onRefreshComplete();
                if (page > 1) {
                    page--;
                }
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        // Item positions run one ahead of newsList, so position - 1 is read; each item must hold
        // title, comment_num, url, id and cover, since each is turned into a string for the detail
        // screen.
        bundle.putString("title", newsList.get(position - 1).get("title").toString());
        bundle.putString("comment_num", newsList.get(position - 1).get("comment_num").toString());
        bundle.putString("url", newsList.get(position - 1).get("url").toString());
        bundle.putString("id", newsList.get(position - 1).get("id").toString());
        bundle.putString("cover", newsList.get(position - 1).get("cover").toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
