/*
 * Copies view references from a layout into a SearchActivity and wires up its clickable views.
 * bind looks up each id with a required lookup, casts the found view to the type of the matching
 * field and stores it there. Five of the views also get a debouncing click listener that forwards
 * the clicked view to the activity's onClick(View), where the view id picks the action. unbind
 * sets every one of the twelve fields back to null, so it pairs with an earlier bind and leaves
 * the activity holding no views.
 */
package com.privonor.dianjinghu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.ui.view.ExpandableHeightListView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view hierarchy the finder searches; the text arguments only describe the field
   * or method in the error raised when a required id is absent from that hierarchy.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = finder.castView(view, R.id.iv_search_back, "field 'ivSearchBack'");
    // The same View is passed on, so onClick(View) can switch on its id; the debouncing base class
    // drops a tap that follows another before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here because the text field is handled through the activity's text
    // watcher and editor action instead.
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.iv_search_search, "field 'ivSearchSearch' and method 'onClick'");
    target.ivSearchSearch = finder.castView(view, R.id.iv_search_search, "field 'ivSearchSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search_header, "field 'layoutSearchHeader'");
    target.layoutSearchHeader = finder.castView(view, R.id.layout_search_header, "field 'layoutSearchHeader'");
    view = finder.findRequiredView(source, R.id.iv_search_no, "field 'ivSearchNo' and method 'onClick'");
    target.ivSearchNo = finder.castView(view, R.id.iv_search_no, "field 'ivSearchNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    // This list is cast to ExpandableHeightListView and the result list below to
    // PullToRefreshListView, so the layout must use those widget types for these ids.
    view = finder.findRequiredView(source, R.id.lv_search_list, "field 'lvSearchList'");
    target.lvSearchList = finder.castView(view, R.id.lv_search_list, "field 'lvSearchList'");
    view = finder.findRequiredView(source, R.id.layout_search_input, "field 'layoutSearchInput'");
    target.layoutSearchInput = finder.castView(view, R.id.layout_search_input, "field 'layoutSearchInput'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'tvSearchClear' and method 'onClick'");
    target.tvSearchClear = finder.castView(view, R.id.tv_search_clear, "field 'tvSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search_history, "field 'layoutSearchHistory'");
    target.layoutSearchHistory = finder.castView(view, R.id.layout_search_history, "field 'layoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.lv_search_result, "field 'lvSearchResult'");
    target.lvSearchResult = finder.castView(view, R.id.lv_search_result, "field 'lvSearchResult'");
  }

  /**
   * Clears the same fields that bind filled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivSearchBack = null;
    target.edtSearch = null;
    target.ivSearchSearch = null;
    target.layoutSearchHeader = null;
    target.ivSearchNo = null;
    target.tvHistory = null;
    target.lvSearchList = null;
    target.layoutSearchInput = null;
    target.ivDelete = null;
    target.tvSearchClear = null;
    target.layoutSearchHistory = null;
    target.lvSearchResult = null;
  }
}
