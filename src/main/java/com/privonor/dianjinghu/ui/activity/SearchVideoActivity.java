/*
 * Shows paged search results for a keyword in a pull-to-refresh list, taking the "video" category
 * of the server response, and opens a detail screen for a tapped row. onCreate wires the loading
 * view, the pull handlers and the adapter before requesting data through initSearchResult. Each
 * request posts keyword, page, user id and sign, and its callback replaces videoList on page 1 or
 * appends to it otherwise. Pull handlers change page before a request, and onError lowers it after
 * a failed later page.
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
import com.privonor.dianjinghu.adapter.SearchItemDetailVideoAdapter;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.x;

public class SearchVideoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.iv_searchvideo_back)
    ImageView ivSearchvideoBack;
    @Bind(R.id.tv_searchvideo_title)
    TextView tvSearchvideoTitle;
    @Bind(R.id.layout_searchvideo_header)
    RelativeLayout layoutSearchvideoHeader;
    @Bind(R.id.list_searchvideo)
    PullToRefreshListView listSearchvideo;

    /**
     * Latest parsed response, keyed by category name; this screen reads the "video" entry.
     */
    private Map<String, List<Map<String, Object>>> mapList;
    private List<Map<String, Object>> videoList;

    private SearchItemDetailVideoAdapter videoAdapter;
    private String keyword;
    /**
     * One-based number of the page last requested; at 1 the list is replaced rather than extended.
     */
    private int page = 1;
    private View loading;
    private ImageView ivLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);
        ButterKnife.bind(this);
        loading = findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        // Taps retry only while the no-network image is shown, detected by comparing drawable
        // constant states, and only when a network is available. A retry reuses the current page
        // value.
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ivLoading.getDrawable()
                        .getCurrent()
                        .getConstantState()
                        .equals(getResources().getDrawable(R.mipmap.no_net)
                                .getConstantState())) {
                    if(getNetWorkStatus()) {
                        initSearchResult();
                    }
                }
            }
        });

        // The loading drawable must be set before the cast below, because getDrawable then has to
        // return the animation.
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();

        // BOTH enables both handlers below: pull-down reloads from page 1 and pull-up fetches the
        // next page.
        listSearchvideo.setMode(PullToRefreshBase.Mode.BOTH);

        listSearchvideo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (getNetWorkStatus()) {
                    page = 1;
                    initSearchResult();
                } else {
                    listSearchvideo.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (getNetWorkStatus()) {
                    // For example, going from page 2 to page 3; if page 3 fails, onError returns
                    // page to 2 so the next pull asks for 3 again.
                    page++;
                    initSearchResult();
                } else {
                    listSearchvideo.onRefreshComplete();
                }
            }
        });
        // The keyword comes from the "keyword" extra of the launching intent and goes unchanged
        // into every request and its sign.
        keyword = getIntent().getStringExtra("keyword");
        videoList = new ArrayList<>();
        mapList = new HashMap<>();
        // The adapter is built on the same list that onSuccess clears and fills before calling
        // refresh.
        videoAdapter = new SearchItemDetailVideoAdapter(activity, videoList);
        if(getNetWorkStatus()) {
            initSearchResult();
        }else {
            // When offline at start, the no-network image replaces the animation, so a tap on it
            // can retry once a connection exists.
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        initSearchResult();
        listSearchvideo.setAdapter(videoAdapter);
        listSearchvideo.setOnItemClickListener(this);
    }

    private void initSearchResult() {
        initRequestParams(Urls.searchList);
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("user_id", application.getUid());
        // The sign joins baseSign, keyword, user id and page in that order. With keyword "lol",
        // user id "42" and page 1, it is baseSign followed by "lol421".
        sign = baseSign + keyword + application.getUid() + page;
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mapList = JsonTo.getSearchResultData(result);
                // Page 1 discards earlier rows, so a pull-down shows fresh results; any later page
                // is appended below them.
                if (page == 1) {
                    videoList.clear();
                }
                videoList.addAll(mapList.get("video"));
                videoAdapter.refresh(videoList);
                // Hides the loading overlay once a response has been parsed into the list.
                loading.setVisibility(View.GONE);
                anim.stop();
                listSearchvideo.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The no-network image is shown, so a tap retries; a failed next page is asked
                // for again.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
                listSearchvideo.onRefreshComplete();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.iv_searchvideo_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        // the pull-to-refresh header occupies position 0
        bundle.putString("title",videoList.get(position - 1).get("title").toString());
        bundle.putString("url",videoList.get(position - 1).get("url").toString());
        bundle.putString("id",videoList.get(position - 1).get("id").toString());
        // This type value differs from the "live" sent by the TV search screen, so
        // VideoDetailActivity receives which screen the item came from.
        bundle.putString("type","视频");
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
