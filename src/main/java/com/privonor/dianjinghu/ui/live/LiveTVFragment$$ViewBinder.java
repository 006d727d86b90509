/*
 * Binds a LiveTVFragment's five view fields from a source by resource id, casting each to its
 * field type, and sends clicks on the pull-down image to the fragment's onClick. unbind sets the
 * same five fields back to null, so the fragment keeps no views once its view is gone.
 */
package com.privonor.dianjinghu.ui.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.compment.PagerSlidingTabStrip;

public class LiveTVFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.live.LiveTVFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so a layout without one of
    // these views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tabstrip_livetv, "field 'tabstripLivetv'");
    target.tabstripLivetv = finder.castView(view, R.id.tabstrip_livetv, "field 'tabstripLivetv'");
    // This view feeds both a field and a click method, which is why the message names both.
    view = finder.findRequiredView(source, R.id.iv_pull_livetv, "field 'ivPullLivetv' and method 'onClick'");
    target.ivPullLivetv = finder.castView(view, R.id.iv_pull_livetv, "field 'ivPullLivetv'");
    // The debouncing listener drops a click that follows too closely on the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vp_livetv, "field 'vpLivetv'");
    target.vpLivetv = finder.castView(view, R.id.vp_livetv, "field 'vpLivetv'");
    view = finder.findRequiredView(source, R.id.layout_live_header, "field 'layoutLiveHeader'");
    target.layoutLiveHeader = finder.castView(view, R.id.layout_live_header, "field 'layoutLiveHeader'");
    view = finder.findRequiredView(source, R.id.view_live_header, "field 'viewLiveHeader'");
    // The field is a plain View, so no cast is needed.
    target.viewLiveHeader = view;
  }

  @Override public void unbind(T target) {
    target.tabstripLivetv = null;
    target.ivPullLivetv = null;
    target.vpLivetv = null;
    target.layoutLiveHeader = null;
    target.viewLiveHeader = null;
  }
}
