/*
 * Fills rows with a host's videos: the add date and time, a cover image, a title and a source.
 * Tapping a row's content area opens VideoDetailActivity. refresh swaps the whole list and
 * triggers a redraw. getView rewrites every field of a recycled row on each call. The date and
 * time come from DateUtils after each item's add_time is parsed as a decimal integer.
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
import com.privonor.dianjinghu.compment.DateUtils;
import com.privonor.dianjinghu.model.HostDetailInfoType;
import com.privonor.dianjinghu.ui.activity.VideoDetailActivity;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.x;

public class ItemHostVideoFragmentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Read by index in getCount, getView and the click handler, so it must be non-null; refresh
	 * replaces it without copying.
	 */
	private List<HostDetailInfoType.InfoBean.AnchorVideoBean> info_list;

	public ItemHostVideoFragmentAdapter(Context context,
			List<HostDetailInfoType.InfoBean.AnchorVideoBean> info_list) {
		this.context = context;
		this.info_list = info_list;
	}

	public void refresh(
			List<HostDetailInfoType.InfoBean.AnchorVideoBean> info_list) {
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
		// Ids are positions, so they do not follow a video across a refresh.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hotvideo_adapter, null);
		}
		TextView tv_hotvideo_date = ViewHolder.get(convertView,
				R.id.tv_hotvideo_date);
		TextView tv_hotvideo_time = ViewHolder.get(convertView,
				R.id.tv_hotvideo_time);
		ImageView iv_itemhotvideo_cover = ViewHolder.get(
				convertView, R.id.iv_itemhotvideo_cover);
		TextView tv_itemhotvideo_title = ViewHolder.get(convertView,
				R.id.tv_itemhotvideo_title);
		TextView tv_itemhotvideo_host = ViewHolder.get(convertView,
				R.id.tv_itemhotvideo_host);
		TextView tv_itemhotvideo_comment = ViewHolder.get(
				convertView, R.id.tv_itemhotvideo_comment);
		RelativeLayout layout_content = ViewHolder.get(
				convertView, R.id.layout_content);

		// add_time is parsed as a long and multiplied by 1000 before DateUtils formats it, so
		// "1500000000" becomes 1500000000000. A non-numeric value makes Long.parseLong throw
		// NumberFormatException and aborts the bind.
		tv_hotvideo_date.setText(DateUtils.getDayToString(Long
				.parseLong(info_list.get(position).getAdd_time()) * 1000L));
		tv_hotvideo_time.setText(DateUtils.getHourToString(Long
				.parseLong(info_list.get(position).getAdd_time()) * 1000L));
		// The cover comes from Urls.baseUrl plus the item's relative cover path, with the loader's
		// default options.
		x.image().bind(iv_itemhotvideo_cover,
				Urls.baseUrl + info_list.get(position).getCover());
		tv_itemhotvideo_title.setText(info_list.get(position).getTitle());
		tv_itemhotvideo_host.setText("来源:"
				+ info_list.get(position).getSource_from());

		layout_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The handler reads info_list when tapped, so it uses the list from the latest
				// refresh at this row's position.
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				bundle.putString("title", info_list.get(position).getTitle());
				bundle.putString("url", info_list.get(position).getUrl());
				bundle.putString("id", info_list.get(position).getId());
				// Every video opened from this adapter carries the fixed type "视频".
				bundle.putString("type", "视频");
				intent.putExtras(bundle);
				intent.setClass(context, VideoDetailActivity.class);
				context.startActivity(intent);
			}

		});

		return convertView;
	}

}
