/*
 * Shows teams as rows with a circular logo, a name, an area icon and win, draw and loss counts.
 * Each call finds the child views with findViewById and rewrites every field, so a recycled row
 * carries nothing over. refresh swaps the list reference and asks for a redraw.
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
import com.privonor.dianjinghu.model.TeamListInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ItemTeamContentFragmentAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Indexed by getCount and getView without checks, so it must be non-null.
	 */
	private List<TeamListInfoTypes.InfoBean.ListBean> info_list;
	
	public ItemTeamContentFragmentAdapter(Context context,List<TeamListInfoTypes.InfoBean.ListBean> info_list){
		this.context=context;
		this.info_list=info_list;
	}
	
	public void refresh(List<TeamListInfoTypes.InfoBean.ListBean> info_list){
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_teamcontent_fragment, null);
		}
		// Views are looked up directly on each bind, not through ViewHolder.get as in the other
		// adapters here.
		ImageView iv_cover_item_team=(ImageView) convertView.findViewById(R.id.iv_cover_item_team);
		TextView tv_name_item_team=(TextView) convertView.findViewById(R.id.tv_name_item_team);
		ImageView iv_country_item_team=(ImageView) convertView.findViewById(R.id.iv_country_item_team);
		TextView tv_describe_win=(TextView) convertView.findViewById(R.id.tv_describe_win);
		TextView tv_describe_ping=(TextView) convertView.findViewById(R.id.tv_describe_ping);
		TextView tv_describe_fail=(TextView) convertView.findViewById(R.id.tv_describe_fail);
		
		// The logo is circular and center-cropped, with new_default as the loading and failure
		// image.
		ImageOptions options = new ImageOptions.Builder()
				.setIgnoreGif(false)// 不忽略GIF图片
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)// 缩放模式
				.setCircular(true)// 设置成圆形图片
				.setLoadingDrawableId(R.drawable.new_default)
				.setFailureDrawableId(R.drawable.new_default)
				.build();
		x.image().bind(iv_cover_item_team,Urls.baseUrl+info_list.get(position).getLogo(),options);
		tv_name_item_team.setText(info_list.get(position).getTitle());
		// The area icon is bound without the options above, so it gets no placeholder from this
		// code.
		x.image().bind(iv_country_item_team, Urls.baseUrl+info_list.get(position).getArea_icon());
		// Each count follows a fixed label: wins, then draws, then losses. For example "胜场：" is
		// followed by comp_win.
		tv_describe_win.setText("胜场："+info_list.get(position).getComp_win());
		tv_describe_ping.setText("平场："+info_list.get(position).getComp_ping());
		tv_describe_fail.setText("负场："+info_list.get(position).getComp_fail());
		
		return convertView;
	}

}
