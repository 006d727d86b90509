/*
 * Renders comment rows from CommentListBean items: a circular avatar, the nickname, a formatted
 * time and the comment text. Views are reused through convertView and looked up with
 * ViewHolder.get. Avatars are loaded asynchronously by xUtils from Urls.baseUrl plus the member's
 * avatar path.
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
import com.privonor.dianjinghu.model.CommentListType;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 评论列表adapter
 */
public class ItemCommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentListType.InfoBean.CommentListBean> info_list;

    public ItemCommentAdapter(Context context, List<CommentListType.InfoBean.CommentListBean> info_list) {
        this.context = context;
        this.info_list = info_list;
    }

    public void refresh(List<CommentListType.InfoBean.CommentListBean> info_list) {
        this.info_list = info_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return info_list.size();
    }

    @Override
    public Object getItem(int position) {
        return info_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_comment, parent, false);
        }
        ImageView iv_comment_usericon = ViewHolder.get(convertView, R.id.iv_comment_usericon);

        TextView tv_comment_username = ViewHolder.get(convertView, R.id.tv_comment_username);

        TextView tv_cpmment_time = ViewHolder.get(convertView, R.id.tv_cpmment_time);

        TextView tv_comment_des = ViewHolder.get(convertView, R.id.tv_comment_des);

        // 设置ImageOption
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(true)
                .setLoadingDrawableId(R.drawable.new_default)
                .setFailureDrawableId(R.drawable.new_default)
                .build();


        // Each item's member must be non-null, since both the avatar and the nickname are read
        // from it.
        x.image().bind(iv_comment_usericon, Urls.baseUrl + info_list.get(position).getMember_id().getAvatar(), options);
        tv_comment_username.setText(info_list.get(position).getMember_id().getNickname());
        // add_time is a string of seconds, scaled to milliseconds for DateUtils; for example,
        // "120" becomes 120000L. A non-numeric or null value makes Long.parseLong throw
        // NumberFormatException.
        tv_cpmment_time.setText(DateUtils.getDayToString(Long.parseLong(info_list.get(position).getAdd_time()) * 1000L));
        tv_comment_des.setText(info_list.get(position).getContent());
        return convertView;
    }
}
