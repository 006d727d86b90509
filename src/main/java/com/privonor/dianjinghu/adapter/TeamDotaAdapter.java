/*
 * Supplies grid cells for a list of Dota 2 area entries, each showing the entry's country text,
 * and marks one cell as selected. Callers swap the data with refresh and move the mark with
 * onSelected, and both redraw the grid. During that redraw getView compares each position with the
 * stored selection to choose the text colour and background.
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

import java.util.List;

public class TeamDotaAdapter extends BaseAdapter {
    private Context context;
    private List<TeamLocalTypes.InfoBean.Dota2AreaBean> dotaList;
    /**
     * Index of the marked cell. It starts at 0, so the first cell is marked until onSelected is
     * called, and it is not range-checked, so a value past the end marks no cell.
     */
    private int clickPosition;


    public TeamDotaAdapter(Context context, List<TeamLocalTypes.InfoBean.Dota2AreaBean> dotaList) {
        this.context = context;
        this.dotaList = dotaList;
    }

    /**
     * Keeps the passed list reference rather than a copy, so the adapter reads whatever that list
     * holds at each redraw.
     */
    public void refresh(List<TeamLocalTypes.InfoBean.Dota2AreaBean> dotaList) {
        this.dotaList = dotaList;
        notifyDataSetChanged();
    }

    public void onSelected(int position) {
        clickPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dotaList.size();
    }

    @Override
    public Object getItem(int i) {
        return dotaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it names a slot rather than an entry and changes meaning
        // after refresh.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is and a new one is inflated only when none is offered.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_mygridview_item, viewGroup, false);
        }
        TextView item_text = ViewHolder.get(view, R.id.text_item);
        item_text.setText(dotaList.get(i).getCountry());
        // Both branches set colour and background because a recycled view keeps the styling of its
        // last position: a view that marked position 2 and is reused for position 5 must be reset
        // by the else branch.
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
