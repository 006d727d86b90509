package com.privonor.dianjinghu.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.ui.view.DragGridView;
import com.privonor.dianjinghu.ui.view.MyGridView;

public class PopChooseGame$$ViewBinder<T extends com.privonor.dianjinghu.ui.popwindow.PopChooseGame> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_pop_function, "field 'tvPopFunction'");
    target.tvPopFunction = (TextView) finder.castView(view, R.id.tv_pop_function, "field 'tvPopFunction'");
    view = (View) finder.findRequiredView(source, R.id.iv_pop_up, "field 'ivPopUp'");
    target.ivPopUp = (ImageView) finder.castView(view, R.id.iv_pop_up, "field 'ivPopUp'");
    view = (View) finder.findRequiredView(source, R.id.my_category_tip_text, "field 'myCategoryTipText'");
    target.myCategoryTipText = (TextView) finder.castView(view, R.id.my_category_tip_text, "field 'myCategoryTipText'");
    view = (View) finder.findRequiredView(source, R.id.seperate_line, "field 'seperateLine'");
    // The separators are plain Views, so no cast is needed.
    target.seperateLine = view;
    view = (View) finder.findRequiredView(source, R.id.userGridView, "field 'userGridView'");
    target.userGridView = (DragGridView) finder.castView(view, R.id.userGridView, "field 'userGridView'");
    view = (View) finder.findRequiredView(source, R.id.seperate_line2, "field 'seperateLine2'");
    target.seperateLine2 = view;
    view = (View) finder.findRequiredView(source, R.id.more_category_text, "field 'moreCategoryText'");
    target.moreCategoryText = (TextView) finder.castView(view, R.id.more_category_text, "field 'moreCategoryText'");
    view = (View) finder.findRequiredView(source, R.id.otherGridView, "field 'otherGridView'");
    target.otherGridView = (MyGridView) finder.castView(view, R.id.otherGridView, "field 'otherGridView'");
    view = (View) finder.findRequiredView(source, R.id.subscribe_main_layout, "field 'subscribeMainLayout'");
    target.subscribeMainLayout = (LinearLayout) finder.castView(view, R.id.subscribe_main_layout, "field 'subscribeMainLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
  }

  /**
   * Nulls every bound field so the target no longer holds its views.
   */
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
