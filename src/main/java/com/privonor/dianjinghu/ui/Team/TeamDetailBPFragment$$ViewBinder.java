/*
 * Fills TeamDetailBPFragment's lvItemTeamdetail field with the required view lv_item_teamdetail,
 * cast to the field's type. On unbind it sets the field back to null.
 */
package com.privonor.dianjinghu.ui.Team;

import android.view.View;

import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;

public class TeamDetailBPFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.Team.TeamDetailBPFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_item_teamdetail, "field 'lvItemTeamdetail'");
    target.lvItemTeamdetail = finder.castView(view, R.id.lv_item_teamdetail, "field 'lvItemTeamdetail'");
  }

  @Override
  public void unbind(T target) {
    target.lvItemTeamdetail = null;
  }
}
