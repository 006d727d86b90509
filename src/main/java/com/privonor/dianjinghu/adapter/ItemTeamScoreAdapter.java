/*
 * Renders a team's match-score table. Position 0 is a fixed header row, and positions 1 to n show
 * list entries 0 to n-1. Header cells get the title colour and fixed labels. Data cells show the
 * opponent, the kill score as "a:b", the economy, the duration in whole minutes and a coloured
 * result. Row backgrounds alternate by position parity, with the header counting as even.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.ViewHolder;
import com.privonor.dianjinghu.model.TeamAchievementInfoTypes;

import java.util.List;

/**
 * 队伍详情页面，比分记录的适配器
 */
public class ItemTeamScoreAdapter extends BaseAdapter {

    private Context context;
    private List<TeamAchievementInfoTypes.InfoBean.ListBean> info_list;

    public ItemTeamScoreAdapter(Context context,  List<TeamAchievementInfoTypes.InfoBean.ListBean> info_list){
        this.context = context;
        this.info_list = info_list;
    }

    /**
     * Replaces the list and asks the view to redraw. The header row is produced by getView and
     * needs no entry in the list.
     */
    public void refresh( List<TeamAchievementInfoTypes.InfoBean.ListBean> info_list){
        this.info_list = info_list;
        this.notifyDataSetChanged();
    }

    /**
     * An empty list still yields one row, the header alone.
     */
    @Override
    public int getCount() {
        // Row 0 is the header, so the list's rows follow it.
        return info_list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return info_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_teamdetail_score, null);
        }

        LinearLayout layout_score = ViewHolder.get(view, R.id.layout_score);
        TextView tv_score_enemy = ViewHolder.get(view, R.id.tv_score_enemy);
        TextView tv_score_kill = ViewHolder.get(view, R.id.tv_score_kill);
        TextView tv_score_money = ViewHolder.get(view, R.id.tv_score_money);
        TextView tv_score_time = ViewHolder.get(view, R.id.tv_score_time);
        TextView tv_score_result = ViewHolder.get(view, R.id.tv_score_result);

        // Only the header position writes these labels and the title colour into the five cells.
        if (i == 0) {
            tv_score_enemy.setTextColor(context.getResources().getColor(R.color.score_title));
            tv_score_enemy.setText("对阵");

            tv_score_kill.setTextColor(context.getResources().getColor(R.color.score_title));
            tv_score_kill.setText("总比分");

            tv_score_money.setTextColor(context.getResources().getColor(R.color.score_title));
            tv_score_money.setText("经济");

            tv_score_time.setTextColor(context.getResources().getColor(R.color.score_title));
            tv_score_time.setText("时长(min)");

            tv_score_result.setTextColor(context.getResources().getColor(R.color.score_title));
            tv_score_result.setText("结果");
        }

        // Data positions are shifted back by one past the header: position 1 shows element 0 and
        // position 3 shows element 2.
        if (i > 0) {
            tv_score_enemy.setText(info_list.get(i - 1).getOpponent_team());
            // Kill totals are joined as team, then opponent. For example, 25 and 18 display as
            // "25:18".
            tv_score_kill.setText(info_list.get(i - 1).getTeam_kill_hero() + ":" + info_list.get(i - 1).getOpponent_team_kill_hero());
            tv_score_money.setText(info_list.get(i - 1).getMoney());
            // The duration string is parsed and integer-divided by 60, dropping the remainder:
            // "3599" shows 59 and "90" shows 1. A null or non-numeric string throws
            // NumberFormatException.
            tv_score_time.setText(Integer.parseInt(info_list.get(i - 1).getDuration()) / 60 + "");
            // equals is called on the result, so a null result throws NullPointerException. Only
            // the exact string "胜" gets the item_v colour, and every other value gets item_f.
            if (info_list.get(i - 1).getResult().equals("胜")) {
                tv_score_result.setTextColor(context.getResources().getColor(R.color.item_v));
            } else {
                tv_score_result.setTextColor(context.getResources().getColor(R.color.item_f));
            }
            tv_score_result.setText(info_list.get(i - 1).getResult());
        }

        // Every row sets its background, so a recycled row never keeps an old stripe. Position 0
        // (header) gets score_bg_0, position 1 gets score_bg_1, position 2 gets score_bg_0, and so
        // on.
        if (i % 2 == 0) {
            layout_score.setBackgroundColor(context.getResources().getColor(R.color.score_bg_0));

        } else {
            layout_score.setBackgroundColor(context.getResources().getColor(R.color.score_bg_1));
        }

        return view;
    }
}
