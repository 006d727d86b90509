/*
 * Binds FocusOnActivity's four views by id onto its fields and routes a click on the back image to
 * the activity's onClick(). unbind clears the same four fields.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class FocusOnActivity$$ViewBinder<T extends FocusOnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_focuson_back, "field 'ivFocusonBack' and method 'onClick'");
    target.ivFocusonBack = finder.castView(view, R.id.iv_focuson_back, "field 'ivFocusonBack'");
    // The debouncing listener drops a second click that comes in quick succession, so one tap
    // cannot run onClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The same local view is reused for each lookup; the click listener above captures target, not
    // view, so reassigning view does not affect it.
    view = finder.findRequiredView(source, R.id.tv_focuson_title, "field 'tvFocusonTitle'");
    target.tvFocusonTitle = finder.castView(view, R.id.tv_focuson_title, "field 'tvFocusonTitle'");
    view = finder.findRequiredView(source, R.id.layout_focuson_header, "field 'layoutFocusonHeader'");
    target.layoutFocusonHeader = finder.castView(view, R.id.layout_focuson_header, "field 'layoutFocusonHeader'");
    view = finder.findRequiredView(source, R.id.lv_focuson, "field 'lvFocuson'");
    target.lvFocuson = finder.castView(view, R.id.lv_focuson, "field 'lvFocuson'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; they must be bound again
   * before use.
   */
  @Override public void unbind(T target) {
    target.ivFocusonBack = null;
    target.tvFocusonTitle = null;
    target.layoutFocusonHeader = null;
    target.lvFocuson = null;
  }
}
