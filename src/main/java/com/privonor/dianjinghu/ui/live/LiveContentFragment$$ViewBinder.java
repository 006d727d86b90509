/*
 * Binds LiveContentFragment to its inflated layout: bind stores the pull-to-refresh grid found by
 * id in the fragment's field, and unbind sets that field back to null.
 */
package com.privonor.dianjinghu.ui.live;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.privonor.dianjinghu.R;

public class LiveContentFragment$$ViewBinder<T extends LiveContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with a message naming this field if the layout lacks the id, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.pullgv_livecontent, "field 'pullgvLivecontent'");
    target.pullgvLivecontent = finder.castView(view, R.id.pullgv_livecontent, "field 'pullgvLivecontent'");
  }

  @Override
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public void unbind(T target) {
    target.pullgvLivecontent = null;
  }
}
