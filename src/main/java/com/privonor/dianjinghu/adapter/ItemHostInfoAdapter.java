/*
 * Binds a list of name/value profile entries to ListView rows. getView reuses the recycled row
 * when one is passed in, finds the row's two text views through ViewHolder's tag cache, and fills
 * them from the entry at that position. refresh swaps in a new list reference and asks the view to
 * redraw. The list is held, not copied, so the caller's later changes to it appear on the next
 * redraw.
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
import com.privonor.dianjinghu.model.HostDetailInfoType;

import java.util.List;

/**
 * 主播资料: one row per profile entry, its name and its value.
 */
public class ItemHostInfoAdapter extends BaseAdapter {
    private Context context;
    private List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> info_list;

    public ItemHostInfoAdapter(Context context, List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> info_list) {
        this.context = context;
        this.info_list = info_list;
    }

    public void refresh(List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> info_list) {
        this.info_list = info_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no null check, so a list must be set before the adapter is attached;
        // SearchHistoryAdapter, by contrast, treats null as empty.
        return info_list.size();
    }

    @Override
    public Object getItem(int position) {
        return info_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row to it a second time.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_host_info, parent, false);
        }
        TextView tv_hostinfo_name = ViewHolder.get(convertView, R.id.tv_hostinfo_name);
        TextView tv_hostinfo_value = ViewHolder.get(convertView, R.id.tv_hostinfo_value);
        tv_hostinfo_name.setText(info_list.get(position).getName());
        tv_hostinfo_value.setText(info_list.get(position).getValue());
        return convertView;
    }
}
