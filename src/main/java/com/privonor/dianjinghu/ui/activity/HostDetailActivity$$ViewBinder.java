/*
 * Connects HostDetailActivity's annotated view fields to the views of its inflated layout and
 * sends the clicks of four of those views to its onClick. ButterKnife.bind on the activity reaches
 * bind. For each id, bind finds the view through the finder, casts it to the field's type and
 * stores it on the target. unbind later sets the same fields back to null. bind must run after the
 * content view is set, because every lookup requires its view to exist in source.
 */
package com.privonor.dianjinghu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privonor.dianjinghu.R;

public class HostDetailActivity$$ViewBinder<T extends HostDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup, and each listener is attached right after its
   * find while view still holds that widget, so the find, cast, listener order inside each block
   * matters. The description strings name the field and method and appear in the error ButterKnife
   * raises when a required id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_hostdetail_back, "field 'ivHostdetailBack' and method 'onClick'");
    target.ivHostdetailBack = finder.castView(view, R.id.iv_hostdetail_back, "field 'ivHostdetailBack'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted back to
    // the main thread, so a quick double tap on the back button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hostdetail_name, "field 'tvHostdetailName'");
    target.tvHostdetailName = finder.castView(view, R.id.tv_hostdetail_name, "field 'tvHostdetailName'");
    view = finder.findRequiredView(source, R.id.tv_hostdetail_focus, "field 'tvHostdetailFocus' and method 'onClick'");
    target.tvHostdetailFocus = finder.castView(view, R.id.tv_hostdetail_focus, "field 'tvHostdetailFocus'");
    // Same forwarding as the back button; the activity's onClick tells these views apart only by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hostdetail_share, "field 'ivHostdetailShare' and method 'onClick'");
    target.ivHostdetailShare = finder.castView(view, R.id.iv_hostdetail_share, "field 'ivHostdetailShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_hostdetail_name, "field 'layoutHostdetailName'");
    target.layoutHostdetailName = finder.castView(view, R.id.layout_hostdetail_name, "field 'layoutHostdetailName'");
    view = finder.findRequiredView(source, R.id.iv_hostdetail_icon, "field 'ivHostdetailIcon'");
    target.ivHostdetailIcon = finder.castView(view, R.id.iv_hostdetail_icon, "field 'ivHostdetailIcon'");
    view = finder.findRequiredView(source, R.id.tv_hostdetail_describe, "field 'tvHostdetailDescribe'");
    target.tvHostdetailDescribe = finder.castView(view, R.id.tv_hostdetail_describe, "field 'tvHostdetailDescribe'");
    view = finder.findRequiredView(source, R.id.tv_hostdetail_fans, "field 'tvHostdetailFans'");
    target.tvHostdetailFans = finder.castView(view, R.id.tv_hostdetail_fans, "field 'tvHostdetailFans'");
    view = finder.findRequiredView(source, R.id.tv_hostdetail_air, "field 'tvHostdetailAir' and method 'onClick'");
    target.tvHostdetailAir = finder.castView(view, R.id.tv_hostdetail_air, "field 'tvHostdetailAir'");
    // The air view keeps this listener even after the activity marks it non-clickable; it is
    // setClickable(false) that then stops its clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_hostdetail_header, "field 'layoutHostdetailHeader'");
    target.layoutHostdetailHeader = finder.castView(view, R.id.layout_hostdetail_header, "field 'layoutHostdetailHeader'");
    view = finder.findRequiredView(source, R.id.iv_hostdetail_game, "field 'ivHostdetailGame'");
    target.ivHostdetailGame = finder.castView(view, R.id.iv_hostdetail_game, "field 'ivHostdetailGame'");
    view = finder.findRequiredView(source, R.id.pagerStrip_hostdetail, "field 'pagerStripHostdetail'");
    target.pagerStripHostdetail = finder.castView(view, R.id.pagerStrip_hostdetail, "field 'pagerStripHostdetail'");
    view = finder.findRequiredView(source, R.id.vp_hostdetail, "field 'vpHostdetail'");
    target.vpHostdetail = finder.castView(view, R.id.vp_hostdetail, "field 'vpHostdetail'");
    view = finder.findRequiredView(source, R.id.scrolllayout_hostdetail, "field 'scrolllayoutHostdetail'");
    target.scrolllayoutHostdetail = finder.castView(view, R.id.scrolllayout_hostdetail, "field 'scrolllayoutHostdetail'");
    view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'");
    target.storeHousePtrFrame = finder.castView(view, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'");
  }

  /**
   * Clears all fifteen fields that bind assigned, so the target stops holding the views; the
   * listeners already attached to those views are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivHostdetailBack = null;
    target.tvHostdetailName = null;
    target.tvHostdetailFocus = null;
    target.ivHostdetailShare = null;
    target.layoutHostdetailName = null;
    target.ivHostdetailIcon = null;
    target.tvHostdetailDescribe = null;
    target.tvHostdetailFans = null;
    target.tvHostdetailAir = null;
    target.layoutHostdetailHeader = null;
    target.ivHostdetailGame = null;
    target.pagerStripHostdetail = null;
    target.vpHostdetail = null;
    target.scrolllayoutHostdetail = null;
    target.storeHousePtrFrame = null;
  }
}
