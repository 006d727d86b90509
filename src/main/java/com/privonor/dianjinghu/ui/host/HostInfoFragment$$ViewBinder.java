/*
 * Finds the ten views of the host profile layout by id and stores them on the fragment's fields in
 * bind, then sets each of those fields back to null in unbind. Every lookup is required. Each
 * found view is cast to its field's declared type, except the two divider lines, which are stored
 * as plain views.
 */
package com.privonor.dianjinghu.ui.host;

import android.view.View;

import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;

public class HostInfoFragment$$ViewBinder<T extends HostInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * If a view is absent, the ButterKnife finder fails with the quoted field name in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_hostinfo_jianjie, "field 'lvHostinfoJianjie'");
    target.lvHostinfoJianjie = finder.castView(view, R.id.lv_hostinfo_jianjie, "field 'lvHostinfoJianjie'");
    view = finder.findRequiredView(source, R.id.layout_jianjie, "field 'layoutJianjie'");
    target.layoutJianjie = finder.castView(view, R.id.layout_jianjie, "field 'layoutJianjie'");
    view = finder.findRequiredView(source, R.id.tv_hostinfo_rycontent, "field 'tvHostinfoRycontent'");
    target.tvHostinfoRycontent = finder.castView(view, R.id.tv_hostinfo_rycontent, "field 'tvHostinfoRycontent'");
    view = finder.findRequiredView(source, R.id.layout_rongyu, "field 'layoutRongyu'");
    target.layoutRongyu = finder.castView(view, R.id.layout_rongyu, "field 'layoutRongyu'");
    view = finder.findRequiredView(source, R.id.lv_hostinfo_wangzhan, "field 'lvHostinfoWangzhan'");
    target.lvHostinfoWangzhan = finder.castView(view, R.id.lv_hostinfo_wangzhan, "field 'lvHostinfoWangzhan'");
    view = finder.findRequiredView(source, R.id.layout_wangzhan, "field 'layoutWangzhan'");
    target.layoutWangzhan = finder.castView(view, R.id.layout_wangzhan, "field 'layoutWangzhan'");
    view = finder.findRequiredView(source, R.id.sv_hostinfo, "field 'svHostinfo'");
    target.svHostinfo = finder.castView(view, R.id.sv_hostinfo, "field 'svHostinfo'");
    view = finder.findRequiredView(source, R.id.view_hostinfo_line1, "field 'viewHostinfoLine1'");
    // This field is typed View, so the found view is assigned with no cast.
    target.viewHostinfoLine1 = view;
    view = finder.findRequiredView(source, R.id.view_hostinfo_line2, "field 'viewHostinfoLine2'");
    target.viewHostinfoLine2 = view;
    view = finder.findRequiredView(source, R.id.layout_head, "field 'layoutHead'");
    target.layoutHead = finder.castView(view, R.id.layout_head, "field 'layoutHead'");
  }

  /**
   * ButterKnife.unbind reaches this from the fragment's onDestroyView. The fields stay null until
   * the next bind.
   */
  @Override public void unbind(T target) {
    target.lvHostinfoJianjie = null;
    target.layoutJianjie = null;
    target.tvHostinfoRycontent = null;
    target.layoutRongyu = null;
    target.lvHostinfoWangzhan = null;
    target.layoutWangzhan = null;
    target.svHostinfo = null;
    target.viewHostinfoLine1 = null;
    target.viewHostinfoLine2 = null;
    target.layoutHead = null;
  }
}
