/*
 * Wires the reset-password screen to its layout: bind looks up each required view by id in source,
 * casts it into the matching field of the target activity, and gives the four tappable views a
 * click listener that forwards to the activity's single onClick. unbind clears the same eleven
 * fields, so it pairs with an earlier bind on the same target.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class ReSetPswActivity$$ViewBinder<T extends ReSetPswActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one view variable is reused for every lookup, so each listener is attached right after its
   * cast, while view still refers to that widget. The quoted strings only describe the field in
   * the error raised when an id is not found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onClick'");
    target.ivResetBack = finder.castView(view, R.id.iv_reset_back, "field 'ivResetBack'");
    // The debouncing listener filters rapid repeated taps so one double tap does not run onClick
    // twice; the activity's switch on the view id then decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset_title, "field 'tvResetTitle'");
    target.tvResetTitle = finder.castView(view, R.id.tv_reset_title, "field 'tvResetTitle'");
    view = finder.findRequiredView(source, R.id.layout_reset_header, "field 'layoutResetHeader'");
    target.layoutResetHeader = finder.castView(view, R.id.layout_reset_header, "field 'layoutResetHeader'");
    view = finder.findRequiredView(source, R.id.edt_reset_num, "field 'edtResetNum'");
    target.edtResetNum = finder.castView(view, R.id.edt_reset_num, "field 'edtResetNum'");
    view = finder.findRequiredView(source, R.id.iv_reset_delete, "field 'ivResetDelete' and method 'onClick'");
    target.ivResetDelete = finder.castView(view, R.id.iv_reset_delete, "field 'ivResetDelete'");
    // Same forwarding as the back icon; in the activity this id clears the phone number field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reset_user, "field 'layoutResetUser'");
    target.layoutResetUser = finder.castView(view, R.id.layout_reset_user, "field 'layoutResetUser'");
    view = finder.findRequiredView(source, R.id.edt_reset_code, "field 'edtResetCode'");
    target.edtResetCode = finder.castView(view, R.id.edt_reset_code, "field 'edtResetCode'");
    view = finder.findRequiredView(source, R.id.tv_reset_time, "field 'tvResetTime' and method 'onClick'");
    target.tvResetTime = finder.castView(view, R.id.tv_reset_time, "field 'tvResetTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reset_code, "field 'layoutResetCode'");
    target.layoutResetCode = finder.castView(view, R.id.layout_reset_code, "field 'layoutResetCode'");
    view = finder.findRequiredView(source, R.id.layout_reset_input, "field 'layoutResetInput'");
    target.layoutResetInput = finder.castView(view, R.id.layout_reset_input, "field 'layoutResetInput'");
    view = finder.findRequiredView(source, R.id.btn_reset_next, "field 'btnResetNext' and method 'onClick'");
    target.btnResetNext = finder.castView(view, R.id.btn_reset_next, "field 'btnResetNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the view references so the activity no longer holds them; the click listeners are not
   * removed and stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivResetBack = null;
    target.tvResetTitle = null;
    target.layoutResetHeader = null;
    target.edtResetNum = null;
    target.ivResetDelete = null;
    target.layoutResetUser = null;
    target.edtResetCode = null;
    target.tvResetTime = null;
    target.layoutResetCode = null;
    target.layoutResetInput = null;
    target.btnResetNext = null;
  }
}
