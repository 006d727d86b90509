/*
 * Backs a grid of live-stream game categories and highlights one cell. Two positions are tracked:
 * showPosition, set by refresh together with a new list, and clickPosition, set by onSelected.
 * fromShow records which of the two calls came last, and getView highlights only the position that
 * call set. Each call redraws the grid through notifyDataSetChanged.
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
 * 直播页面的游戏分类适配器（GridView)
 */
public class LiveGameAdapter extends BaseAdapter {

    private Context context;
    private List<VideoTypes.InfoBean.CateListBean> infoList;

    /**
     * Both positions start at 0, so the first cell is highlighted before refresh or onSelected is
     * ever called.
     */
    private int showPosition;
    private int clickPosition;
    /**
     * True by default, so the highlight follows showPosition until onSelected is called.
     */
    private boolean fromShow = true;

    public LiveGameAdapter(Context context, List<VideoTypes.InfoBean.CateListBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    /**
     * Hands the highlight back to showPosition. For example, refresh(list, 2) followed by
     * onSelected(4) highlights 4, and a later refresh(list, 1) highlights 1.
     */
    public void refresh(List<VideoTypes.InfoBean.CateListBean> infoList, int showPosition) {
        this.infoList = infoList;
        this.showPosition = showPosition;
        this.fromShow = true;
        this.notifyDataSetChanged();
    }

    public void onSelected(int position) {
        this.clickPosition = position;
        this.fromShow = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public VideoTypes.InfoBean.CateListBean getItem(int i) {
        return infoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without attaching the view, leaving the grid to add it.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mygridview_item, parent, false);
        }
        TextView item_text = ViewHolder.get(convertView, R.id.text_item);
        item_text.setText(infoList.get(i).getName());
        // Both branches set the text colour and background on every cell, so a recycled cell loses
        // an old highlight. A position outside the list leaves no cell highlighted.
        if (fromShow) {
            if (showPosition == i) {
                item_text.setTextColor(context.getResources().getColor(R.color.base_color));
                item_text.setBackgroundResource(R.drawable.tv_item_shape);
            } else {
                item_text.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color));
                item_text.setBackgroundResource(R.drawable.subscribe_item_bg);
            }
        } else {
            if (clickPosition == i) {
                item_text.setTextColor(context.getResources().getColor(R.color.base_color));
                item_text.setBackgroundResource(R.drawable.tv_item_shape);
            } else {
                item_text.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color));
                item_text.setBackgroundResource(R.drawable.subscribe_item_bg);
            }

        }
        return convertView;
    }
}
