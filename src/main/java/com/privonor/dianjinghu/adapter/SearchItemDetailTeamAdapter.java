/*
 * Binds team search results into rows showing title and logo, drawn with the team row layout, from
 * a list that refresh replaces wholesale.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.ViewHolder;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;
import java.util.Map;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 搜索界面战队Item
 */

public class SearchItemDetailTeamAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows to draw. Each map needs non-null "title" and "logo", because toString is called on
     * both.
     */
    private List<Map<String, Object>> infoList;

    public SearchItemDetailTeamAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.infoList = list;
    }

    /**
     * Swaps the backing list reference and redraws. SearchItemAdapter passes at most two rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchdetailteam_adapter, parent, false);
        }
        ImageView iv_team_cover = ViewHolder.get(convertView, R.id.iv_team_cover);
        TextView tv_team_title = ViewHolder.get(convertView, R.id.tv_team_title);
        TextView tv_team_des = ViewHolder.get(convertView, R.id.tv_team_des);
        // Reads the row's "title", while the anchor adapter that shares this layout reads "name".
        tv_team_title.setText(infoList.get(position).get("title").toString());
        // A new options object is built for every row: center-cropped, radius 5, GIFs kept, and
        // new_default shown while loading and on failure.
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(false)
                .setRadius(5)
                .setLoadingDrawableId(R.drawable.new_default)
                .setFailureDrawableId(R.drawable.new_default).build();
        // The logo value is appended straight to Urls.baseUrl, with no separator added.
        x.image().bind(iv_team_cover, Urls.baseUrl + infoList.get(position).get("logo").toString(), options);
        return convertView;
    }
}
