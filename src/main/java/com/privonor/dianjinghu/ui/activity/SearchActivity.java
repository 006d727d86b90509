/*
 * Runs a keyword search screen: the user types into a text field, and a search tap hides the
 * keyboard, records the keyword in a local history table, shows the three newest history entries
 * and posts the keyword to the search endpoint. The response is parsed into five categories that
 * feed one result list, with a no-data view when all of them are empty. A shared loading view
 * shows an animation while a request runs, and a no-network image that can be tapped to retry.
 * History rows come from the xUtils database through searchDb, and the field searchHistories is
 * both what the history adapter shows and what taps on history rows index into.
 */
package com.privonor.dianjinghu.ui.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.privonor.dianjinghu.adapter.SearchHistoryAdapter;
import com.privonor.dianjinghu.adapter.SearchItemAdapter;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.db.SearchHistory;
import com.privonor.dianjinghu.ui.view.ExpandableHeightListView;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class SearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;
    @Bind(R.id.edt_search)
    EditText edtSearch;
    @Bind(R.id.iv_search_search)
    ImageView ivSearchSearch;
    @Bind(R.id.layout_search_header)
    RelativeLayout layoutSearchHeader;
    @Bind(R.id.iv_search_no)
    ImageView ivSearchNo;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.lv_search_list)
    ExpandableHeightListView lvSearchList;
    @Bind(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_search_clear)
    TextView tvSearchClear;
    @Bind(R.id.layout_search_history)
    RelativeLayout layoutSearchHistory;
    @Bind(R.id.lv_search_result)
    PullToRefreshListView lvSearchResult;
    ///搜索结果
    private Map<String, List<Map<String, Object>>> mapList;
    ///搜索适配器
    private SearchItemAdapter searchItemAdapter;
    ///搜索历史
    private List<SearchHistory> searchHistories;
    ///搜索历史适配器
    private SearchHistoryAdapter historyAdapter;
    private View nodata;
    private TextView tv_nodata;
    private View loading;
    private ImageView ivLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both collections are created before the adapters below, so the adapters start with
        // empty, non-null data.
        searchHistories = new ArrayList<>();
        mapList = new HashMap<>();
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        nodata = findViewById(R.id.layout_nodata);
        nodata.setVisibility(View.GONE);
        tv_nodata = (TextView) nodata.findViewById(R.id.tv_nodata);
        tv_nodata.setText("");

        loading = findViewById(R.id.layout_loading);
        loading.setVisibility(View.GONE);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the shown drawable with the no_net resource by constant state, so a tap
                // does nothing while the spinner shows and retries only after a failure, and only
                // when the network is reported up.
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
                    if(getNetWorkStatus()){
                        // The loading drawable must be set before the cast below; anim is
                        // reassigned because the earlier AnimationDrawable was dropped when the
                        // no_net image replaced it.
                        ivLoading.setImageResource(R.drawable.loading);
                        loading.setVisibility(View.VISIBLE);
                        anim = (AnimationDrawable) ivLoading.getDrawable();
                        anim.start();
                        initSearchResult();
                    }
                }
            }
        });
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        // anim holds the animation of the loading drawable; it is only started once a search
        // begins.
        anim = (AnimationDrawable) ivLoading.getDrawable();

        historyAdapter = new SearchHistoryAdapter(activity, searchHistories);
        lvSearchList.setAdapter(historyAdapter);
        // Fills the history list before any search, so the screen opens with up to three past
        // keywords.
        searchDb();
        lvSearchList.setOnItemClickListener(this);
        // Only pull-down is enabled; it reruns the search for the current text, always asking for
        // the first page.
        lvSearchResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvSearchResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initSearchResult();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        // The adapter starts with the empty map and the current field text; results arrive later
        // through refresh.
        searchItemAdapter = new SearchItemAdapter(activity, mapList, edtSearch.getText().toString());
        lvSearchResult.setAdapter(searchItemAdapter);
        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key acts like a tap on the search icon; returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ivSearchSearch.performClick();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_search_back, R.id.iv_search_search, R.id.iv_delete, R.id.iv_search_no, R.id.tv_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_search:
                String history = edtSearch.getText().toString();
                // An empty field only shows a toast; nothing is stored or sent.
                if (!TextUtils.isEmpty(history)) {
                    // Puts the cursor after the last character, for example after a history row
                    // tap has set the text.
                    edtSearch.setSelection(history.length());
                    //收起键盘
                    downKeyboard();
                    //插入数据库，为防止重复，先查找数据库
                    searchDb(history);
                    //插入数据库
                    insertDb(history);
                    //从数据库查找数据
                    searchDb();
                    // Hides the history panel; the text watcher shows it again on the next edit.
                    layoutSearchHistory.setVisibility(View.GONE);
                    //加载数据
                    if(getNetWorkStatus()){
                        loading.setVisibility(View.VISIBLE);
                        anim.start();
                        initSearchResult();
                    } else {
                        // Offline, the no_net image replaces the spinner and stays shown, so a tap
                        // on it can start the search once the network is back.
                        ivLoading.setImageResource(R.mipmap.no_net);
                        anim.stop();
                        loading.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast(activity, "搜索内容不能为空");
                }
                break;
            case R.id.iv_delete:
                edtSearch.setText("");
                break;
            case R.id.tv_search_clear:
                // Removes every history row; the reload then finds none and empties the shown
                // list.
                deleteDb();
                searchDb();
                break;
        }
    }
    ///加载搜索结果
    private void initSearchResult() {
        initRequestParams(Urls.searchList);
        // The keyword is read from the field at send time, so a pull-down refresh searches
        // whatever text is there now.
        final String keyword = edtSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            params.addBodyParameter("keyword", keyword);
            params.addBodyParameter("page", "1");
            params.addBodyParameter("user_id", application.getUid());
            // The sign is Sign.strCode over baseSign, keyword and user id, sent alongside the
            // fixed page 1.
            sign = Sign.strCode(baseSign+keyword+""+application.getUid());
            params.addBodyParameter("sign", sign);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    mapList = JsonTo.getSearchResultData(result);
                    // The parsed map must hold all five keys news, video, tv, anchor and team; the
                    // no-data view shows only when every list is empty, so a single team hit keeps
                    // it hidden.
                    if (mapList.get("news").size() == 0
                            && mapList.get("video").size() == 0 && mapList.get("tv").size() == 0
                            && mapList.get("anchor").size() == 0 && mapList.get("team").size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                    }
                    // The adapter gets the new map together with the keyword that was sent, not
                    // the field's current text.
                    searchItemAdapter.refresh(mapList,keyword);
                    // Ends the pull-down indicator in case this request came from a refresh, then
                    // hides the loading view.
                    lvSearchResult.onRefreshComplete();
                    loading.setVisibility(View.GONE);
                    anim.stop();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // The no-network image is shown, so a tap retries.
                    ivLoading.setImageResource(R.mipmap.no_net);
                    anim.stop();
                    // On failure the loading view keeps whatever visibility it had.
                    lvSearchResult.onRefreshComplete();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            ToastUtil.showToast(activity, "搜索内容不能为空");
        }
    }

    ///收起键盘
    private void downKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    ///向数据库插入数据
    private void insertDb(String history) {
        SearchHistory searchHistory;
        try {
            searchHistory = new SearchHistory();
            searchHistory.setSearchContent(history);
            // The duplicate delete runs right before saving, so the saved row gets a new id and,
            // since history is read newest id first, moves to the top.
            searchDb(history);
            db.save(searchHistory);
        } catch (DbException e) {
            // A failed save is only printed; the search still goes ahead.
            e.printStackTrace();
        }
    }

    ///从数据库查数据
    private void searchDb() {
        try {
            // orderBy("id", true) sorts descending, so the query yields the three most recent
            // keywords; the count only tells whether any rows exist.
            if (db.selector(SearchHistory.class).orderBy("id", true).limit(3).count() == 0) {
                // With no rows the current list is emptied in place rather than replaced.
                searchHistories.clear();
            } else
                searchHistories = db.selector(SearchHistory.class).orderBy("id", true).limit(3).findAll();
            historyAdapter.refresh(searchHistories);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    ///从数据库查数据，数据匹配，避免重复
    private void searchDb(String edtinput) {
        try {
            // The LIKE pattern is the typed text itself with no wildcards added, so it matches
            // rows whose whole text equals it, ignoring ASCII case in SQLite.
            searchHistories = db.selector(SearchHistory.class).where("searchContent", "like", edtinput).findAll();
            if (searchHistories != null && searchHistories.size() > 0) {
                // Deletes those matches so each keyword is stored once: searching "abc" twice
                // leaves one "abc" row, now the newest.
                db.delete(SearchHistory.class, WhereBuilder.b("searchContent", "like", edtinput));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    ///删除数据库
    private void deleteDb() {
        try {
            // Deletes every SearchHistory row.
            db.delete(SearchHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change to the text, including clearing it with the delete icon, shows the history
        // panel again.
        layoutSearchHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps index searchHistories, which holds the rows shown because both come from the last
        // searchDb() load; the tap then runs the full search flow, moving that keyword to the top.
        edtSearch.setText(searchHistories.get(position).getSearchContent());
        ivSearchSearch.performClick();
    }

}
