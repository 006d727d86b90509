/*
 * Connects HostFragment's layout to its fields and its click handler. bind looks up each view by
 * id in source, casts it to the field's type and stores it on the target. Four of those views also
 * get a debounced listener that forwards taps to target.onClick. unbind sets every field back to
 * null, and HostFragment's network callbacks test for that null to tell that the view is gone.
 * bind must run before the fragment reads any field, and unbind only after it stops using them.
 */
package com.privonor.dianjinghu.ui.fragment_tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class HostFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.fragment_tab.HostFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes bind
   * throw rather than leave a field null; the quoted text only names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_host_user, "field 'ivHostUser' and method 'onClick'");
    // castView casts the found view to the field's declared type, so an id whose view has a
    // different class fails here instead of later.
    target.ivHostUser = finder.castView(view, R.id.iv_host_user, "field 'ivHostUser'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_host_title, "field 'tvHostTitle'");
    target.tvHostTitle = finder.castView(view, R.id.tv_host_title, "field 'tvHostTitle'");
    view = finder.findRequiredView(source, R.id.iv_host_search, "field 'ivHostSearch' and method 'onClick'");
    target.ivHostSearch = finder.castView(view, R.id.iv_host_search, "field 'ivHostSearch'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_host_header, "field 'layoutHostHeader'");
    target.layoutHostHeader = finder.castView(view, R.id.layout_host_header, "field 'layoutHostHeader'");
    view = finder.findRequiredView(source, R.id.my_category_tip_text_host, "field 'myCategoryTipTextHost'");
    target.myCategoryTipTextHost = finder.castView(view, R.id.my_category_tip_text_host, "field 'myCategoryTipTextHost'");
    view = finder.findRequiredView(source, R.id.seperate_line_host, "field 'seperateLineHost'");
    // seperateLineHost is declared as a plain View, so it is stored without a cast.
    target.seperateLineHost = view;
    view = finder.findRequiredView(source, R.id.userGridView_host, "field 'userGridViewHost'");
    target.userGridViewHost = finder.castView(view, R.id.userGridView_host, "field 'userGridViewHost'");
    view = finder.findRequiredView(source, R.id.seperate_line2_host, "field 'seperateLine2Host'");
    target.seperateLine2Host = view;
    view = finder.findRequiredView(source, R.id.more_category_text_host, "field 'moreCategoryTextHost'");
    target.moreCategoryTextHost = finder.castView(view, R.id.more_category_text_host, "field 'moreCategoryTextHost'");
    view = finder.findRequiredView(source, R.id.tv_selected_tips, "field 'tvSelectedTips' and method 'onClick'");
    target.tvSelectedTips = finder.castView(view, R.id.tv_selected_tips, "field 'tvSelectedTips'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.otherGridView_host, "field 'otherGridViewHost'");
    target.otherGridViewHost = finder.castView(view, R.id.otherGridView_host, "field 'otherGridViewHost'");
    view = finder.findRequiredView(source, R.id.subscribe_main_layout_host, "field 'subscribeMainLayoutHost'");
    target.subscribeMainLayoutHost = finder.castView(view, R.id.subscribe_main_layout_host, "field 'subscribeMainLayoutHost'");
    view = finder.findRequiredView(source, R.id.layout_host_nodata, "field 'layoutHostNodata'");
    target.layoutHostNodata = finder.castView(view, R.id.layout_host_nodata, "field 'layoutHostNodata'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClick'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same fields bind filled; after this, HostFragment's callbacks find tvSelectedTips
   * or layoutHostNodata null and return without touching views.
   */
  @Override public void unbind(T target) {
    target.ivHostUser = null;
    target.tvHostTitle = null;
    target.ivHostSearch = null;
    target.layoutHostHeader = null;
    target.myCategoryTipTextHost = null;
    target.seperateLineHost = null;
    target.userGridViewHost = null;
    target.seperateLine2Host = null;
    target.moreCategoryTextHost = null;
    target.tvSelectedTips = null;
    target.otherGridViewHost = null;
    target.subscribeMainLayoutHost = null;
    target.layoutHostNodata = null;
    target.layoutMore = null;
  }
}
