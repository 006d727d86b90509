/*
 * Binds the home fragment's header, tab strip, pager and loading-header views to the target's
 * fields, and wires three image views to the target's click handler. bind must run after the
 * layout exists, and unbind releases the same seven fields afterwards.
 */
package com.privonor.dianjinghu.ui.fragment_tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class HomeFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.fragment_tab.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView does
    // the same when the view has the wrong type, so a layout change surfaces here during bind.
    view = finder.findRequiredView(source, R.id.iv_home_user, "field 'ivHomeUser' and method 'onClick'");
    target.ivHomeUser = finder.castView(view, R.id.iv_home_user, "field 'ivHomeUser'");
    // The debouncing listener suppresses repeated clicks arriving in quick succession before
    // forwarding the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvHomeTitle = finder.castView(view, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = finder.findRequiredView(source, R.id.iv_home_search, "field 'ivHomeSearch' and method 'onClick'");
    target.ivHomeSearch = finder.castView(view, R.id.iv_home_search, "field 'ivHomeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabstrip_home, "field 'tabstripHome'");
    target.tabstripHome = finder.castView(view, R.id.tabstrip_home, "field 'tabstripHome'");
    view = finder.findRequiredView(source, R.id.vp_home, "field 'vpHome'");
    target.vpHome = finder.castView(view, R.id.vp_home, "field 'vpHome'");
    view = finder.findRequiredView(source, R.id.iv_pull_home, "field 'ivPullHome' and method 'onClick'");
    target.ivPullHome = finder.castView(view, R.id.iv_pull_home, "field 'ivPullHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_home_header, "field 'layoutHomeHeader'");
    target.layoutHomeHeader = finder.castView(view, R.id.layout_home_header, "field 'layoutHomeHeader'");
  }

  @Override
  public void unbind(T target) {
    target.ivHomeUser = null;
    target.tvHomeTitle = null;
    target.ivHomeSearch = null;
    target.tabstripHome = null;
    target.vpHome = null;
    target.ivPullHome = null;
    target.layoutHomeHeader = null;
  }
}
