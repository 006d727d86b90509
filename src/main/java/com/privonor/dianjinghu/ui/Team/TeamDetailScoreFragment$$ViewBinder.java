/*
 * Connects the list field to the ListView lv_item_teamdetail in the inflated layout on bind, and
 * clears it on unbind so no dead view stays held.
 */
package com.privonor.dianjinghu.ui.Team;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;

public class TeamDetailScoreFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.Team.TeamDetailScoreFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Fails, naming this field in the error, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.lv_item_teamdetail, "field 'lvItemTeamdetail'");
    target.lvItemTeamdetail = finder.castView(view, R.id.lv_item_teamdetail, "field 'lvItemTeamdetail'");
  }

  @Override public void unbind(T target) {
    target.lvItemTeamdetail = null;
  }
}
