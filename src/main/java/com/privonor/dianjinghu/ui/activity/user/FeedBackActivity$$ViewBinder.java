/*
 * Connects FeedBackActivity to its layout. bind looks up six views by resource id, casts each one
 * and stores it on the target. The back icon and the submit button get debounced click listeners
 * that call target.onClick with the tapped view. unbind nulls the same six fields. Every lookup is
 * required, so bind fails with the quoted field description if an id is missing from the source.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class FeedBackActivity$$ViewBinder<T extends com.privonor.dianjinghu.ui.activity.user.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon is both a field and a click source, as the description string records.
        view = finder.findRequiredView(source, R.id.iv_feedback_back, "field 'ivFeedbackBack' and method 'onClick'");
        target.ivFeedbackBack = finder.castView(view, R.id.iv_feedback_back, "field 'ivFeedbackBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
        // The title, header, tips and input views are only stored and get no listener.
        view = finder.findRequiredView(source, R.id.tv_feedback_title, "field 'tvFeedbackTitle'");
        target.tvFeedbackTitle = finder.castView(view, R.id.tv_feedback_title, "field 'tvFeedbackTitle'");
        view = finder.findRequiredView(source, R.id.layout_feedback_header, "field 'layoutFeedbackHeader'");
        target.layoutFeedbackHeader = finder.castView(view, R.id.layout_feedback_header, "field 'layoutFeedbackHeader'");
        view = finder.findRequiredView(source, R.id.tv_feedback_tips, "field 'tvFeedbackTips'");
        target.tvFeedbackTips = finder.castView(view, R.id.tv_feedback_tips, "field 'tvFeedbackTips'");
        view = finder.findRequiredView(source, R.id.edt_feedback_input, "field 'edtFeedbackInput'");
        target.edtFeedbackInput = finder.castView(view, R.id.edt_feedback_input, "field 'edtFeedbackInput'");
        view = finder.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit' and method 'onClick'");
        target.btnFeedbackSubmit = finder.castView(view, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Drops the six view references that bind stored.
   */
  @Override public void unbind(T target) {
    target.ivFeedbackBack = null;
    target.tvFeedbackTitle = null;
    target.layoutFeedbackHeader = null;
    target.tvFeedbackTips = null;
    target.edtFeedbackInput = null;
    target.btnFeedbackSubmit = null;
  }
}
