/*
 * Connects the views of a TeamDetailActivity to its fields by resource id, and disconnects them
 * again. bind looks up each view through the Finder, casts it to the field's type and stores it on
 * the target. The back icon also gets a click listener that calls target.onClick. unbind nulls the
 * same eleven fields, so bind has to run again before the activity can touch those views.
 */
package com.privonor.dianjinghu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class TeamDetailActivity$$ViewBinder<T extends TeamDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the description string names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_teamdetail_back, "field 'ivTeamdetailBack' and method 'onClick'");
    target.ivTeamdetailBack = finder.castView(view, R.id.iv_teamdetail_back, "field 'ivTeamdetailBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on the back icon runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is not passed on, because the target's onClick takes no argument.
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The one local view variable is reused for every lookup; each castView checks the found view
    // against the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.tv_teamdetail_teamname, "field 'tvTeamdetailTeamname'");
    target.tvTeamdetailTeamname = finder.castView(view, R.id.tv_teamdetail_teamname, "field 'tvTeamdetailTeamname'");
    view = finder.findRequiredView(source, R.id.layout_teamdetail_title, "field 'layoutTeamdetailTitle'");
    target.layoutTeamdetailTitle = finder.castView(view, R.id.layout_teamdetail_title, "field 'layoutTeamdetailTitle'");
    view = finder.findRequiredView(source, R.id.iv_teamdetail_teamicon, "field 'ivTeamdetailTeamicon'");
    target.ivTeamdetailTeamicon = finder.castView(view, R.id.iv_teamdetail_teamicon, "field 'ivTeamdetailTeamicon'");
    view = finder.findRequiredView(source, R.id.tv_teamdetail_des, "field 'tvTeamdetailDes'");
    target.tvTeamdetailDes = finder.castView(view, R.id.tv_teamdetail_des, "field 'tvTeamdetailDes'");
    view = finder.findRequiredView(source, R.id.tv_teamdetail_scor, "field 'tvTeamdetailScor'");
    target.tvTeamdetailScor = finder.castView(view, R.id.tv_teamdetail_scor, "field 'tvTeamdetailScor'");
    view = finder.findRequiredView(source, R.id.tv_teamdetail_wrank, "field 'tvTeamdetailWrank'");
    target.tvTeamdetailWrank = finder.castView(view, R.id.tv_teamdetail_wrank, "field 'tvTeamdetailWrank'");
    view = finder.findRequiredView(source, R.id.tv_teamdetail_crank, "field 'tvTeamdetailCrank'");
    target.tvTeamdetailCrank = finder.castView(view, R.id.tv_teamdetail_crank, "field 'tvTeamdetailCrank'");
    view = finder.findRequiredView(source, R.id.pagerStrip_teamdetail, "field 'pagerStripTeamdetail'");
    target.pagerStripTeamdetail = finder.castView(view, R.id.pagerStrip_teamdetail, "field 'pagerStripTeamdetail'");
    view = finder.findRequiredView(source, R.id.vp_teamdetail, "field 'vpTeamdetail'");
    target.vpTeamdetail = finder.castView(view, R.id.vp_teamdetail, "field 'vpTeamdetail'");
    view = finder.findRequiredView(source, R.id.scrolllayout_teamdetail, "field 'scrolllayoutTeamdetail'");
    target.scrolllayoutTeamdetail = finder.castView(view, R.id.scrolllayout_teamdetail, "field 'scrolllayoutTeamdetail'");
  }

  /**
   * After this, every bound field is null, so any handler still reaching these fields would hit a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivTeamdetailBack = null;
    target.tvTeamdetailTeamname = null;
    target.layoutTeamdetailTitle = null;
    target.ivTeamdetailTeamicon = null;
    target.tvTeamdetailDes = null;
    target.tvTeamdetailScor = null;
    target.tvTeamdetailWrank = null;
    target.tvTeamdetailCrank = null;
    target.pagerStripTeamdetail = null;
    target.vpTeamdetail = null;
    target.scrolllayoutTeamdetail = null;
  }
}
