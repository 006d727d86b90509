/*
 * Binds saved searches to ListView rows, one text view per row, using the same recycling and
 * ViewHolder lookup as the profile list adapter. getCount treats a null list as empty. The adapter
 * can therefore be created before the history has been loaded, and refresh(null) clears every row.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.ViewHolder;
import com.privonor.dianjinghu.db.SearchHistory;

import java.util.List;

/**
 * 搜索历史: one row per saved search, in the list's order.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<SearchHistory> histories;

    public SearchHistoryAdapter(Context context, List<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
    }

    public void refresh(List<SearchHistory> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return histories == null ? 0 : histories.size();
    }

    @Override
    public Object getItem(int position) {
        // ListView asks only for positions below getCount, so a null list leads to no calls here.
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_history, parent, false);
        }
        TextView tv_history_content = ViewHolder.get(convertView, R.id.tv_history_content);
        tv_history_content.setText(histories.get(position).getSearchContent());
        return convertView;
    }
}
