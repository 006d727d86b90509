/*
 * Shows host names in grid cells and highlights one chosen position. selected records that
 * position and redraws, and getView styles only the matching cell with base_color and
 * tv_item_shape. refresh swaps in a new list without resetting the chosen position.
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
import com.privonor.dianjinghu.model.HostListInfoTypes;

import java.util.LinkedList;

/**
 * 主播 adapter
 */
public class HostInfoAdapter extends BaseAdapter {
    private Context context;
    private LinkedList<HostListInfoTypes.InfoBean.ListBean> infoList;
    /**
     * Defaults to 0, so the first cell is highlighted before any call to selected.
     */
    private int clickPosition;

    public HostInfoAdapter(Context context, LinkedList<HostListInfoTypes.InfoBean.ListBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    public void refresh(LinkedList<HostListInfoTypes.InfoBean.ListBean> infoList) {
        this.infoList = infoList;
        notifyDataSetChanged();
    }

    public void selected(int position) {
        clickPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The list must be non-null; unlike DragAdapter, there is no null check here.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mygridview_item, parent, false);
        }
        TextView item_text = ViewHolder.get(convertView, R.id.text_item);
        item_text.setText(infoList.get(position).getName());

        // Both branches set the colour and background, because a recycled convertView keeps the
        // style of the row it last showed.
        if (clickPosition == position) {
            item_text.setTextColor(context.getResources().getColor(R.color.base_color));
            item_text.setBackgroundResource(R.drawable.tv_item_shape);
        } else {
            item_text.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color));
            item_text.setBackgroundResource(R.drawable.subscribe_item_bg);
        }

        return convertView;
    }
}
