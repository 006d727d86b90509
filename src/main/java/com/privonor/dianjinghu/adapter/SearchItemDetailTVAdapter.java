/*
 * Binds live search results into rows showing title, cover image and fan count, from a list that
 * refresh replaces wholesale.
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

import java.util.List;
import java.util.Map;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 搜索界面直播Item
 */

public class SearchItemDetailTVAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows to draw. Each map needs non-null "title", "cover" and "fans", because toString is
     * called on each of them.
     */
    private List<Map<String, Object>> infoList;

    public SearchItemDetailTVAdapter(Context context, List<Map<String, Object>> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchdetailtv_adapter, parent, false);
        }
        ImageView iv_tv_cover = ViewHolder.get(convertView, R.id.iv_tv_cover);
        TextView tv_tv_title = ViewHolder.get(convertView, R.id.tv_tv_title);
        TextView tv_tv_viewnum = ViewHolder.get(convertView, R.id.tv_tv_viewnum);
        ImageView iv_tv_comment = ViewHolder.get(convertView, R.id.tv_tv_comment);
        tv_tv_title.setText(infoList.get(position).get("title").toString());
        // A new options object is built for every row: center-cropped, radius 5, GIFs kept, and
        // new_default shown while loading and on failure.
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(false)
                .setRadius(5)
                .setLoadingDrawableId(R.drawable.new_default)
                .setFailureDrawableId(R.drawable.new_default).build();
        // Unlike the video, anchor and team adapters, this binds the cover value as given, with no
        // Urls.baseUrl prefix, so it is used as the full image address.
        x.image().bind(iv_tv_cover, infoList.get(position).get("cover").toString(), options);
        // The fan count is written as its raw string into the view-count field.
        tv_tv_viewnum.setText(infoList.get(position).get("fans").toString());
        return convertView;
    }
}
