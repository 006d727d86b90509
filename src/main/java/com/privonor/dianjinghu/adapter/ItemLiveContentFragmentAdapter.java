/*
 * Shows live or video items as cards with a cover, an anchor name, a view count and a title. A
 * type string decides how the cover URL is built. The constructor and refresh always set the type
 * together with the list, and refresh then asks for a redraw. Padding alternates by position
 * parity. Covers show new_default while loading and after a failure.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.ViewHolder;
import com.privonor.dianjinghu.model.VideoNews;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ItemLiveContentFragmentAdapter extends BaseAdapter {
	private Context context;
	private List<VideoNews.InfoBean.ListBean> info_list;
	/**
	 * Chooses the cover URL form in getView; must be non-null, because getView calls equals on it.
	 */
	private String type;
	
	public ItemLiveContentFragmentAdapter(Context context,List<VideoNews.InfoBean.ListBean> info_list,String type){
		this.context=context;
		this.info_list=info_list;
		this.type=type;
	}
	
	/**
	 * Sets the list and the type together, so data and its type arrive in the same redraw.
	 */
	public void refresh(List<VideoNews.InfoBean.ListBean> info_list,String type){
		this.info_list=info_list;
		this.type=type;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return info_list.size();
	}

	@Override
	public VideoNews.InfoBean.ListBean getItem(int position) {
		return info_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_livecontent_fragment, null);
		}
		LinearLayout layout_item_livecontent=ViewHolder.get(convertView, R.id.layout_item_livecontent);
		// Even positions get 20 left and 10 right, odd positions the reverse, and both get 20 on
		// top. Padding is set on every bind because a recycled view may come from the other
		// parity.
		if (position % 2 == 0) {
			layout_item_livecontent.setPadding(20, 20, 10, 0);
		} else if (position % 2 == 1) {
			layout_item_livecontent.setPadding(10, 20, 20, 0);
		}
		ImageView iv_item_livecontent_cover= ViewHolder.get(convertView,R.id.iv_item_livecontent_cover);
		TextView tv_item_livecontent_host= ViewHolder.get(convertView,R.id.tv_item_livecontent_host);
		TextView tv_item_livecontent_num= ViewHolder.get(convertView,R.id.tv_item_livecontent_num);
		TextView tv_item_livecontent_title= ViewHolder.get(convertView,R.id.tv_item_livecontent_title);
		ImageOptions options = new ImageOptions.Builder()
				.setIgnoreGif(false)// 不忽略GIF图片
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)// 缩放模式
				.setCircular(false)// 不设置成圆形图片
				.setLoadingDrawableId(R.drawable.new_default)
				.setFailureDrawableId(R.drawable.new_default)
				.build();
		// "live" covers are used as given, while "video" covers are relative and get Urls.baseUrl
		// in front. Any other type binds no image, so the card keeps whatever cover it last
		// showed.
		if(type.equals("live")){
			x.image().bind(iv_item_livecontent_cover,info_list.get(position).getCover(),options);
		}else if(type.equals("video")){
			x.image().bind(iv_item_livecontent_cover,Urls.baseUrl+info_list.get(position).getCover(),options);
		}
		tv_item_livecontent_host.setText(info_list.get(position).getAnchor());
		tv_item_livecontent_num.setText(info_list.get(position).getView_num());
		tv_item_livecontent_title.setText(info_list.get(position).getTitle());
		return convertView;
	}

}
