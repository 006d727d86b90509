/*
 * Looks up the pull-to-refresh list view by its id in the inflated layout, casts it and stores it
 * on the fragment's field in bind, then clears that field in unbind.
 */
package com.privonor.dianjinghu.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;

public class TypeContentFragment$$ViewBinder<T extends TypeContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pulllv_item_home_fragment, "field 'pulllvItemHomeFragment'");
    target.pulllvItemHomeFragment = finder.castView(view, R.id.pulllv_item_home_fragment, "field 'pulllvItemHomeFragment'");
  }

  /**
   * After this the field is null, which the fragment's null checks treat as a destroyed view.
   */
  @Override public void unbind(T target) {
    target.pulllvItemHomeFragment = null;
  }
}
