/*
 * Binds a list of followable hosts to rows that show a circular avatar, a name, a description and
 * a follow button. The list is held by reference. refresh swaps the whole list and calls
 * notifyDataSetChanged, so the list view calls getView again for each visible position. Tapping
 * the follow button only posts a HostFocusOnEvent with the host's id on the default EventBus.
 * Tapping the row body opens HostDetailActivity with the host's fields in a Bundle.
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
import com.privonor.dianjinghu.eventbus.HostFocusOnEvent;
import com.privonor.dianjinghu.model.AnchorListInfoTypes;
import com.privonor.dianjinghu.ui.activity.HostDetailActivity;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ItemHostInterestAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Must be non-null from construction and after every refresh, since getCount, getView and both
	 * click handlers index it without a check.
	 */
	private List<AnchorListInfoTypes.InfoBean.InterestListBean> info_list;
	
	public ItemHostInterestAdapter(Context context,List<AnchorListInfoTypes.InfoBean.InterestListBean> info_list){
		this.context=context;
		this.info_list=info_list;
	}
	
	/**
	 * Replaces the reference instead of copying the items, so later changes to the caller's list
	 * appear on the next redraw.
	 */
	public void refresh(List<AnchorListInfoTypes.InfoBean.InterestListBean> info_list){
		this.info_list=info_list;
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
		// The position doubles as the id, so an id names a slot in the current list rather than a
		// particular host, and can point to another host after refresh.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			// Passing the parent with attachToRoot false gives the row the list's layout params
			// without adding it here; the list view attaches the returned row itself.
			convertView=LayoutInflater.from(context).inflate(
					R.layout.adapter_host_item1, parent, false);
		}
		ImageView iv_host_item_user=ViewHolder.get(convertView, R.id.iv_host_item_user);
		TextView tv_host_item_title=ViewHolder.get(convertView, R.id.tv_host_item_title);
		TextView tv_host_item_subtitle=ViewHolder.get(convertView, R.id.tv_host_item_subtitle);
		TextView tv_host_item_focus=ViewHolder.get(convertView, R.id.tv_host_item_focus);
		RelativeLayout layout_host_item=ViewHolder.get(convertView, R.id.layout_host_item);
		
		// 关注按钮
		tv_host_item_focus.setText("关注");
		// The follow button's text, background and color are set on every bind, so a recycled row
		// always starts in the unfollowed look.
		tv_host_item_focus.setBackgroundResource(R.drawable.focus_selector);
		tv_host_item_focus.setTextColor(context.getResources().getColor(R.color.base_color));
		
		ImageOptions options = new ImageOptions.Builder()
				.setIgnoreGif(false)// 不忽略GIF图片
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)// 缩放模式
				.setCircular(true)// 设置加载成圆形图片
				.build();
		// The avatar URL is Urls.baseUrl joined with the host's relative avatar path, loaded
		// circular and center-cropped.
		x.image().bind(iv_host_item_user, Urls.baseUrl+info_list.get(position).getAvatar(), options);
		tv_host_item_title.setText(info_list.get(position).getName());
		tv_host_item_subtitle.setText(info_list.get(position).getDescription());
		
		tv_host_item_focus.setText("关注");
		
		tv_host_item_focus.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The handler reads info_list when tapped, so it uses the list from the latest
				// refresh at this row's position; the button's own look is not changed here.
				EventBus.getDefault().post(new HostFocusOnEvent(info_list.get(position).getId()));
			}
			
		});
		
		layout_host_item.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(context, HostDetailActivity.class);
				Bundle bundle=new Bundle();
				bundle.putString("anthor_id", info_list.get(position).getId());
				// From this list the detail screen always receives "0" for focused, whatever the
				// host's real state.
				bundle.putString("focused", "0");
				bundle.putString("name", info_list.get(position).getName());
				bundle.putString("avatar", info_list.get(position).getAvatar());
				bundle.putString("live_url", info_list.get(position).getLive_url());
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
			
		});
		return convertView;
	}

}
