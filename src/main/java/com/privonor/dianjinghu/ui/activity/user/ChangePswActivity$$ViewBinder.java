/*
 * Connects ChangePswActivity to its layout. bind looks up eleven views by resource id in the
 * source, casts each one to its field's type and stores it on the target. The back icon, the two
 * clear icons and the submit button also get click listeners that forward to target.onClick.
 * unbind clears those same eleven fields. bind must run after the layout has been set, because
 * every lookup is required.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

/**
 * Typed on ChangePswActivity or a subclass, so the binder can write the package-visible fields
 * directly.
 */
public class ChangePswActivity$$ViewBinder<T extends com.privonor.dianjinghu.ui.activity.user.ChangePswActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how views are found, and source is the object it searches. One local view
     * variable is reused for each lookup. Each field is assigned before its listener is set, so a
     * failed cast stops binding before that view gets a listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // without iv_changepsw_back stops binding here instead of leaving a null field. The text
        // names both the field and the onClick method that depend on the view.
        view = finder.findRequiredView(source, R.id.iv_changepsw_back, "field 'ivChangepswBack' and method 'onClick'");
        target.ivChangepswBack = finder.castView(view, R.id.iv_changepsw_back, "field 'ivChangepswBack'");
        // DebouncingOnClickListener drops a click that follows too soon after the previous one, so
        // a double tap reaches onClick once. The view p0 is passed on so onClick can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
        // The title, header and container views are only stored; they get no click handling.
        view = finder.findRequiredView(source, R.id.tv_changepsw_title, "field 'tvChangepswTitle'");
        target.tvChangepswTitle = finder.castView(view, R.id.tv_changepsw_title, "field 'tvChangepswTitle'");
        view = finder.findRequiredView(source, R.id.layout_changepsw_header, "field 'layoutChangepswHeader'");
        target.layoutChangepswHeader = finder.castView(view, R.id.layout_changepsw_header, "field 'layoutChangepswHeader'");
        view = finder.findRequiredView(source, R.id.edt_changepsw_newpsw, "field 'edtChangepswNewpsw'");
        target.edtChangepswNewpsw = finder.castView(view, R.id.edt_changepsw_newpsw, "field 'edtChangepswNewpsw'");
        view = finder.findRequiredView(source, R.id.iv_changepsw_delete, "field 'ivChangepswDelete' and method 'onClick'");
        target.ivChangepswDelete = finder.castView(view, R.id.iv_changepsw_delete, "field 'ivChangepswDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.layout_changepsw_user, "field 'layoutChangepswUser'");
        target.layoutChangepswUser = finder.castView(view, R.id.layout_changepsw_user, "field 'layoutChangepswUser'");
        view = finder.findRequiredView(source, R.id.edt_changepsw_renewpsw, "field 'edtChangepswRenewpsw'");
        target.edtChangepswRenewpsw = finder.castView(view, R.id.edt_changepsw_renewpsw, "field 'edtChangepswRenewpsw'");
        view = finder.findRequiredView(source, R.id.iv_changepsw_delete2, "field 'ivChangepswDelete2' and method 'onClick'");
        target.ivChangepswDelete2 = finder.castView(view, R.id.iv_changepsw_delete2, "field 'ivChangepswDelete2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.layout_changepsw_renewpsw, "field 'layoutChangepswRenewpsw'");
        target.layoutChangepswRenewpsw = finder.castView(view, R.id.layout_changepsw_renewpsw, "field 'layoutChangepswRenewpsw'");
        view = finder.findRequiredView(source, R.id.layout_changepsw_input, "field 'layoutChangepswInput'");
        target.layoutChangepswInput = finder.castView(view, R.id.layout_changepsw_input, "field 'layoutChangepswInput'");
        view = finder.findRequiredView(source, R.id.btn_changepsw_submit, "field 'btnChangepswSubmit' and method 'onClick'");
        target.btnChangepswSubmit = finder.castView(view, R.id.btn_changepsw_submit, "field 'btnChangepswSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding; the
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivChangepswBack = null;
    target.tvChangepswTitle = null;
    target.layoutChangepswHeader = null;
    target.edtChangepswNewpsw = null;
    target.ivChangepswDelete = null;
    target.layoutChangepswUser = null;
    target.edtChangepswRenewpsw = null;
    target.ivChangepswDelete2 = null;
    target.layoutChangepswRenewpsw = null;
    target.layoutChangepswInput = null;
    target.btnChangepswSubmit = null;
  }
}
