/*
 * Binds the four views of the TV search screen to the activity's fields and sends taps on the back
 * icon to the activity's onClick method. bind must run after the activity's layout is set, because
 * every view is looked up in source. unbind clears the same four fields afterwards.
 */
package com.privonor.dianjinghu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class SearchTVActivity$$ViewBinder<T extends com.privonor.dianjinghu.ui.activity.SearchTVActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field and the method in the error raised when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_searchtv_back, "field 'ivSearchtvBack' and method 'onClick'");
    target.ivSearchtvBack = finder.castView(view, R.id.iv_searchtv_back, "field 'ivSearchtvBack'");
    // The debouncing listener ignores further taps until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_searchtv_title, "field 'tvSearchtvTitle'");
    target.tvSearchtvTitle = finder.castView(view, R.id.tv_searchtv_title, "field 'tvSearchtvTitle'");
    view = finder.findRequiredView(source, R.id.layout_searchtv_header, "field 'layoutSearchtvHeader'");
    target.layoutSearchtvHeader = finder.castView(view, R.id.layout_searchtv_header, "field 'layoutSearchtvHeader'");
    view = finder.findRequiredView(source, R.id.list_searchtv, "field 'listSearchtv'");
    target.listSearchtv = finder.castView(view, R.id.list_searchtv, "field 'listSearchtv'");
  }

  @Override
  public void unbind(T target) {
    target.ivSearchtvBack = null;
    target.tvSearchtvTitle = null;
    target.layoutSearchtvHeader = null;
    target.listSearchtv = null;
  }
}
