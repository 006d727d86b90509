/*
 * Supplies grid cells for a linked list of LoL area entries, each showing the entry's country
 * text, and marks one cell as selected. Callers replace the list through refresh and move the mark
 * through onSelected, and both redraw the grid. While drawing, getView compares each position with
 * the stored index to choose highlighted or plain styling.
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
import com.privonor.dianjinghu.model.TeamLocalTypes;

import java.util.LinkedList;

public class TeamLolAdapter extends BaseAdapter {
    private Context context;
    private LinkedList<TeamLocalTypes.InfoBean.LolAreaBean> lolList;
    /**
     * Index of the marked cell. It starts at 0, so the first cell is highlighted until onSelected
     * runs, and an index outside the list highlights none.
     */
    private int clickPosition;


    public TeamLolAdapter(Context context, LinkedList<TeamLocalTypes.InfoBean.LolAreaBean> lolList) {
        this.context = context;
        this.lolList = lolList;
    }

    /**
     * Stores the given list itself, not a copy, and redraws from it.
     */
    public void refresh(LinkedList<TeamLocalTypes.InfoBean.LolAreaBean> lolList) {
        this.lolList = lolList;
        notifyDataSetChanged();
    }

    public void onSelected(int position) {
        clickPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return lolList.size();
    }

    @Override
    public Object getItem(int i) {
        // LinkedList.get walks nodes from an end, so each lookup costs time in proportion to the
        // distance, unlike an array-backed list.
        return lolList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow entries across refresh.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_mygridview_item, viewGroup, false);
        }
        TextView item_text = ViewHolder.get(view, R.id.text_item);
        item_text.setText(lolList.get(i).getCountry());
        // Both branches restyle the view, because a recycled view otherwise keeps the highlight of
        // the position it showed before.
        if (clickPosition == i) {
            item_text.setTextColor(context.getResources().getColor(R.color.base_color));
            item_text.setBackgroundResource(R.drawable.tv_item_shape);
        } else {
            item_text.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color));
            item_text.setBackgroundResource(R.drawable.subscribe_item_bg);
        }

        return view;
    }
}
