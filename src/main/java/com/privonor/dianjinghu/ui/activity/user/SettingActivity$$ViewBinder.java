/*
 * Connects the settings screen's views to the matching fields of a SettingActivity or subclass,
 * and sends clicks on six of them to the target's onClick. bind looks up each view by resource id
 * in source, casts it to the field's declared type and stores it on target. It also attaches a
 * debouncing listener to the back icon, the clean, share, weibo and update rows and the switch.
 * unbind sets every field to null so the target no longer holds the view tree. bind must run
 * before any bound field is read, and unbind only after the views are no longer used.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails, with the given description in its message, when the id is absent
   * from source, so a layout without any one of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view just
    // fetched, before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting_back, "field 'ivSettingBack' and method 'onClick'");
    // castView casts to the type of the field being assigned, so a layout whose view has a
    // different class fails here rather than at first use.
    target.ivSettingBack = finder.castView(view, R.id.iv_setting_back, "field 'ivSettingBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onClick, which tells them apart by view id; the
        // debouncing base class drops rapid repeat clicks before they reach it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_title, "field 'tvSettingTitle'");
    target.tvSettingTitle = finder.castView(view, R.id.tv_setting_title, "field 'tvSettingTitle'");
    view = finder.findRequiredView(source, R.id.layout_setting_header, "field 'layoutSettingHeader'");
    target.layoutSettingHeader = finder.castView(view, R.id.layout_setting_header, "field 'layoutSettingHeader'");
    view = finder.findRequiredView(source, R.id.tv_setting_push, "field 'tvSettingPush'");
    target.tvSettingPush = finder.castView(view, R.id.tv_setting_push, "field 'tvSettingPush'");
    view = finder.findRequiredView(source, R.id.layout_setting_push, "field 'layoutSettingPush'");
    target.layoutSettingPush = finder.castView(view, R.id.layout_setting_push, "field 'layoutSettingPush'");
    view = finder.findRequiredView(source, R.id.tv_setting_clean, "field 'tvSettingClean'");
    target.tvSettingClean = finder.castView(view, R.id.tv_setting_clean, "field 'tvSettingClean'");
    view = finder.findRequiredView(source, R.id.tv_setting_catch, "field 'tvSettingCatch'");
    target.tvSettingCatch = finder.castView(view, R.id.tv_setting_catch, "field 'tvSettingCatch'");
    view = finder.findRequiredView(source, R.id.layout_setting_clean, "field 'layoutSettingClean' and method 'onClick'");
    target.layoutSettingClean = finder.castView(view, R.id.layout_setting_clean, "field 'layoutSettingClean'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_share, "field 'tvSettingShare'");
    target.tvSettingShare = finder.castView(view, R.id.tv_setting_share, "field 'tvSettingShare'");
    view = finder.findRequiredView(source, R.id.layout_setting_share, "field 'layoutSettingShare' and method 'onClick'");
    target.layoutSettingShare = finder.castView(view, R.id.layout_setting_share, "field 'layoutSettingShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_weibo, "field 'tvSettingWeibo'");
    target.tvSettingWeibo = finder.castView(view, R.id.tv_setting_weibo, "field 'tvSettingWeibo'");
    view = finder.findRequiredView(source, R.id.layout_setting_weibo, "field 'layoutSettingWeibo' and method 'onClick'");
    target.layoutSettingWeibo = finder.castView(view, R.id.layout_setting_weibo, "field 'layoutSettingWeibo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_update, "field 'tvSettingUpdate'");
    target.tvSettingUpdate = finder.castView(view, R.id.tv_setting_update, "field 'tvSettingUpdate'");
    view = finder.findRequiredView(source, R.id.tv_setting_version, "field 'tvSettingVersion'");
    target.tvSettingVersion = finder.castView(view, R.id.tv_setting_version, "field 'tvSettingVersion'");
    view = finder.findRequiredView(source, R.id.layout_setting_update, "field 'layoutSettingUpdate' and method 'onClick'");
    target.layoutSettingUpdate = finder.castView(view, R.id.layout_setting_update, "field 'layoutSettingUpdate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets this plain click listener as well as the state listener that onCreate
    // installs on it, so one tap can reach both.
    view = finder.findRequiredView(source, R.id.sv_setting_switch, "field 'svSettingSwitch' and method 'onClick'");
    target.svSettingSwitch = finder.castView(view, R.id.sv_setting_switch, "field 'svSettingSwitch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the sixteen fields set in bind; the click listeners stay on the views and keep
   * referencing target until those views are gone.
   */
  @Override public void unbind(T target) {
    target.ivSettingBack = null;
    target.tvSettingTitle = null;
    target.layoutSettingHeader = null;
    target.tvSettingPush = null;
    target.layoutSettingPush = null;
    target.tvSettingClean = null;
    target.tvSettingCatch = null;
    target.layoutSettingClean = null;
    target.tvSettingShare = null;
    target.layoutSettingShare = null;
    target.tvSettingWeibo = null;
    target.layoutSettingWeibo = null;
    target.tvSettingUpdate = null;
    target.tvSettingVersion = null;
    target.layoutSettingUpdate = null;
    target.svSettingSwitch = null;
  }
}
