/*
 * RecyclerView adapter for the host detail list. Its size is info_list.size(), and
 * onCreateViewHolder inflates item_host_detail_adapter and stores the game icon view in the
 * holder. onBindViewHolder sets nothing, so every row shows its layout as inflated. refresh swaps
 * the list and redraws all rows.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.ui.view.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 主播详情主播adapter
 */
public class ItemHostDetailAdapter extends RecyclerView.Adapter {
    private List<Map<String, Object>> info_list;
    private Context context;

    public ItemHostDetailAdapter(Context context, List<Map<String, Object>> info_list) {
        this.context = context;
        this.info_list = info_list;
    }

    public void refresh(List<Map<String, Object>> info_list) {
        this.info_list = info_list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false keeps its layout params; the RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_host_detail_adapter, parent, false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(view);
        // The icon is looked up once, when the holder is created, and reused for every position
        // bound to that holder.
        viewHolder.iv_hostdetail_gameicon = (CircleImageView) view.findViewById(R.id.iv_hostdetail_gameicon);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        //设置RecyclerView 条目的数量
        return info_list.size();
    }

    /**
     * Static, so a holder holds no reference to the adapter.
     */
    public static class RecycleViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_hostdetail_gameicon;// 游戏icon

        public RecycleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
