/*
 * Connects NewsDetailActivity's layout to its fields for ButterKnife. bind looks up each view by
 * id in source, casts it into the matching field of target, and gives four of those views click
 * listeners that forward to target.onClick. unbind sets the same seventeen fields back to null.
 */
package com.privonor.dianjinghu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

/**
 * The binder is typed on T, so it serves NewsDetailActivity or any subclass of it. It writes the
 * fields directly, so they must be reachable from this package and cannot be private in the
 * target.
 */
public class NewsDetailActivity$$ViewBinder<T extends com.privonor.dianjinghu.ui.activity.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up, and source is the root it searches. The quoted strings
   * only label each lookup in the error findRequiredView raises when an id is absent. Every one of
   * these views must therefore exist in the layout, or binding stops at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target rather than this
    // variable, so reassigning it after a listener is attached is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.iv_newsdetail_back, "field 'ivNewsdetailBack' and method 'onClick'");
    target.ivNewsdetailBack = finder.castView(view, R.id.iv_newsdetail_back, "field 'ivNewsdetailBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, then calls
    // doClick. doClick routes to the activity's single onClick switch, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The title is bound as a field only and gets no click handler.
    view = finder.findRequiredView(source, R.id.tv_newsdetail_title, "field 'tvNewsdetailTitle'");
    target.tvNewsdetailTitle = finder.castView(view, R.id.tv_newsdetail_title, "field 'tvNewsdetailTitle'");
    view = finder.findRequiredView(source, R.id.iv_newsdetail_share, "field 'ivNewsdetailShare' and method 'onClick'");
    target.ivNewsdetailShare = finder.castView(view, R.id.iv_newsdetail_share, "field 'ivNewsdetailShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_newsdetail_header, "field 'layoutNewsdetailHeader'");
    target.layoutNewsdetailHeader = finder.castView(view, R.id.layout_newsdetail_header, "field 'layoutNewsdetailHeader'");
    // The WebView, list and scroll view bound here are the ones the activity configures in
    // onCreate, so bind has to finish before that setup runs.
    view = finder.findRequiredView(source, R.id.wv_newsdetail, "field 'wvNewsdetail'");
    target.wvNewsdetail = finder.castView(view, R.id.wv_newsdetail, "field 'wvNewsdetail'");
    view = finder.findRequiredView(source, R.id.expandlv_newsdetail, "field 'expandlvNewsdetail'");
    target.expandlvNewsdetail = finder.castView(view, R.id.expandlv_newsdetail, "field 'expandlvNewsdetail'");
    view = finder.findRequiredView(source, R.id.sv_newsdetail, "field 'svNewsdetail'");
    target.svNewsdetail = finder.castView(view, R.id.sv_newsdetail, "field 'svNewsdetail'");
    view = finder.findRequiredView(source, R.id.edt_newsdetail_input, "field 'edtNewsdetailInput'");
    target.edtNewsdetailInput = finder.castView(view, R.id.edt_newsdetail_input, "field 'edtNewsdetailInput'");
    view = finder.findRequiredView(source, R.id.iv_newsdetail_comment, "field 'ivNewsdetailComment' and method 'onClick'");
    target.ivNewsdetailComment = finder.castView(view, R.id.iv_newsdetail_comment, "field 'ivNewsdetailComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_newsdetail_comment, "field 'layoutNewsdetailComment'");
    target.layoutNewsdetailComment = finder.castView(view, R.id.layout_newsdetail_comment, "field 'layoutNewsdetailComment'");
    view = finder.findRequiredView(source, R.id.tv_tips_newsdetail, "field 'tvTipsNewsdetail'");
    target.tvTipsNewsdetail = finder.castView(view, R.id.tv_tips_newsdetail, "field 'tvTipsNewsdetail'");
    view = finder.findRequiredView(source, R.id.layout_tips_newsdetail, "field 'layoutTipsNewsdetail'");
    target.layoutTipsNewsdetail = finder.castView(view, R.id.layout_tips_newsdetail, "field 'layoutTipsNewsdetail'");
    view = finder.findRequiredView(source, R.id.layout_newsdetail_input, "field 'layoutNewsdetailInput'");
    target.layoutNewsdetailInput = finder.castView(view, R.id.layout_newsdetail_input, "field 'layoutNewsdetailInput'");
    view = finder.findRequiredView(source, R.id.edt_newsdetail_write, "field 'edtNewsdetailWrite'");
    target.edtNewsdetailWrite = finder.castView(view, R.id.edt_newsdetail_write, "field 'edtNewsdetailWrite'");
    // The submit button is the fourth and last view wired to onClick.
    view = finder.findRequiredView(source, R.id.btn_newsdetail_submit, "field 'btnNewsdetailSubmit' and method 'onClick'");
    target.btnNewsdetailSubmit = finder.castView(view, R.id.btn_newsdetail_submit, "field 'btnNewsdetailSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_newsdetail_write, "field 'layoutNewsdetailWrite'");
    target.layoutNewsdetailWrite = finder.castView(view, R.id.layout_newsdetail_write, "field 'layoutNewsdetailWrite'");
    view = finder.findRequiredView(source, R.id.tv_newsdetail_commentnum, "field 'tvNewsdetailCommentnum'");
    target.tvNewsdetailCommentnum = finder.castView(view, R.id.tv_newsdetail_commentnum, "field 'tvNewsdetailCommentnum'");
  }

  /**
   * Nulls the seventeen fields assigned in bind, in the same order. The click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivNewsdetailBack = null;
    target.tvNewsdetailTitle = null;
    target.ivNewsdetailShare = null;
    target.layoutNewsdetailHeader = null;
    target.wvNewsdetail = null;
    target.expandlvNewsdetail = null;
    target.svNewsdetail = null;
    target.edtNewsdetailInput = null;
    target.ivNewsdetailComment = null;
    target.layoutNewsdetailComment = null;
    target.tvTipsNewsdetail = null;
    target.layoutTipsNewsdetail = null;
    target.layoutNewsdetailInput = null;
    target.edtNewsdetailWrite = null;
    target.btnNewsdetailSubmit = null;
    target.layoutNewsdetailWrite = null;
    target.tvNewsdetailCommentnum = null;
  }
}
