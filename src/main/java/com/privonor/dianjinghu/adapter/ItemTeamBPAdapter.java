/*
 * Lists hero pick and ban statistics as rows with alternating background colors. Each row shows a
 * hero icon, pick and ban counts, and pick and ban win rates. The rates are converted from
 * fractions into percentages with one decimal place. refresh replaces the list reference and
 * triggers a redraw.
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
import com.privonor.dianjinghu.model.TeamBPInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ItemTeamBPAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Indexed by getCount and getView without checks, so it must stay non-null.
	 */
	private List<TeamBPInfoTypes.InfoBean.ListBean> info_list;
	
	public ItemTeamBPAdapter(Context context,List<TeamBPInfoTypes.InfoBean.ListBean> info_list){
		this.context=context;
		this.info_list=info_list;
	}
	
	public void refresh(List<TeamBPInfoTypes.InfoBean.ListBean> info_list){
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_teamdetail_bp, null);
		}
		LinearLayout layout_bp=ViewHolder.get(convertView,R.id.layout_bp);
		ImageView iv_bp_icon=ViewHolder.get(convertView, R.id.iv_bp_icon);
		TextView tv_bp_pictimes=ViewHolder.get(convertView, R.id.tv_bp_pictimes);
		TextView tv_bp_pickv=ViewHolder.get(convertView, R.id.tv_bp_pickv);
		TextView tv_bp_bantimes=ViewHolder.get(convertView, R.id.tv_bp_bantimes);
		TextView tv_bp_banv=ViewHolder.get(convertView, R.id.tv_bp_banv);
		
		// Odd positions get score_bg_0 and even positions score_bg_1. Both branches set a color,
		// so a recycled row never keeps the other stripe.
		if(position%2==1){
			layout_bp.setBackgroundColor(context.getResources().getColor(R.color.score_bg_0));
		}else{
			layout_bp.setBackgroundColor(context.getResources().getColor(R.color.score_bg_1));
		}
		
		ImageOptions options = new ImageOptions.Builder()
				.setIgnoreGif(false)// 不忽略GIF图片
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)// 缩放模式
				.setCircular(false)// 不设置成圆形图片
				.setLoadingDrawableId(R.drawable.video_default)
				.setFailureDrawableId(R.drawable.video_default)
				.build();
		// The icon path is relative to Urls.baseUrl; video_default shows while loading and on
		// failure.
		x.image().bind(iv_bp_icon, Urls.baseUrl+info_list.get(position).getHero_icon(),options);
		tv_bp_pictimes.setText(info_list.get(position).getPick_number());
		// Converts the fraction to a percent rounded to one decimal. For "0.5234": times 1000
		// gives 523.4, which rounds to 523, and 523 / 10.0F gives 52.3, shown as "52.3%". A whole
		// value still shows ".0", so "0.5" gives "50.0%". A non-numeric string throws
		// NumberFormatException.
		tv_bp_pickv.setText(Math.round(Float.parseFloat(info_list.get(position).getPick_win_rate())*1000.0F)/10.0F+"%");
		tv_bp_bantimes.setText(info_list.get(position).getBan_number());
		// Applies the same rounding as the pick rate above to the ban win rate.
		tv_bp_banv.setText(Math.round(Float.parseFloat(info_list.get(position).getBan_win_rate())*1000.0F)/10.0F+"%");
		return convertView;
	}

}
