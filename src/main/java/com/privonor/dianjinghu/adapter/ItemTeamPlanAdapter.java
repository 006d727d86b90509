/*
 * Lists a team's matches with a status badge, a start time, an event title, both teams' names and
 * logos, and the two scores. The status code picks both the badge text and its background
 * drawable. The start time is parsed, scaled by 1000 and formatted by DateUtils. refresh swaps the
 * list reference and triggers a redraw.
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
import com.privonor.dianjinghu.model.TeamRaceInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.x;

public class ItemTeamPlanAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Must be non-null, and every item's team1 and team2 must be non-null, because getView calls
	 * through them.
	 */
	private List<TeamRaceInfoTypes.InfoBean.ListBean> info_list;
	
	public ItemTeamPlanAdapter(Context context,List<TeamRaceInfoTypes.InfoBean.ListBean> info_list){
		this.context=context;
		this.info_list=info_list;
	}
	
	public void refresh(List<TeamRaceInfoTypes.InfoBean.ListBean> info_list){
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
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_teamdetail_plan, null);
		}
		TextView tv_plan_status=ViewHolder.get(convertView, R.id.tv_plan_status);
		TextView tv_plan_time=ViewHolder.get(convertView, R.id.tv_plan_time);
		TextView tv_plan_game=ViewHolder.get(convertView, R.id.tv_plan_game);
		TextView tv_plan_team1=ViewHolder.get(convertView, R.id.tv_plan_team1);
		ImageView iv_plan_team1icon=ViewHolder.get(convertView, R.id.iv_plan_team1icon);
		TextView tv_plan_team1score=ViewHolder.get(convertView, R.id.tv_plan_team1score);
		TextView tv_plan_team2score=ViewHolder.get(convertView, R.id.tv_plan_team2score);
		ImageView iv_plan_team2icon=ViewHolder.get(convertView, R.id.iv_plan_team2icon);
		TextView tv_plan_team2=ViewHolder.get(convertView, R.id.tv_plan_team2);
		
		/**
		 * 直播状态：0=未开始，1=直播中，2=已结束
		 */
		// 状态显示
		if (info_list.get(position).getStatus()
				.equals("0")) {
			// Status is compared as the strings "0", "1" and "2". Any other value leaves the badge
			// text and background from the row's previous use.
			tv_plan_status.setText("未开始");
			tv_plan_status.setBackgroundResource(R.drawable.team_live_airoff);
		} else if (info_list.get(position)
				.getStatus().equals("1")) {
			tv_plan_status.setText("直播中");
			tv_plan_status.setBackgroundResource(R.drawable.team_live_airon);
		} else if (info_list.get(position)
				.getStatus().equals("2")) {
			tv_plan_status.setText("已结束");
			tv_plan_status.setBackgroundResource(R.drawable.team_live_finish);
		}
		// start_time is parsed to a long and multiplied by 1000. A long times an int stays long,
		// so "1500000000" becomes 1500000000000 before DateUtils.getDateToString. Non-numeric text
		// throws NumberFormatException.
		tv_plan_time.setText(DateUtils.getDateToString(Long.parseLong(info_list.get(position).getStart_time())*1000));
		tv_plan_game.setText(info_list.get(position).getTitle());
		tv_plan_team1.setText(info_list.get(position).getTeam1().getTitle());
		// Team logos are relative paths joined to Urls.baseUrl and loaded with the loader's
		// default options.
		x.image().bind(iv_plan_team1icon, Urls.baseUrl+info_list.get(position).getTeam1().getLogo());
		// Score_1 goes beside team1 and score_2 beside team2, matching the names and logos.
		tv_plan_team1score.setText(info_list.get(position).getScore_1());
		tv_plan_team2score.setText(info_list.get(position).getScore_2());
		x.image().bind(iv_plan_team2icon, Urls.baseUrl+info_list.get(position).getTeam2().getLogo());
		tv_plan_team2.setText(info_list.get(position).getTeam2().getTitle());
		
		return convertView;
	}

}
