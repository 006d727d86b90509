/*
 * Lists anchors from FocusListBean items, showing a circular avatar, name, description and a
 * live-status badge. Rows reuse convertView, and each bind sets a fresh click listener on the row
 * layout. Tapping a row starts HostDetailActivity with a Bundle holding the anchor's id, name,
 * avatar and live_url, plus focused set to "1". refresh swaps the list and redraws.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.ViewHolder;
import com.privonor.dianjinghu.model.AnchorListInfoTypes;
import com.privonor.dianjinghu.ui.activity.HostDetailActivity;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 主播 adapter
 */
public class ItemHostFragmentAdapter extends BaseAdapter {
    private Context context;
    private List<AnchorListInfoTypes.InfoBean.FocusListBean> info_list;

    public ItemHostFragmentAdapter(Context context, List<AnchorListInfoTypes.InfoBean.FocusListBean> info_list) {
        this.context = context;
        this.info_list = info_list;
    }

    public void refresh(List<AnchorListInfoTypes.InfoBean.FocusListBean> info_list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_host_item1, parent, false);
        }
        ImageView iv_host_item_user = ViewHolder.get(convertView, R.id.iv_host_item_user);

        TextView tv_host_item_title = ViewHolder.get(convertView, R.id.tv_host_item_title);

        TextView tv_host_item_subtitle = ViewHolder.get(convertView, R.id.tv_host_item_subtitle);

        TextView tv_host_item_focus = ViewHolder.get(convertView, R.id.tv_host_item_focus);

        // Status 0 shows 未直播 on host_unair and 1 shows 直播中 on host_air. Other values leave the
        // badge text and background from the recycled row.
        if (info_list.get(position).getLive_status() == 0) {
            tv_host_item_focus.setText("未直播");
            tv_host_item_focus.setBackgroundResource(R.drawable.host_unair);
        } else if (info_list.get(position).getLive_status() == 1) {
            tv_host_item_focus.setText("直播中");
            tv_host_item_focus.setBackgroundResource(R.drawable.host_air);
        }
        // The badge text is white in both states.
        tv_host_item_focus.setTextColor(context.getResources().getColor(R.color.white));

        RelativeLayout layout_host_item = ViewHolder.get(convertView, R.id.layout_host_item);

        // 设置ImageOption
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setCircular(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();

        x.image().bind(iv_host_item_user, Urls.baseUrl + info_list.get(position).getAvatar(), options);
        tv_host_item_title.setText(info_list.get(position).getName());
        tv_host_item_subtitle.setText(info_list.get(position).getDescription());
        // Set again on each bind, so a recycled row opens the anchor at its current position and
        // not the one it first showed.
        layout_host_item.setOnClickListener(new View.OnClickListener() {// 点击主播直播间
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // HostDetailActivity must read these exact keys, including the spelling anthor_id.
                bundle.putString("anthor_id",info_list.get(position).getId());
                // Always "1", whatever the item holds.
                bundle.putString("focused","1");
                bundle.putString("name",info_list.get(position).getName());
                bundle.putString("avatar",info_list.get(position).getAvatar());
                bundle.putString("live_url",info_list.get(position).getLive_url());
                intent.putExtras(bundle);
                intent.setClass(context,HostDetailActivity.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
