/*
 * Shows recent search history in a full-width popup backed by an xUtils database. The constructor
 * binds the layout views, attaches an adapter over the caller's list, and immediately replaces
 * that list with the newest three stored records. Each database query writes its result into the
 * shared searchHistories field, and the clear button empties the table and reloads so the list
 * shows no rows. Database errors are printed and otherwise ignored.
 */
package com.privonor.dianjinghu.ui.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.SearchHistoryAdapter;
import com.privonor.dianjinghu.db.SearchHistory;
import com.privonor.dianjinghu.ui.view.ExpandableHeightListView;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class PopSearch extends PopupWindow {

    @Bind(R.id.tv_pophistory)
    TextView tvPophistory;
    @Bind(R.id.lv_popsearch_list)
    ExpandableHeightListView lvPopsearchList;
    @Bind(R.id.tv_popsearch_clear)
    TextView tvPopsearchClear;
    @Bind(R.id.layout_popsearch_history)
    RelativeLayout layoutPopsearchHistory;

    private List<SearchHistory> searchHistories;
    private View contentView;
    private Activity context;
    private DbManager db;
    private SearchHistoryAdapter historyAdapter;

    public PopSearch(Activity context,DbManager dbManager, List<SearchHistory> searchHistories) {
        this.context = context;
        this.searchHistories = searchHistories;
        this.db=dbManager;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pop_search, null);
        // Binding must run before setAdapter, since it is what fills lvPopsearchList; the adapter
        // must exist before searchDb, which refreshes it.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        historyAdapter = new SearchHistoryAdapter(context, searchHistories);
        lvPopsearchList.setAdapter(historyAdapter);
        searchDb();

    }



    @OnClick(R.id.tv_popsearch_clear)
    public void onClick() {
        // Reloading after the delete hands the adapter the now empty query result, which clears
        // the visible history.
        deleteDb();
        searchDb();
    }

    /**
     * @param history 存储数据
     */
    private void insertDb(String history){
        try {
            SearchHistory searchHistory=new SearchHistory();
            searchHistory.setSearchContent(history);
            // 先删除相同的旧记录再保存
            searchDb(history);
            db.save(searchHistory);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 从数据库中查询搜索历史
     */
    private void searchDb(){
        try {
            // Selects at most three rows ordered by id descending, so with ids 1 to 5 stored the
            // list becomes 5, 4, 3.
            searchHistories = db.selector(SearchHistory.class)
                    .orderBy("id", true)
                    .limit(3)
                    .findAll();
            // Every branch refreshes the adapter with whatever the query returned, null or empty
            // included.
            if (null!=searchHistories){
                if (searchHistories.size()>0){
                    historyAdapter.refresh(searchHistories);
                }else{
                    historyAdapter.refresh(searchHistories);
                }
            }else{
                historyAdapter.refresh(searchHistories);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库中查询指定搜索历史，存在则删除
     */
    private void searchDb(String edtinput){
        try {
            // The match uses like with the raw input and no added wildcards, and the result
            // overwrites the shared searchHistories field.
            searchHistories = db.selector(SearchHistory.class)
                    .where("searchContent", "like", edtinput)
                    .findAll();
            if (null!=searchHistories&&searchHistories.size()>0){
                db.delete(SearchHistory.class, WhereBuilder.b("searchContent", "like", edtinput));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空数据库
     */
    private void deleteDb(){
        try {
            db.delete(SearchHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
