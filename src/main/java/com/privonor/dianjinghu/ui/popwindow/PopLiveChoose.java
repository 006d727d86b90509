/*
 * Shows a full-screen drop-down popup with two grids, one for game categories and one for
 * platforms. It collects the picks into a map, which is posted over the event bus only when the
 * tv_livepop_edit view is tapped. Item taps only mark the choice in the adapter and record it;
 * closing by the arrow or by an outside touch posts nothing. The map is created once per popup and
 * never cleared, so choices from earlier shows stay in it until they are replaced.
 */
package com.privonor.dianjinghu.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.LiveGameAdapter;
import com.privonor.dianjinghu.adapter.LivePlatAdapter;
import com.privonor.dianjinghu.eventbus.LiveRefreshEvent;
import com.privonor.dianjinghu.model.VideoTypes;
import com.privonor.dianjinghu.ui.view.ExpandableHeightGridView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播分类选择弹窗
 */

public class PopLiveChoose extends PopupWindow implements View.OnClickListener {

    private Activity context;
    private VideoTypes.InfoBean gameList;
    private View conentView;
    private int h;
    private LiveGameAdapter gameAdapter;
    private LivePlatAdapter platAdapter;
    /**
     * Index of the last tapped game category, stored in the map as a string under "position".
     */
    private int selectedPosition = 0;
    /**
     * Both ids start at "0" but reach selectedMap only after a tap in their grid, so a map posted
     * without taps has neither key.
     */
    private String cate_id = "0";
    private String plat_id = "0";
    private Map<String, Object> selectedMap;

    private TextView tvLivepopFunction;
    private ImageView ivLivepopUp;
    private TextView myCategoryLivepopText;
    private TextView tvLivepopEdit;
    private View seperateLine;
    private ExpandableHeightGridView gvLivepopGame;//游戏分类
    private View seperateLine2;
    private TextView moreCategoryText;
    private ExpandableHeightGridView gvLivepopPlat;//游戏平台分类
    private LinearLayout subscribeLiveLayout;

    /**
     * initView registers the grid listeners before the adapters exist. This works because the
     * listeners read gameAdapter and platAdapter only when a tap happens, after the constructor
     * has finished.
     */
    public PopLiveChoose(Activity context, VideoTypes.InfoBean gameList) {
        this.context = context;
        this.gameList = gameList;
        selectedMap = new HashMap<>();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_live_choose, null);
        conentView.measure(0, 0);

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
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.white));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        initView();

        gameAdapter = new LiveGameAdapter(context,gameList.getCate_list());
        platAdapter = new LivePlatAdapter(context,gameList.getPlat_list());
        gvLivepopGame.setAdapter(gameAdapter);
        gvLivepopPlat.setAdapter(platAdapter);
    }


    private void initView() {
        tvLivepopFunction = (TextView) conentView.findViewById(R.id.tv_livepop_function);
        ivLivepopUp = (ImageView) conentView.findViewById(R.id.iv_livepop_up);
        myCategoryLivepopText = (TextView) conentView.findViewById(R.id.my_category_livepop_text);
        tvLivepopEdit = (TextView) conentView.findViewById(R.id.tv_livepop_edit);
        seperateLine = conentView.findViewById(R.id.seperate_line);
        gvLivepopGame = (ExpandableHeightGridView) conentView.findViewById(R.id.gv_livepop_game);
        seperateLine2 = conentView.findViewById(R.id.seperate_line2);
        moreCategoryText = (TextView) conentView.findViewById(R.id.more_category_text);
        gvLivepopPlat = (ExpandableHeightGridView) conentView.findViewById(R.id.gv_livepop_plat);
        subscribeLiveLayout = (LinearLayout) conentView.findViewById(R.id.subscribe_live_layout);

        ivLivepopUp.setOnClickListener(this);
        tvLivepopEdit.setOnClickListener(this);

        //游戏分类
        gvLivepopGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap records three things: the adapter's selection, "cate_id" with the item's
                // id, and "position". Tapping category 4 with id "12" stores cate_id "12" and
                // position "4".
                gameAdapter.onSelected(position);
                cate_id = gameAdapter.getItem(position).getId();
                selectedMap.put("cate_id", cate_id);
                selectedPosition = position;
                selectedMap.put("position", "" + selectedPosition);
            }
        });

        //平台分类
        gvLivepopPlat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Platform taps only set "plat_id", so they leave the stored category and position
                // unchanged.
                platAdapter.onSelected(position);
                plat_id = platAdapter.getItem(position).getId();
                selectedMap.put("plat_id", plat_id);
            }
        });
    }

    /**
     * Refreshes both adapters with the new lists, passing showPosition to the category adapter,
     * then shows the popup below parent; a call while the popup is showing only dismisses it.
     * selectedMap is left as it was.
     */
    public void showPopupWindow(View parent, VideoTypes.InfoBean gameList, int showPosition) {
        if (!this.isShowing()) {

            gameAdapter.refresh(gameList.getCate_list(),showPosition);
            platAdapter.refresh(gameList.getPlat_list());

            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            conentView.measure(0, 0);


            this.showAsDropDown(parent);
            conentView.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            this.dismiss();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_livepop_up:
                this.dismiss();
                break;
            case R.id.tv_livepop_edit:
                // Posts the accumulated map and closes; this is the only place where the selection
                // leaves the popup.
                EventBus.getDefault().post(new LiveRefreshEvent(selectedMap));
                this.dismiss();
                break;
        }
    }
}
