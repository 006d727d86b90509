/*
 * Connects the profile screen's views to the matching fields of a UserInfoActivity or subclass,
 * and sends clicks on five of them to the target's onClick. bind fetches each view by id from
 * source, casts it to the field type and assigns it. It attaches a debouncing listener to the back
 * icon, the focus, setting and feedback rows and the logout button. unbind nulls all thirteen
 * fields.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops binding at that view with a failure naming the field; fields bound earlier
   * are already set on target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fetching the back icon and giving it a listener happen together, before the next lookup
    // overwrites the view local.
    view = finder.findRequiredView(source, R.id.iv_user_back, "field 'ivUserBack' and method 'onClick'");
    target.ivUserBack = finder.castView(view, R.id.iv_user_back, "field 'ivUserBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the one onClick, which branches on its id.
        target.onClick(p0);
      }
    });
    // Display-only views such as the avatar and labels get a field but no listener, so taps on
    // them reach no handler here.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_focus, "field 'tvUserFocus'");
    target.tvUserFocus = finder.castView(view, R.id.tv_user_focus, "field 'tvUserFocus'");
    view = finder.findRequiredView(source, R.id.tv_user_focusnum, "field 'tvUserFocusnum'");
    target.tvUserFocusnum = finder.castView(view, R.id.tv_user_focusnum, "field 'tvUserFocusnum'");
    view = finder.findRequiredView(source, R.id.layout_user_focus, "field 'layoutUserFocus' and method 'onClick'");
    target.layoutUserFocus = finder.castView(view, R.id.layout_user_focus, "field 'layoutUserFocus'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_setting, "field 'tvUserSetting'");
    target.tvUserSetting = finder.castView(view, R.id.tv_user_setting, "field 'tvUserSetting'");
    // The two arrow icons are bound only as fields; taps on their rows are caught by the row
    // layouts' listeners instead.
    view = finder.findRequiredView(source, R.id.iv_user_more1, "field 'ivUserMore1'");
    target.ivUserMore1 = finder.castView(view, R.id.iv_user_more1, "field 'ivUserMore1'");
    view = finder.findRequiredView(source, R.id.layout_user_setting, "field 'layoutUserSetting' and method 'onClick'");
    target.layoutUserSetting = finder.castView(view, R.id.layout_user_setting, "field 'layoutUserSetting'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_feedback, "field 'tvUserFeedback'");
    target.tvUserFeedback = finder.castView(view, R.id.tv_user_feedback, "field 'tvUserFeedback'");
    view = finder.findRequiredView(source, R.id.iv_user_more2, "field 'ivUserMore2'");
    target.ivUserMore2 = finder.castView(view, R.id.iv_user_more2, "field 'ivUserMore2'");
    view = finder.findRequiredView(source, R.id.layout_user_feedback, "field 'layoutUserFeedback' and method 'onClick'");
    target.layoutUserFeedback = finder.castView(view, R.id.layout_user_feedback, "field 'layoutUserFeedback'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button is the last view bound and also gets a listener.
    view = finder.findRequiredView(source, R.id.btn_user_loginout, "field 'btnUserLoginout' and method 'onClick'");
    target.btnUserLoginout = finder.castView(view, R.id.btn_user_loginout, "field 'btnUserLoginout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order, dropping the target's view references.
   */
  @Override public void unbind(T target) {
    target.ivUserBack = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserFocus = null;
    target.tvUserFocusnum = null;
    target.layoutUserFocus = null;
    target.tvUserSetting = null;
    target.ivUserMore1 = null;
    target.layoutUserSetting = null;
    target.tvUserFeedback = null;
    target.ivUserMore2 = null;
    target.layoutUserFeedback = null;
    target.btnUserLoginout = null;
  }
}
