/*
 * Wires a PopSearch to its inflated layout: bind looks up four required views in the source, casts
 * each into the matching target field, and gives the clear button a debouncing listener that calls
 * the target's onClick. unbind nulls those same four fields, so it belongs after bind once the
 * views are no longer used.
 */
package com.privonor.dianjinghu.ui.popwindow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class PopSearch$$ViewBinder<T extends PopSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pophistory, "field 'tvPophistory'");
    target.tvPophistory = finder.castView(view, R.id.tv_pophistory, "field 'tvPophistory'");
    view = finder.findRequiredView(source, R.id.lv_popsearch_list, "field 'lvPopsearchList'");
    target.lvPopsearchList = finder.castView(view, R.id.lv_popsearch_list, "field 'lvPopsearchList'");
    view = finder.findRequiredView(source, R.id.tv_popsearch_clear, "field 'tvPopsearchClear' and method 'onClick'");
    target.tvPopsearchClear = finder.castView(view, R.id.tv_popsearch_clear, "field 'tvPopsearchClear'");
    // The listener goes on the view found for the clear button, so the debouncing base class drops
    // rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_popsearch_history, "field 'layoutPopsearchHistory'");
    target.layoutPopsearchHistory = finder.castView(view, R.id.layout_popsearch_history, "field 'layoutPopsearchHistory'");
  }

  @Override public void unbind(T target) {
    target.tvPophistory = null;
    target.lvPopsearchList = null;
    target.tvPopsearchClear = null;
    target.layoutPopsearchHistory = null;
  }
}
