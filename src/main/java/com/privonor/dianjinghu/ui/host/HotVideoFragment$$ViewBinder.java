/*
 * Binds the hot-video fragment to its inflated layout: bind finds the pull-to-refresh list by id
 * and stores it in the fragment's field, and unbind clears that field.
 */
package com.privonor.dianjinghu.ui.host;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.R;

public class HotVideoFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.host.HotVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure raised when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.pulllv_hotvideo_list, "field 'pulllvHotvideoList'");
    target.pulllvHotvideoList = finder.castView(view, R.id.pulllv_hotvideo_list, "field 'pulllvHotvideoList'");
  }

  @Override
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public void unbind(T target) {
    target.pulllvHotvideoList = null;
  }
}
