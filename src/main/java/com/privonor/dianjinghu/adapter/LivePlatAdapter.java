/*
 * Backs a grid of live-stream platforms with a single highlighted cell at clickPosition.
 * clickPosition starts at 0, so the first cell is highlighted by default. refresh replaces the
 * list, onSelected moves the highlight, and both redraw the grid through notifyDataSetChanged.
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
import com.privonor.dianjinghu.model.VideoTypes;

import java.util.List;

/**
 * 直播页面的平台适配器 (GridView)
 */
public class LivePlatAdapter extends BaseAdapter {

    private Context context;
    private List<VideoTypes.InfoBean.PlatListBean> infoList;
    /**
     * Not reset by refresh, so a selection made on an old list carries over by index to a new one.
     */
    private int clickPosition;

    public LivePlatAdapter(Context context, List<VideoTypes.InfoBean.PlatListBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    /**
     * The list is replaced but clickPosition is kept. If the new list has clickPosition or fewer
     * entries, no cell is highlighted.
     */
    public void refresh(List<VideoTypes.InfoBean.PlatListBean> infoList) {
        this.infoList = infoList;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the tapped index and redraws, so the previously highlighted cell is repainted plain
     * on the same pass.
     */
    public void onSelected(int position) {
        this.clickPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public VideoTypes.InfoBean.PlatListBean getItem(int i) {
        return infoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mygridview_item, parent, false);
        }
        TextView item_text = ViewHolder.get(convertView, R.id.text_item);
        item_text.setText(infoList.get(i).getName());
        // Both branches set the colour and background, so a recycled cell never keeps the
        // highlight of the cell it last showed.
        if (clickPosition == i) {
            item_text.setTextColor(context.getResources().getColor(R.color.base_color));
            item_text.setBackgroundResource(R.drawable.tv_item_shape);
        } else {
            item_text.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color));
            item_text.setBackgroundResource(R.drawable.subscribe_item_bg);
        }
        return convertView;
    }
}
