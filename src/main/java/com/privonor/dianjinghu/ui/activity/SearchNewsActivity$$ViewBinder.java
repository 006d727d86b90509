/*
 * Copies four views from a layout into a SearchNewsActivity: each id is looked up as required and
 * cast to its field's type, and the back icon gets a debouncing click listener that calls the
 * activity's no-argument onClick. unbind sets the same four fields back to null.
 */
package com.privonor.dianjinghu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class SearchNewsActivity$$ViewBinder<T extends SearchNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_searchnews_back, "field 'ivSearchnewsBack' and method 'onClick'");
    target.ivSearchnewsBack = finder.castView(view, R.id.iv_searchnews_back, "field 'ivSearchnewsBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped because onClick takes no argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_searchnews_title, "field 'tvSearchnewsTitle'");
    target.tvSearchnewsTitle = finder.castView(view, R.id.tv_searchnews_title, "field 'tvSearchnewsTitle'");
    view = finder.findRequiredView(source, R.id.layout_searchnews_header, "field 'layoutSearchnewsHeader'");
    target.layoutSearchnewsHeader = finder.castView(view, R.id.layout_searchnews_header, "field 'layoutSearchnewsHeader'");
    view = finder.findRequiredView(source, R.id.list_searchnews, "field 'listSearchnews'");
    target.listSearchnews = finder.castView(view, R.id.list_searchnews, "field 'listSearchnews'");
  }

  @Override public void unbind(T target) {
    target.ivSearchnewsBack = null;
    target.tvSearchnewsTitle = null;
    target.layoutSearchnewsHeader = null;
    target.listSearchnews = null;
  }
}
