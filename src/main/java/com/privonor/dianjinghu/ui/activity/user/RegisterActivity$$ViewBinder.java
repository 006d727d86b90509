/*
 * Connects a RegisterActivity to its inflated layout. bind looks up seventeen views by resource id
 * and casts each into the matching activity field. It also attaches click listeners to the five
 * views whose clicks the activity handles in its single onClick method, and unbind clears the same
 * fields. bind needs the layout to be set first, because a lookup that finds no view fails with
 * the description text naming the field.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

/**
 * The type parameter lets bind and unbind write the activity's package-visible fields directly.
 */
public class RegisterActivity$$ViewBinder<T extends com.privonor.dianjinghu.ui.activity.user.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each listener is attached right after its own lookup,
    // before view is reassigned to the next one.
    View view;
    view = finder.findRequiredView(source, R.id.iv_register_back, "field 'ivRegisterBack' and method 'onClick'");
    // castView converts the found View to the field's declared type; a layout view of another type
    // fails here and reports the given field text.
    target.ivRegisterBack = finder.castView(view, R.id.iv_register_back, "field 'ivRegisterBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // p0 is the clicked view, and passing it on lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_title, "field 'tvRegisterTitle'");
    target.tvRegisterTitle = finder.castView(view, R.id.tv_register_title, "field 'tvRegisterTitle'");
    view = finder.findRequiredView(source, R.id.layout_register_header, "field 'layoutRegisterHeader'");
    target.layoutRegisterHeader = finder.castView(view, R.id.layout_register_header, "field 'layoutRegisterHeader'");
    view = finder.findRequiredView(source, R.id.edt_register_username, "field 'edtRegisterUsername'");
    target.edtRegisterUsername = finder.castView(view, R.id.edt_register_username, "field 'edtRegisterUsername'");
    view = finder.findRequiredView(source, R.id.layout_register_user, "field 'layoutRegisterUser'");
    target.layoutRegisterUser = finder.castView(view, R.id.layout_register_user, "field 'layoutRegisterUser'");
    view = finder.findRequiredView(source, R.id.edt_register_code, "field 'edtRegisterCode'");
    target.edtRegisterCode = finder.castView(view, R.id.edt_register_code, "field 'edtRegisterCode'");
    // The countdown label also serves as the send-code control, which is why it gets a listener
    // while the title text view stays plain.
    view = finder.findRequiredView(source, R.id.tv_register_time, "field 'tvRegisterTime' and method 'onClick'");
    target.tvRegisterTime = finder.castView(view, R.id.tv_register_time, "field 'tvRegisterTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_register_code, "field 'layoutRegisterCode'");
    target.layoutRegisterCode = finder.castView(view, R.id.layout_register_code, "field 'layoutRegisterCode'");
    view = finder.findRequiredView(source, R.id.edt_register_psw, "field 'edtRegisterPsw'");
    target.edtRegisterPsw = finder.castView(view, R.id.edt_register_psw, "field 'edtRegisterPsw'");
    view = finder.findRequiredView(source, R.id.layout_register_psw, "field 'layoutRegisterPsw'");
    target.layoutRegisterPsw = finder.castView(view, R.id.layout_register_psw, "field 'layoutRegisterPsw'");
    view = finder.findRequiredView(source, R.id.layout_register_input, "field 'layoutRegisterInput'");
    target.layoutRegisterInput = finder.castView(view, R.id.layout_register_input, "field 'layoutRegisterInput'");
    // The agreement checkbox gets no listener; the activity only reads its checked state when
    // registration is clicked.
    view = finder.findRequiredView(source, R.id.iv_register_agree, "field 'ivRegisterAgree'");
    target.ivRegisterAgree = finder.castView(view, R.id.iv_register_agree, "field 'ivRegisterAgree'");
    // Clicks on the agreement text open the clause screen through the shared onClick.
    view = finder.findRequiredView(source, R.id.tv_register_content, "field 'tvRegisterContent' and method 'onClick'");
    target.tvRegisterContent = finder.castView(view, R.id.tv_register_content, "field 'tvRegisterContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_register, "field 'btnRegisterRegister' and method 'onClick'");
    target.btnRegisterRegister = finder.castView(view, R.id.btn_register_register, "field 'btnRegisterRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_hasCount, "field 'tvRegisterHasCount' and method 'onClick'");
    target.tvRegisterHasCount = finder.castView(view, R.id.tv_register_hasCount, "field 'tvRegisterHasCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_register_nick, "field 'edtRegisterNick'");
    target.edtRegisterNick = finder.castView(view, R.id.edt_register_nick, "field 'edtRegisterNick'");
    view = finder.findRequiredView(source, R.id.layout_register_nick, "field 'layoutRegisterNick'");
    target.layoutRegisterNick = finder.castView(view, R.id.layout_register_nick, "field 'layoutRegisterNick'");
  }

  /**
   * Every bound field is set back to null so the activity stops holding views; the click listeners
   * stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivRegisterBack = null;
    target.tvRegisterTitle = null;
    target.layoutRegisterHeader = null;
    target.edtRegisterUsername = null;
    target.layoutRegisterUser = null;
    target.edtRegisterCode = null;
    target.tvRegisterTime = null;
    target.layoutRegisterCode = null;
    target.edtRegisterPsw = null;
    target.layoutRegisterPsw = null;
    target.layoutRegisterInput = null;
    target.ivRegisterAgree = null;
    target.tvRegisterContent = null;
    target.btnRegisterRegister = null;
    target.tvRegisterHasCount = null;
    target.edtRegisterNick = null;
    target.layoutRegisterNick = null;
  }
}
