/*
 * Binds twelve views of LoginActivity by id onto its fields and attaches click handling to six of
 * them. Those six are the back image, the two clear icons, the forget text, the login button and
 * the register text. Each forwards the clicked view to onClick(View), which tells them apart by
 * id. unbind nulls all twelve fields so the activity stops holding the views.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onClick'");
    target.ivLoginBack = finder.castView(view, R.id.iv_login_back, "field 'ivLoginBack'");
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view; passing it lets the single onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_icon, "field 'ivLoginIcon'");
    // castView casts to the field's declared type, which for ivLoginIcon is CircleImageView.
    target.ivLoginIcon = finder.castView(view, R.id.iv_login_icon, "field 'ivLoginIcon'");
    view = finder.findRequiredView(source, R.id.edt_username, "field 'edtUsername'");
    target.edtUsername = finder.castView(view, R.id.edt_username, "field 'edtUsername'");
    view = finder.findRequiredView(source, R.id.iv_username_delete, "field 'ivUsernameDelete' and method 'onClick'");
    target.ivUsernameDelete = finder.castView(view, R.id.iv_username_delete, "field 'ivUsernameDelete'");
    // Each clickable view gets its own listener instance, but all of them call the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout containers are bound only as fields; they get no click handling.
    view = finder.findRequiredView(source, R.id.layout_login_user, "field 'layoutLoginUser'");
    target.layoutLoginUser = finder.castView(view, R.id.layout_login_user, "field 'layoutLoginUser'");
    view = finder.findRequiredView(source, R.id.edt_psw, "");
    target.edtPsw = finder.castView(view, R.id.edt_psw, "");
    view = finder.findRequiredView(source, R.id.iv_psw_delete, "field 'ivPswDelete' and method 'onClick'");
    target.ivPswDelete = finder.castView(view, R.id.iv_psw_delete, "field 'ivPswDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_psw, "field 'layoutLoginPsw'");
    target.layoutLoginPsw = finder.castView(view, R.id.layout_login_psw, "field 'layoutLoginPsw'");
    view = finder.findRequiredView(source, R.id.layout_login_input, "field 'layoutLoginInput'");
    target.layoutLoginInput = finder.castView(view, R.id.layout_login_input, "field 'layoutLoginInput'");
    // The forget text is clickable, and onClick opens the password-reset screen for its id.
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onClick'");
    target.tvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button's click reaches onClick, which calls login() for this id.
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onClick'");
    target.btnLoginLogin = finder.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field bound above is nulled here; a field added to bind needs a matching line here too.
   */
  @Override public void unbind(T target) {
    target.ivLoginBack = null;
    target.ivLoginIcon = null;
    target.edtUsername = null;
    target.ivUsernameDelete = null;
    target.layoutLoginUser = null;
    target.edtPsw = null;
    target.ivPswDelete = null;
    target.layoutLoginPsw = null;
    target.layoutLoginInput = null;
    target.tvLoginForget = null;
    target.btnLoginLogin = null;
    target.tvLoginRegister = null;
  }
}
