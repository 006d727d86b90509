/*
 * Wires LiveFragment's views for ButterKnife. bind looks up seven views by id in the given source,
 * stores each in the matching fragment field, and gives the four clickable ones a debouncing click
 * listener, so their taps reach the fragment's single onClick. unbind clears the same seven
 * fields, so code that runs after it sees null views. bind must run after the layout exists,
 * because every lookup is required.
 */
package com.privonor.dianjinghu.ui.fragment_tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class LiveFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.fragment_tab.LiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent from the layout,
    // so a renamed id breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_live_user, "field 'ivLiveUser' and method 'onClick'");
    target.ivLiveUser = finder.castView(view, R.id.iv_live_user, "field 'ivLiveUser'");
    // The listener hands the clicked view to onClick, which tells the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_live, "field 'tvLiveLive' and method 'onClick'");
    target.tvLiveLive = finder.castView(view, R.id.tv_live_live, "field 'tvLiveLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_video, "field 'tvLiveVideo' and method 'onClick'");
    target.tvLiveVideo = finder.castView(view, R.id.tv_live_video, "field 'tvLiveVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutLiveSwitch, layoutHomeHeader and vpLive are only stored in their fields and get no
    // listener.
    view = finder.findRequiredView(source, R.id.layout_live_switch, "field 'layoutLiveSwitch'");
    target.layoutLiveSwitch = finder.castView(view, R.id.layout_live_switch, "field 'layoutLiveSwitch'");
    view = finder.findRequiredView(source, R.id.iv_live_search, "field 'ivLiveSearch' and method 'onClick'");
    target.ivLiveSearch = finder.castView(view, R.id.iv_live_search, "field 'ivLiveSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_home_header, "field 'layoutHomeHeader'");
    target.layoutHomeHeader = finder.castView(view, R.id.layout_home_header, "field 'layoutHomeHeader'");
    view = finder.findRequiredView(source, R.id.vp_live, "field 'vpLive'");
    target.vpLive = finder.castView(view, R.id.vp_live, "field 'vpLive'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, in the same order.
    target.ivLiveUser = null;
    target.tvLiveLive = null;
    target.tvLiveVideo = null;
    target.layoutLiveSwitch = null;
    target.ivLiveSearch = null;
    target.layoutHomeHeader = null;
    target.vpLive = null;
  }
}
