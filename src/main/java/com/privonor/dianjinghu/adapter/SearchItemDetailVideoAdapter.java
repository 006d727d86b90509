/*
 * Binds video search results into rows showing title, cover image and a yy-MM-dd update date, from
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
import com.privonor.dianjinghu.compment.DateUtils;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;
import java.util.Map;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 搜索界面视频Item
 */

public class SearchItemDetailVideoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows to draw. Each map needs non-null "title", "cover" and "update_time", because toString
     * is called on each of them.
     */
    private List<Map<String, Object>> infoList;

    public SearchItemDetailVideoAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.infoList = list;
    }

    /**
     * Keeps the given list by reference. SearchItemAdapter passes a subList view of at most two
     * rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchdetailvideo_adapter, parent, false);
        }
        ImageView iv_video_cover = ViewHolder.get(convertView, R.id.iv_video_cover);
        TextView tv_video_title = ViewHolder.get(convertView, R.id.tv_video_title);
        TextView tv_video_time = ViewHolder.get(convertView, R.id.tv_video_time);
        TextView tv_video_comment = ViewHolder.get(convertView, R.id.tv_video_comment);
        tv_video_title.setText(infoList.get(position).get("title").toString());
        // A new options object is built for every row: center-cropped, corners rounded with radius
        // 5, not circular, GIFs kept, and the new_default drawable shown while loading and on
        // failure.
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(false)
                .setRadius(5)
                .setLoadingDrawableId(R.drawable.new_default)
                .setFailureDrawableId(R.drawable.new_default).build();
        // The cover value is appended straight to Urls.baseUrl, unlike the live adapter, which
        // binds its cover as given.
        x.image().bind(iv_video_cover, Urls.baseUrl + infoList.get(position).get("cover").toString(), options);
        // update_time is parsed as seconds and multiplied by 1000 to get milliseconds; for
        // example, 1500000000 becomes 1500000000000 before formatting. A non-numeric value throws
        // NumberFormatException.
        tv_video_time.setText(DateUtils.getHourToString(Long.parseLong(infoList.get(position).get("update_time").toString()) * 1000, "yy-MM-dd"));
        return convertView;
    }
}
