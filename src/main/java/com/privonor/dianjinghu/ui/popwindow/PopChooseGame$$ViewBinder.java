/*
 * Copies views from an inflated PopChooseGame layout into the popup's package-visible fields, and
 * clears them again. bind looks up each id in the source, then casts the view to the field's
 * declared type. unbind sets the same ten fields to null, so it pairs with an earlier bind on the
 * same target. It leaves the views themselves untouched.
 */
package com.privonor.dianjinghu.ui.popwindow;

import android.view.View;

import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;

public class PopChooseGame$$ViewBinder<T extends com.privonor.dianjinghu.ui.popwindow.PopChooseGame> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pop_function, "field 'tvPopFunction'");
    target.tvPopFunction = finder.castView(view, R.id.tv_pop_function, "field 'tvPopFunction'");
    view = finder.findRequiredView(source, R.id.iv_pop_up, "field 'ivPopUp'");
    target.ivPopUp = finder.castView(view, R.id.iv_pop_up, "field 'ivPopUp'");
    view = finder.findRequiredView(source, R.id.my_category_tip_text, "field 'myCategoryTipText'");
    target.myCategoryTipText = finder.castView(view, R.id.my_category_tip_text, "field 'myCategoryTipText'");
    // The two separator fields are declared as plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.seperate_line, "field 'seperateLine'");
    target.seperateLine = view;
    view = finder.findRequiredView(source, R.id.userGridView, "field 'userGridView'");
    target.userGridView = finder.castView(view, R.id.userGridView, "field 'userGridView'");
    view = finder.findRequiredView(source, R.id.seperate_line2, "field 'seperateLine2'");
    target.seperateLine2 = view;
    view = finder.findRequiredView(source, R.id.more_category_text, "field 'moreCategoryText'");
    target.moreCategoryText = finder.castView(view, R.id.more_category_text, "field 'moreCategoryText'");
    view = finder.findRequiredView(source, R.id.otherGridView, "field 'otherGridView'");
    target.otherGridView = finder.castView(view, R.id.otherGridView, "field 'otherGridView'");
    view = finder.findRequiredView(source, R.id.subscribe_main_layout, "field 'subscribeMainLayout'");
    target.subscribeMainLayout = finder.castView(view, R.id.subscribe_main_layout, "field 'subscribeMainLayout'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
  }

  @Override
  public void unbind(T target) {
    target.tvPopFunction = null;
    target.ivPopUp = null;
    target.myCategoryTipText = null;
    target.seperateLine = null;
    target.userGridView = null;
    target.seperateLine2 = null;
    target.moreCategoryText = null;
    target.otherGridView = null;
    target.subscribeMainLayout = null;
    target.tvEdit = null;
  }
}
