/*
 * Binds a team's player list to list rows, one row per player. Each row shows the player's icon
 * and area icon, loaded by xUtils from paths appended to Urls.baseUrl, plus game name, real name,
 * position and two labelled stat lines. The list is held by reference and replaced wholesale by
 * refresh. getCount and getView index straight into it, so it must be non-null whenever the
 * attached view asks for rows.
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
import com.privonor.dianjinghu.model.TeamDetailInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 队伍详情页面，选手信息的适配器
 */
public class ItemTeamPlayerAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as given, not copied, so changes made to the same list elsewhere show up on the next
     * redraw.
     */
    private List<TeamDetailInfoTypes.InfoBean.ListBean.TeamPlayerBean> info_list;

    public ItemTeamPlayerAdapter(Context context, List<TeamDetailInfoTypes.InfoBean.ListBean.TeamPlayerBean> info_list){
        this.context = context;
        this.info_list = info_list;
    }

    /**
     * Swaps in the new list and notifies the attached list view, which then calls getCount and
     * getView again for the visible rows.
     */
    public void refresh(List<TeamDetailInfoTypes.InfoBean.ListBean.TeamPlayerBean> info_list){
        this.info_list = info_list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return info_list.size();
    }

    @Override
    public Object getItem(int i) {
        return info_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot rather than a particular player
        // once the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is and only rebound below. Inflating with a null parent
        // means the root layout params declared in the XML are not applied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_teamdetail_player, null);
        }

        ImageView iv_player_icon = ViewHolder.get(view, R.id.iv_player_icon);
        TextView tv_player_id = ViewHolder.get(view, R.id.tv_player_id);
        TextView tv_player_name = ViewHolder.get(view, R.id.tv_player_name);
        TextView tv_player_place = ViewHolder.get(view, R.id.tv_player_place);
        ImageView iv_player_country = ViewHolder.get(view, R.id.iv_player_country);
        TextView tv_player_time = ViewHolder.get(view, R.id.tv_player_time);
        TextView tv_player_victory = ViewHolder.get(view, R.id.tv_player_victory);
        TextView tv_player_attchk = ViewHolder.get(view, R.id.tv_player_attchk);

        // Rebuilt for every row. The icon is center-cropped and not circular, GIFs are allowed,
        // and the same placeholder shows while loading and on failure.
        ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP).setCircular(false)
                .setLoadingDrawableId(R.drawable.video_default).setFailureDrawableId(R.drawable.video_default).build();
        // Base and relative path are joined by plain concatenation, with no separator added
        // between them.
        x.image().bind(iv_player_icon, Urls.baseUrl + info_list.get(i).getIcon(), options);

        tv_player_id.setText(info_list.get(i).getGame_name());
        tv_player_name.setText(info_list.get(i).getReal_name());
        tv_player_place.setText(info_list.get(i).getGame_position_id());
        // Bound without options, so the area icon uses the library's default image settings rather
        // than the placeholder above.
        x.image().bind(iv_player_country, Urls.baseUrl + info_list.get(i).getArea_icon());

        // Both stat lines prepend a fixed label to the raw value, so a null value would appear as
        // the text "null".
        tv_player_time.setText("KDA：" + info_list.get(i).getKda());
        tv_player_victory.setText("分钟经济：" + info_list.get(i).getGold_per_min());

        return view;
    }
}
