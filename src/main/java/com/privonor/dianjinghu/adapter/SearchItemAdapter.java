/*
 * Shows a keyword search result page as a list of up to five sections: news, video, live, anchor
 * and team, one row each. Each row holds a nested ExpandableHeightListView driven by one of five
 * child adapters. The caller passes a map from section key to result rows, and refresh swaps in a
 * new map and keyword and redraws. For each row, getView picks the section from the position,
 * shows at most two results, and wires a "more" link that opens that section's full search screen
 * with the keyword. Tapping a nested result opens its detail screen with fields copied out of the
 * same list the child adapter was given.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.ViewHolder;
import com.privonor.dianjinghu.ui.activity.HostDetailActivity;
import com.privonor.dianjinghu.ui.activity.NewsDetailActivity;
import com.privonor.dianjinghu.ui.activity.SearchNewsActivity;
import com.privonor.dianjinghu.ui.activity.SearchTVActivity;
import com.privonor.dianjinghu.ui.activity.SearchVideoActivity;
import com.privonor.dianjinghu.ui.activity.TeamDetailActivity;
import com.privonor.dianjinghu.ui.activity.VideoDetailActivity;
import com.privonor.dianjinghu.ui.view.ExpandableHeightListView;
import com.privonor.dianjinghu.utils.JsonTo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Search results keyed by section ("news", "video", "tv", "anchor", "team"). Each value is the
     * full list of result rows, of which getView binds at most two.
     */
    private Map<String, List<Map<String, Object>>> infoList;
    /**
     * The rows currently handed to each child adapter. getView reassigns them, and the item click
     * listeners read these fields at tap time, so a tap resolves against the list most recently
     * bound for that section.
     */
    private List<Map<String, Object>> newsList, videoList, tvList, anchorList, teamList;
    private SearchItemDetailAdapter newsAdapter;
    private SearchItemDetailVideoAdapter videoAdapter;
    private SearchItemDetailTVAdapter tvAdapter;
    private SearchItemDetailAnchorAdapter anchorAdapter;
    private SearchItemDetailTeamAdapter teamAdapter;
    /**
     * Search text sent as the "keyword" extra when a section's "more" link opens its full search
     * screen.
     */
    private String keyword;

    /**
     * Each child adapter starts on its own empty list. The real rows reach it through its refresh
     * call in getView.
     */
    public SearchItemAdapter(Context context, Map<String, List<Map<String, Object>>> infoList, String keyword) {
        this.context = context;
        this.infoList = infoList;
        this.keyword = keyword;
        newsList = new ArrayList<>();
        videoList = new ArrayList<>();
        tvList = new ArrayList<>();
        anchorList = new ArrayList<>();
        teamList = new ArrayList<>();
        newsAdapter = new SearchItemDetailAdapter(context, newsList);
        videoAdapter = new SearchItemDetailVideoAdapter(context, videoList);
        tvAdapter = new SearchItemDetailTVAdapter(context, tvList);
        anchorAdapter = new SearchItemDetailAnchorAdapter(context, anchorList);
        teamAdapter = new SearchItemDetailTeamAdapter(context, teamList);
    }

    /**
     * Replaces the whole map and keyword and asks the list to redraw. getView then re-slices each
     * section from the new map.
     */
    public void refresh(Map<String, List<Map<String, Object>>> infoList, String keyword) {
        this.infoList = infoList;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row per map entry. Positions are matched to sections by the fixed order news, video,
        // tv, anchor, team, so the map must hold lists under the first getCount of those keys.
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Maps position to section key by fixed order: 0 news, 1 video, 2 tv, 3 anchor, 4 team.
        // For example, position 2 returns the "tv" list.
        return infoList.get(new String[]{"news", "video", "tv", "anchor", "team"}[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // All five sections share one row layout, so a recycled row may come from another section.
        // Each branch below therefore resets the title, count, "more" visibility, nested adapter
        // and click listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchitem_adapter, parent, false);
        }
        TextView tv_searchitem_title = ViewHolder.get(convertView, R.id.tv_searchitem_title);
        TextView tv_searchitem_num = ViewHolder.get(convertView, R.id.tv_searchitem_num);
        ExpandableHeightListView lv_searchitem = ViewHolder.get(convertView, R.id.lv_searchitem);
        LinearLayout layout_more = ViewHolder.get(convertView, R.id.layout_more);
        // The position picks the section, in the same order as getItem.
        switch (position) {
            case 0://新闻
                tv_searchitem_title.setText("新闻");
                // The count comes from the static JsonTo.news_total, not from the list size, so it
                // can read higher than the two rows shown.
                tv_searchitem_num.setText(JsonTo.news_total + "条结果");
                // With more than two results, the "more" link is shown and a subList view of the
                // first two rows is bound; for example, 7 results give rows 0 and 1. With two or
                // fewer, the whole list is bound and the link is hidden.
                if (infoList.get("news").size() > 2) {
                    layout_more.setVisibility(View.VISIBLE);
                    newsList = infoList.get("news").subList(0, 2);
                } else {
                    newsList = infoList.get("news");
                    layout_more.setVisibility(View.GONE);
                }
                layout_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, SearchNewsActivity.class);
                        intent.putExtra("keyword", keyword);
                        context.startActivity(intent);
                    }
                });
                // The child adapter and the click listener below both use newsList, so the tapped
                // position indexes the same rows that were drawn.
                newsAdapter.refresh(newsList);
                lv_searchitem.setAdapter(newsAdapter);
                lv_searchitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(context, NewsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Each of these five keys must map to a non-null value in the row, because
                        // toString is called on it directly.
                        bundle.putString("title",newsList.get(position).get("title").toString());
                        bundle.putString("comment_num",newsList.get(position).get("comment_num").toString());
                        bundle.putString("url",newsList.get(position).get("url").toString());
                        bundle.putString("id",newsList.get(position).get("id").toString());
                        bundle.putString("cover",newsList.get(position).get("cover").toString());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                });
                break;
            case 1://视频
                tv_searchitem_title.setText("视频");
                tv_searchitem_num.setText(JsonTo.video_total + "条结果");
                if (infoList.get("video").size() > 2) {
                    layout_more.setVisibility(View.VISIBLE);
                    videoList = infoList.get("video").subList(0, 2);
                } else {
                    videoList = infoList.get("video");
                    layout_more.setVisibility(View.GONE);
                }
                layout_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, SearchVideoActivity.class);
                        intent.putExtra("keyword", keyword);
                        context.startActivity(intent);
                    }
                });
                videoAdapter.refresh(videoList);
                lv_searchitem.setAdapter(videoAdapter);
                lv_searchitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(context, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title",videoList.get(position).get("title").toString());
                        bundle.putString("url",videoList.get(position).get("url").toString());
                        bundle.putString("id",videoList.get(position).get("id").toString());
                        // The live section opens this same activity, with type "live" in place of
                        // "视频".
                        bundle.putString("type","视频");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2://直播
                tv_searchitem_title.setText("直播");
                tv_searchitem_num.setText(JsonTo.tv_total + "条结果");
                if (infoList.get("tv").size() > 2) {
                    layout_more.setVisibility(View.VISIBLE);
                    tvList = infoList.get("tv").subList(0, 2);
                } else {
                    layout_more.setVisibility(View.GONE);
                    tvList = infoList.get("tv");
                }
                layout_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, SearchTVActivity.class);
                        intent.putExtra("keyword", keyword);
                        context.startActivity(intent);
                    }
                });
                tvAdapter.refresh(tvList);
                lv_searchitem.setAdapter(tvAdapter);
                lv_searchitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(context, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title",tvList.get(position).get("title").toString());
                        bundle.putString("url",tvList.get(position).get("url").toString());
                        bundle.putString("id",tvList.get(position).get("id").toString());
                        bundle.putString("type","live");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            case 3://主播
                tv_searchitem_title.setText("主播");
                tv_searchitem_num.setText(JsonTo.anchor_total + "条结果");
                // Same two-row cap as the news section; only the visibility of "more" is set here,
                // and a handler left by a recycled row is dropped.
                layout_more.setOnClickListener(null);
                if (infoList.get("anchor").size() > 2) {
                    layout_more.setVisibility(View.VISIBLE);
                    anchorList = infoList.get("anchor").subList(0, 2);
                } else {
                    layout_more.setVisibility(View.GONE);
                    anchorList = infoList.get("anchor");
                }
                anchorAdapter.refresh(anchorList);
                lv_searchitem.setAdapter(anchorAdapter);
                lv_searchitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(context, HostDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The row's "id" goes out under the key "anthor_id" and its "follow" value
                        // under "focused", so these extra names differ from the row's own keys.
                        bundle.putString("anthor_id",anchorList.get(position).get("id").toString());
                        bundle.putString("focused",anchorList.get(position).get("follow").toString());
                        bundle.putString("name",anchorList.get(position).get("name").toString());
                        bundle.putString("avatar",anchorList.get(position).get("avatar").toString());
                        bundle.putString("live_url",anchorList.get(position).get("live_url").toString());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            case 4://战队
                tv_searchitem_title.setText("战队");
                tv_searchitem_num.setText(JsonTo.team_total + "条结果");
                layout_more.setOnClickListener(null);
                if (infoList.get("team").size() > 2) {
                    layout_more.setVisibility(View.VISIBLE);
                    teamList = infoList.get("team").subList(0, 2);
                } else {
                    layout_more.setVisibility(View.GONE);
                    teamList = infoList.get("team");
                }
                teamAdapter.refresh(teamList);
                lv_searchitem.setAdapter(teamAdapter);
                lv_searchitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(context, TeamDetailActivity.class);
                        // Only the team id is passed, as a plain intent extra rather than in a
                        // Bundle.
                        intent.putExtra("id", teamList.get(position).get("id").toString());
                        context.startActivity(intent);
                    }
                });
                break;
        }
        // A position outside 0 to 4 falls through the switch and returns the row without rebinding
        // it.
        return convertView;
    }
}
