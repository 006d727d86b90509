/*
 * Binds the four views of the video search screen to the activity's fields and routes taps on the
 * back icon to the activity's onClick method. bind must run after the activity's layout is set,
 * because each view is looked up in source. unbind later sets the same four fields back to null.
 */
package com.privonor.dianjinghu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class SearchVideoActivity$$ViewBinder<T extends com.privonor.dianjinghu.ui.activity.SearchVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field and the method in the error raised when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_searchvideo_back, "field 'ivSearchvideoBack' and method 'onClick'");
    target.ivSearchvideoBack = finder.castView(view, R.id.iv_searchvideo_back, "field 'ivSearchvideoBack'");
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_searchvideo_title, "field 'tvSearchvideoTitle'");
    target.tvSearchvideoTitle = finder.castView(view, R.id.tv_searchvideo_title, "field 'tvSearchvideoTitle'");
    view = finder.findRequiredView(source, R.id.layout_searchvideo_header, "field 'layoutSearchvideoHeader'");
    target.layoutSearchvideoHeader = finder.castView(view, R.id.layout_searchvideo_header, "field 'layoutSearchvideoHeader'");
    view = finder.findRequiredView(source, R.id.list_searchvideo, "field 'listSearchvideo'");
    target.listSearchvideo = finder.castView(view, R.id.list_searchvideo, "field 'listSearchvideo'");
  }

  @Override
  public void unbind(T target) {
    target.ivSearchvideoBack = null;
    target.tvSearchvideoTitle = null;
    target.layoutSearchvideoHeader = null;
    target.listSearchvideo = null;
  }
}
