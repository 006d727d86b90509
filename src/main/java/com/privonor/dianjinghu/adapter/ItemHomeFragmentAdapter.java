/*
 * Renders home news rows: title, a type icon, the source, the comment count and a cover image
 * loaded with xUtils from Urls.baseUrl plus the cover path. getView reuses convertView and fills
 * every field from the item at that position. updataView lets a caller change one row's comment
 * text in place, without notifyDataSetChanged. It touches only a row that is on screen and does
 * not update info_list, so the next bind shows the stored count again.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.ViewHolder;
import com.privonor.dianjinghu.model.HomeNews;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 首页的listView_adapter
 */
public class ItemHomeFragmentAdapter extends BaseAdapter {
    private Context context;
    private List<HomeNews.InfoBean.ListBean> info_list;

    public ItemHomeFragmentAdapter(Context context, List<HomeNews.InfoBean.ListBean> info_list) {
        this.context = context;
        this.info_list = info_list;
    }

    public void refresh(List<HomeNews.InfoBean.ListBean> info_list) {
        this.info_list = info_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return info_list.size();
    }

    @Override
    public HomeNews.InfoBean.ListBean getItem(int position) {
        return info_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homefragment_adapter, null);
        }
        TextView tv_title_item_homefragment = ViewHolder.get(convertView, R.id.tv_title_item_homefragment);

        ImageView iv_tips_item_homefragment = ViewHolder.get(convertView, R.id.iv_tips_item_homefragment);

        TextView tv_tips_item_homefragment = ViewHolder.get(convertView, R.id.tv_tips_item_homefragment);

        TextView tv_comment_item_homefragment = ViewHolder.get(convertView, R.id.tv_comment_item_homefragment);

        ImageView iv_cover_item_homefragment = ViewHolder.get(convertView, R.id.iv_cover_item_homefragment);
        tv_title_item_homefragment.setText(info_list.get(position).getTitle());
        // types must parse as an int, or parseInt throws. Type 1 hides the tip icon, 2 shows the
        // image tip and 3 shows the video tip. Any other value leaves the icon as the recycled
        // view had it.
        switch (Integer.parseInt(info_list.get(position).getTypes())) {
            case 1:
                iv_tips_item_homefragment.setVisibility(View.GONE);
                break;
            case 2:
                iv_tips_item_homefragment.setVisibility(View.VISIBLE);
                iv_tips_item_homefragment.setImageResource(R.mipmap.tips_image);
                break;
            case 3:
                iv_tips_item_homefragment.setVisibility(View.VISIBLE);
                iv_tips_item_homefragment.setImageResource(R.mipmap.tips_video);
                break;
        }
        tv_tips_item_homefragment.setText(info_list.get(position).getSource_from());
        // The count is shown with the 评论 suffix appended.
        tv_comment_item_homefragment.setText(info_list.get(position).getComment_num()+"评论");

        // 设置ImageOption
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(false)
                .setLoadingDrawableId(R.drawable.new_default)
                .setFailureDrawableId(R.drawable.new_default)
                .build();

        x.image().bind(iv_cover_item_homefragment, Urls.baseUrl + info_list.get(position).getCover(), options);
        return convertView;
    }

    /**
     * 刷新指定位置的评论数
     * @param posi
     * @param listView
     * @param commentNum
     */
    public void updataView(int posi,ListView listView,String commentNum) {
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getLastVisiblePosition();
        if (posi >= visibleFirstPosi && posi <= visibleLastPosi){
            View view = listView.getChildAt(posi - visibleFirstPosi);
            TextView tv_comment_item_homefragment = ViewHolder.get(view, R.id.tv_comment_item_homefragment);
            tv_comment_item_homefragment.setText(commentNum);
        }
    }
}
