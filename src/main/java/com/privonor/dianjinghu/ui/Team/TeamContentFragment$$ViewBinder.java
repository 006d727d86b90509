/*
 * Binds the fragment's pulllvItemTeamFragment field to the view with id pulllv_item_team_fragment,
 * failing with that field name if the view is missing. On unbind it sets the field back to null,
 * and the fragment's response callbacks test for that.
 */
package com.privonor.dianjinghu.ui.Team;

import android.view.View;

import butterknife.ButterKnife;

import com.privonor.dianjinghu.R;

public class TeamContentFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.Team.TeamContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pulllv_item_team_fragment, "field 'pulllvItemTeamFragment'");
    target.pulllvItemTeamFragment = finder.castView(view, R.id.pulllv_item_team_fragment, "field 'pulllvItemTeamFragment'");
  }

  @Override
  public void unbind(T target) {
    target.pulllvItemTeamFragment = null;
  }
}
