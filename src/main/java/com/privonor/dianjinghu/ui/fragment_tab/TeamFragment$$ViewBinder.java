/*
 * Wires TeamFragment's views for ButterKnife. bind finds seven views by id in the source, stores
 * each in its field, and gives the user icon, the search icon and the pull icon a debouncing
 * listener that calls the fragment's onClick. unbind sets all seven fields to null, and the
 * fragment's network callback checks ivPullTeam for null to detect that.
 */
package com.privonor.dianjinghu.ui.fragment_tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class TeamFragment$$ViewBinder<T extends com.privonor.dianjinghu.ui.fragment_tab.TeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports this description string when an id is missing, so each id used here
    // must exist in the team layout.
    view = finder.findRequiredView(source, R.id.iv_team_user, "field 'ivTeamUser' and method 'onClick'");
    target.ivTeamUser = finder.castView(view, R.id.iv_team_user, "field 'ivTeamUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, header, tab strip and pager get no listener; the fragment uses the header as the
    // anchor for its popup.
    view = finder.findRequiredView(source, R.id.tv_team_title, "field 'tvTeamTitle'");
    target.tvTeamTitle = finder.castView(view, R.id.tv_team_title, "field 'tvTeamTitle'");
    view = finder.findRequiredView(source, R.id.iv_team_search, "field 'ivTeamSearch' and method 'onClick'");
    target.ivTeamSearch = finder.castView(view, R.id.iv_team_search, "field 'ivTeamSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_team_header, "field 'layoutTeamHeader'");
    target.layoutTeamHeader = finder.castView(view, R.id.layout_team_header, "field 'layoutTeamHeader'");
    view = finder.findRequiredView(source, R.id.tabstrip_team, "field 'tabstripTeam'");
    target.tabstripTeam = finder.castView(view, R.id.tabstrip_team, "field 'tabstripTeam'");
    view = finder.findRequiredView(source, R.id.iv_pull_team, "field 'ivPullTeam' and method 'onClick'");
    target.ivPullTeam = finder.castView(view, R.id.iv_pull_team, "field 'ivPullTeam'");
    // Attaching a click listener also makes the view clickable. For this reason the fragment turns
    // off ivPullTeam's clickability only after binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_team, "field 'vpTeam'");
    target.vpTeam = finder.castView(view, R.id.vp_team, "field 'vpTeam'");
  }

  @Override
  public void unbind(T target) {
    target.ivTeamUser = null;
    target.tvTeamTitle = null;
    target.ivTeamSearch = null;
    target.layoutTeamHeader = null;
    target.tabstripTeam = null;
    target.ivPullTeam = null;
    target.vpTeam = null;
  }
}
