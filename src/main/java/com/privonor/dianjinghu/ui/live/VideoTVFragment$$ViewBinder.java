/*
 * Wires the fragment's layout views into its fields and releases them again. bind looks up each
 * view by id through the finder, casts it to the field's type and stores it on the target. The
 * pull image also gets a debounced click listener that forwards to target.onClick(). unbind sets
 * the same five fields back to null, so after it runs the fragment holds no references to those
 * views.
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

public class VideoTVFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.live.VideoTVFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabstrip_livetv, "field 'tabstripLivetv'");
    target.tabstripLivetv = finder.castView(view, R.id.tabstrip_livetv, "field 'tabstripLivetv'");
    view = finder.findRequiredView(source, R.id.iv_pull_livetv, "field 'ivPullLivetv' and method 'onClick'");
    target.ivPullLivetv = finder.castView(view, R.id.iv_pull_livetv, "field 'ivPullLivetv'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the popup once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.vp_livetv, "field 'vpLivetv'");
    target.vpLivetv = finder.castView(view, R.id.vp_livetv, "field 'vpLivetv'");
    view = finder.findRequiredView(source, R.id.layout_live_header, "field 'layoutLiveHeader'");
    target.layoutLiveHeader = finder.castView(view, R.id.layout_live_header, "field 'layoutLiveHeader'");
    view = finder.findRequiredView(source, R.id.view_live_header, "field 'viewLiveHeader'");
    // No cast is needed here because the field is declared as a plain View.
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
