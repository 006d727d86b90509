/*
 * Shows a host's profile entries in three parts. An entry named "荣誉" supplies the honour text,
 * names with "店" after their first character go to the shop list, and every other entry goes to
 * the intro list. Entries come in through a static list, which newInstance sets and onCreateView
 * reads, or through refresh, which sorts them again and updates both adapters. Each part is
 * hidden, along with its divider, when it has nothing to show. The scroll view is handed to the
 * scrollable helper.
 */
package com.privonor.dianjinghu.ui.host;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemHostInfoAdapter;
import com.privonor.dianjinghu.baseclass.BaseScrollFragment;
import com.privonor.dianjinghu.model.HostDetailInfoType;
import com.privonor.dianjinghu.ui.view.ExpandableHeightListView;
import com.privonor.dianjinghu.ui.view.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播个人简介信息的fragment
 */
public class HostInfoFragment extends BaseScrollFragment implements ScrollableHelper.ScrollableContainer {
    @Bind(R.id.layout_jianjie)
    LinearLayout layoutJianjie;
    @Bind(R.id.tv_hostinfo_rycontent)
    TextView tvHostinfoRycontent;
    @Bind(R.id.layout_rongyu)
    LinearLayout layoutRongyu;
    @Bind(R.id.layout_wangzhan)
    LinearLayout layoutWangzhan;
    @Bind(R.id.sv_hostinfo)
    ScrollView svHostinfo;
    private ItemHostInfoAdapter jianjieAdapter;
    private List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> jianjieList;
    private ItemHostInfoAdapter wangdianAdapter;
    private List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> wangdianList;
    /**
     * Static, so every instance shares it. Each newInstance call replaces the list that any
     * instance reads in its next onCreateView.
     */
    private static List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> contentBeanList;
    /**
     * If several entries carry the honour name, the last one wins. Null or empty hides the honour
     * part.
     */
    private String rongyu;
    private View contentView;
    @Bind(R.id.lv_hostinfo_jianjie)
    ExpandableHeightListView lvHostinfoJianjie;
    @Bind(R.id.lv_hostinfo_wangzhan)
    ExpandableHeightListView lvHostinfoWangzhan;
    @Bind(R.id.view_hostinfo_line1)
    View viewHostinfoLine1;
    @Bind(R.id.view_hostinfo_line2)
    View viewHostinfoLine2;
    @Bind(R.id.layout_head)
    LinearLayout layoutHead;

    /**
     * The list goes into the static field, not the arguments. It must be non-null, because
     * onCreateView iterates it.
     */
    public static HostInfoFragment newInstance(List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> data) {
        HostInfoFragment hostInfoFragment = new HostInfoFragment();
        contentBeanList = data;
        return hostInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.fragment_hostinfo, null);
        ButterKnife.bind(this, contentView);
        // The lists and adapters are created only here, so refresh must not run before
        // onCreateView.
        jianjieList = new ArrayList<>();
        wangdianList = new ArrayList<>();
        for (HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean contentBean : contentBeanList) {
            if (contentBean.getName().equals("荣誉")) {
                rongyu = contentBean.getValue();
            } else if (!contentBean.getName().equals("荣誉") && contentBean.getName().indexOf("店") > 0) {
                wangdianList.add(contentBean);
            } else {
                jianjieList.add(contentBean);
            }
        }
        jianjieAdapter = new ItemHostInfoAdapter(activity, jianjieList);
        wangdianAdapter = new ItemHostInfoAdapter(activity, wangdianList);
        lvHostinfoJianjie.setAdapter(jianjieAdapter);
        lvHostinfoWangzhan.setAdapter(wangdianAdapter);
        // isEmpty is true for both null and "", and hides the honour part and the first divider.
        if (TextUtils.isEmpty(rongyu)) {
            layoutRongyu.setVisibility(View.GONE);
            viewHostinfoLine1.setVisibility(View.GONE);
        } else {
            layoutRongyu.setVisibility(View.VISIBLE);
            tvHostinfoRycontent.setText(rongyu);
            viewHostinfoLine1.setVisibility(View.VISIBLE);
        }
        if (wangdianList.size() > 0) {
            layoutWangzhan.setVisibility(View.VISIBLE);
            viewHostinfoLine2.setVisibility(View.VISIBLE);
        } else {
            layoutWangzhan.setVisibility(View.GONE);
            viewHostinfoLine2.setVisibility(View.GONE);
        }
        if (jianjieList.size() > 0) {
            layoutJianjie.setVisibility(View.VISIBLE);
        } else {
            layoutJianjie.setVisibility(View.GONE);
        }
        return contentView;
    }

    public void refresh(List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> data) {
        contentBeanList = data;
        wangdianList.clear();
        jianjieList.clear();
        // Reset so that new data without an honour entry hides the part instead of keeping the old
        // text.
        rongyu = null;
        for (HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean contentBean : contentBeanList) {
            if (contentBean.getName().equals("荣誉")) {
                rongyu = contentBean.getValue();
            } else if (!contentBean.getName().equals("荣誉") && contentBean.getName().indexOf("店") > 0) {
                wangdianList.add(contentBean);
            } else {
                jianjieList.add(contentBean);
            }
        }
        jianjieAdapter.refresh(jianjieList);
        wangdianAdapter.refresh(wangdianList);
        if (TextUtils.isEmpty(rongyu)) {
            layoutRongyu.setVisibility(View.GONE);
            viewHostinfoLine1.setVisibility(View.GONE);
        } else {
            layoutRongyu.setVisibility(View.VISIBLE);
            tvHostinfoRycontent.setText(rongyu);
            viewHostinfoLine1.setVisibility(View.VISIBLE);
        }
        if (wangdianList.size() > 0) {
            layoutWangzhan.setVisibility(View.VISIBLE);
            viewHostinfoLine2.setVisibility(View.VISIBLE);
        } else {
            layoutWangzhan.setVisibility(View.GONE);
            viewHostinfoLine2.setVisibility(View.GONE);
        }
        // Here the first divider follows the intro list and overrides the honour check above. For
        // example, with honour text but no intro entries, the divider ends up hidden.
        if (jianjieList.size() > 0) {
            layoutJianjie.setVisibility(View.VISIBLE);
            viewHostinfoLine1.setVisibility(View.VISIBLE);
        } else {
            layoutJianjie.setVisibility(View.GONE);
            viewHostinfoLine1.setVisibility(View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        // Null after onDestroyView unbinds the fields.
        return svHostinfo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
