/*
 * Binds news search results into rows showing title, summary, comment count and a yy-MM-dd date,
 * one row per map in a list that refresh replaces wholesale.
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
import com.privonor.dianjinghu.compment.DateUtils;

import java.util.List;
import java.util.Map;

/**
 * 搜索界面新闻Item
 */

public class SearchItemDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows to draw. Each map needs non-null "title", "content", "comment_num" and "update_time",
     * since getView calls toString on all four.
     */
    private List<Map<String, Object>> infoList;

    public SearchItemDetailAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.infoList = list;
    }

    /**
     * Keeps the given list by reference rather than copying it. SearchItemAdapter passes a two-row
     * subList view here.
     */
    public void refresh(List<Map<String, Object>> list) {
        this.infoList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchitemdetail_adapter, parent, false);
        }
        TextView tv_searchdetail_title = ViewHolder.get(convertView, R.id.tv_searchdetail_title);
        TextView tv_searchdetail_des = ViewHolder.get(convertView, R.id.tv_searchdetail_des);
        TextView tv_searchdetail_time = ViewHolder.get(convertView, R.id.tv_searchdetail_time);
        TextView tv_searchdetail_comment = ViewHolder.get(convertView, R.id.tv_searchdetail_comment);
        tv_searchdetail_title.setText(infoList.get(position).get("title").toString());
        tv_searchdetail_des.setText(infoList.get(position).get("content").toString());
        // Appends the "条评论" suffix to the raw count, so "12" becomes "12条评论".
        tv_searchdetail_comment.setText(infoList.get(position).get("comment_num").toString() + "条评论");
        // update_time is parsed as seconds and multiplied by 1000 to get milliseconds before
        // formatting; for example, 1500000000 becomes 1500000000000. A non-numeric value throws
        // NumberFormatException.
        tv_searchdetail_time.setText(DateUtils.getHourToString(Long.parseLong(infoList.get(position).get("update_time").toString()) * 1000, "yy-MM-dd"));
        return convertView;
    }
}
