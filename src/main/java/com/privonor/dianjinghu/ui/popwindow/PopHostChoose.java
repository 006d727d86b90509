/*
 * Shows a full-screen drop-down popup with a grid of hosts, and posts the tapped host's id over
 * the event bus. The adapter is built once from the constructor's list. Each showPopupWindow call
 * refreshes it with a new list and replaces the item listener, so a tap reads from the list given
 * to the latest show. Calling showPopupWindow while the popup is showing only dismisses it.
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
import com.privonor.dianjinghu.adapter.HostInfoAdapter;
import com.privonor.dianjinghu.eventbus.HostRefreshEvent;
import com.privonor.dianjinghu.model.HostListInfoTypes;
import com.privonor.dianjinghu.ui.view.ExpandableHeightGridView;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

/**
 * 主播选择弹窗
 */

public class PopHostChoose extends PopupWindow {

    private Activity context;
    private View conentView;
    private int h;
    private LinkedList<HostListInfoTypes.InfoBean.ListBean> hostList;

    private TextView tv_hostpop_function;
    private ImageView iv_hostpop_up;
    private TextView my_category_hostpop_text;
    private ExpandableHeightGridView gv_hostpop_game;
    private HostInfoAdapter hostInfoAdapter;

    /**
     * Sizes the popup to the full display and makes it focusable and closable by outside touches,
     * before initView builds the adapter from hostList.
     */
    public PopHostChoose(Activity context,LinkedList<HostListInfoTypes.InfoBean.ListBean> hostList) {
        this.context = context;
        this.hostList = hostList;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_host_choose, null);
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

    }


    private void initView() {
        tv_hostpop_function = (TextView) conentView.findViewById(R.id.tv_hostpop_function);
        iv_hostpop_up = (ImageView) conentView.findViewById(R.id.iv_hostpop_up);
        my_category_hostpop_text = (TextView) conentView.findViewById(R.id.my_category_hostpop_text);
        gv_hostpop_game = (ExpandableHeightGridView) conentView.findViewById(R.id.gv_hostpop_game);

        hostInfoAdapter = new HostInfoAdapter(context,hostList);
        gv_hostpop_game.setAdapter(hostInfoAdapter);

        // The up arrow only closes the popup; no event is posted.
        iv_hostpop_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The listener is set here rather than in initView so that it captures hostListInfo. position
     * is used as an index into that list, so the list must match the items the adapter shows after
     * refresh.
     */
    public void showPopupWindow(View parent, final LinkedList<HostListInfoTypes.InfoBean.ListBean> hostListInfo) {
        if (!this.isShowing()) {

            hostInfoAdapter.refresh(hostListInfo);

            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            conentView.measure(0, 0);


            this.showAsDropDown(parent);
            conentView.setBackgroundColor(context.getResources().getColor(R.color.white));

            //popupWindow 中主播的点击事件
            gv_hostpop_game.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap posts the host id first, then the adapter marks position as selected,
                    // then the popup closes. With position 2, the event carries the id of
                    // hostListInfo.get(2).
                    EventBus.getDefault().post(new HostRefreshEvent(hostListInfo.get(position).getId()));
                    hostInfoAdapter.selected(position);
                    dismiss();
                }
            });

        } else {
            this.dismiss();
        }

    }
}
