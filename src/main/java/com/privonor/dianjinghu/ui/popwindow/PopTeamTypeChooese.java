/*
 * Lets the user pick a team region for either LoL or DOTA2 from a grid in a popup sized to the
 * whole display. The constructor sets up the window and calls initView, which finds the views and
 * creates both adapters over the initial region lists. Each showPopupWindow call toggles the
 * window: when hidden it swaps in the adapter and labels for the requested game and shows the
 * popup below the given view; when already showing it just dismisses. A grid tap posts a
 * TeamRefreshEvent on the default EventBus and closes the popup.
 */
package com.privonor.dianjinghu.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.TeamDotaAdapter;
import com.privonor.dianjinghu.adapter.TeamLolAdapter;
import com.privonor.dianjinghu.eventbus.TeamRefreshEvent;
import com.privonor.dianjinghu.model.TeamLocalTypes;
import com.privonor.dianjinghu.ui.view.ExpandableHeightGridView;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

public class PopTeamTypeChooese extends PopupWindow {

    private View conentView;
    private Activity context;
    private int h;
    private TeamLolAdapter teamLolAdapter;
    private TeamDotaAdapter teamDotaAdapter;
    private ExpandableHeightGridView gv_teampop_game;
    private int selectedPosition = 0;
    private TextView tv_teampop_function;
    private ImageView iv_teampop_up;
    private TeamLocalTypes teamLocalTypes;
    private LinkedList<TeamLocalTypes.InfoBean.LolAreaBean> lolList;
    private LinkedList<TeamLocalTypes.InfoBean.Dota2AreaBean> dotaList;
    private TextView my_category_teampop_text;

    public PopTeamTypeChooese(Activity context,TeamLocalTypes teamLocalTypes) {
        this.context = context;
        this.teamLocalTypes=teamLocalTypes;
        lolList = new LinkedList<>();
        dotaList =new LinkedList<>();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_teamtype_choose, null);
        conentView.measure(0, 0);
        // Width and height come from the default display, so the popup covers the full screen size
        // rather than wrapping its content.
        h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Being focusable and touchable outside, with the background set below, lets taps beyond
        // the content close the window rather than pass through.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();

        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(
                context.getResources().getColor(R.color.white));

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        initView();
    }


    private void initView() {
        tv_teampop_function = (TextView) conentView.findViewById(R.id.tv_teampop_function);
        iv_teampop_up = (ImageView) conentView.findViewById(R.id.iv_teampop_up);
        my_category_teampop_text = (TextView) conentView.findViewById(R.id.my_category_teampop_text);
        gv_teampop_game = (ExpandableHeightGridView) conentView.findViewById(R.id.gv_teampop_game);
        // These first lists only seed the adapters; showPopupWindow refreshes them from the
        // InfoBean passed at show time.
        dotaList =teamLocalTypes.getInfo().getDota2_area();
        lolList = teamLocalTypes.getInfo().getLol_area();
        teamLolAdapter = new TeamLolAdapter(context, lolList);
        teamDotaAdapter = new TeamDotaAdapter(context, dotaList);
        iv_teampop_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent, final TeamLocalTypes.InfoBean teamInfo, final String type) {

        // type must be non-null; a value other than lol or dota leaves the grid with whatever
        // adapter it last had and changes no labels.
        if (!this.isShowing()) {
            lolList = teamInfo.getLol_area();
            dotaList = teamInfo.getDota2_area();
            if (type.equals("lol")) {
                teamLolAdapter.refresh(lolList);
                gv_teampop_game.setAdapter(teamLolAdapter);
                tv_teampop_function.setText("英雄联盟");
                my_category_teampop_text.setText("LOL战队地区筛选");
            } else if (type.equals("dota")) {
                teamDotaAdapter.refresh(dotaList);
                gv_teampop_game.setAdapter(teamDotaAdapter);
                tv_teampop_function.setText("DOTA2");
                my_category_teampop_text.setText("DOTA2战队地区筛选");
            }
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            conentView.measure(0, 0);
            // 显示在parent下方
            this.showAsDropDown(parent);

            conentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            // The listener is replaced on every show so it captures this call's teamInfo and type;
            // position indexes the same list given to the adapter's refresh, so for dota a tap at
            // position 2 posts the py of getDota2_area().get(2).
            gv_teampop_game.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedPosition = position;
                    if (type.equals("lol")) {
                        teamLolAdapter.onSelected(selectedPosition);
                        EventBus.getDefault().post(new TeamRefreshEvent(teamInfo.getLol_area().get(position).getPy()));
                    } else if (type.equals("dota")) {
                        EventBus.getDefault().post(new TeamRefreshEvent(teamInfo.getDota2_area().get(position).getPy()));
                        teamDotaAdapter.onSelected(selectedPosition);
                    }
                    // The popup closes after any tap, even when type matched neither game and
                    // nothing was posted.
                    dismiss();
                }
            });

        }else {
            // Calling again while visible acts as a toggle and closes the popup without reloading.
            dismiss();
        }
    }

}
