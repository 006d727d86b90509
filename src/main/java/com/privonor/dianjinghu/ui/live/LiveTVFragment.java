/*
 * Shows live-stream categories as tabs over a ViewPager, with one LiveContentFragment per
 * category, once a signed request for the type list has come back. On success it puts an extra
 * entry with id "0" at the front of both the category and platform lists. It then builds the
 * PopLiveChoose popup from that data and fills the pager. On failure, or when there is no network,
 * it shows a no-network image, and a tap on it retries. A LiveRefreshEvent rebuilds the pages for
 * the chosen platform, moves to the chosen page and forwards the selection as a
 * LiveItemRefreshEvent.
 */
package com.privonor.dianjinghu.ui.live;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.LiveViewPagerAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.compment.DensityUtil;
import com.privonor.dianjinghu.compment.PagerSlidingTabStrip;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.LiveItemRefreshEvent;
import com.privonor.dianjinghu.eventbus.LiveRefreshEvent;
import com.privonor.dianjinghu.model.VideoTypes;
import com.privonor.dianjinghu.ui.popwindow.PopLiveChoose;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.x;

public class LiveTVFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tabstrip_livetv)
    PagerSlidingTabStrip tabstripLivetv;
    @Bind(R.id.iv_pull_livetv)
    ImageView ivPullLivetv;
    @Bind(R.id.vp_livetv)
    ViewPager vpLivetv;
    @Bind(R.id.layout_live_header)
    RelativeLayout layoutLiveHeader;
    @Bind(R.id.view_live_header)
    View viewLiveHeader;

    private LiveViewPagerAdapter liveViewPagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;
    private View loading;
    private View contentview;
    private PopLiveChoose popLiveChoose;

    /**
     * Holds the last non-empty selection from a LiveRefreshEvent, tagged with type "live" before
     * it is forwarded.
     */
    private Map<String, Object> selectedMap;
    private ImageView ivLoading;
    private VideoTypes videoTypes;
    /**
     * An empty placeholder until the first successful load replaces it with the parsed info; the
     * popup is given this object.
     */
    private VideoTypes.InfoBean gameList;

    private String category_id = "0";
    /**
     * Goes into every content page as plat_id; it starts as "0", the id of the entry put at the
     * front of the platform list.
     */
    private String platform_id = "0";
    /**
     * The last selected page index, passed to the popup when it is shown.
     */
    private int showPosition = 0;

    /**
     * Built once in onCreate with id "0" and order "0", then put at the front of each freshly
     * parsed list.
     */
    private VideoTypes.InfoBean.CateListBean cateListBean;
    private VideoTypes.InfoBean.PlatListBean platListBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These list objects are created once; initFragment clears and refills the same instances
        // and then hands them to the adapter's refresh.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        gameList = new VideoTypes.InfoBean();

        cateListBean = new VideoTypes.InfoBean.CateListBean();
        platListBean = new VideoTypes.InfoBean.PlatListBean();

        cateListBean.setId("0");
        cateListBean.setName("全部");
        cateListBean.setOrder_num("0");
        cateListBean.setPy("qb");

        platListBean.setId("0");
        platListBean.setName("全部");
        platListBean.setOrder_num("0");
        platListBean.setPy("qb");
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the returned view becomes the fragment's root.
        contentview = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_fragment, null);
        liveViewPagerAdapter = new LiveViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        ButterKnife.bind(this, contentview);

        loading = contentview.findViewById(R.id.layout_loading);

        // The loading layout's image serves as both spinner and retry button.
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry loading when the no-network image is shown and the network is back
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState()) && getNetWorkStatus()) {
                    ivLoading.setImageResource(R.drawable.loading);
                    loading.setVisibility(View.VISIBLE);
                    // The loading resource must be an AnimationDrawable for this cast to succeed.
                    anim = (AnimationDrawable) ivLoading.getDrawable();
                    anim.start();
                    getTypeData();
                }
            }
        });
        // The spinner starts before the network check; when offline it is replaced at once by the
        // no-network image below.
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();

        tabstripLivetv.setBackgroundColor(getResources().getColor(R.color.white));
        tabstripLivetv.setDividerColor(getResources().getColor(R.color.white));
        tabstripLivetv.setIndicatorColor(getResources().getColor(R.color.base_color));
        tabstripLivetv.setIndicatorColor(tabstripLivetv.getIndicatorColor());
        tabstripLivetv.setTextColor(getResources().getColor(R.color.tabstrip_default));
        tabstripLivetv.setChoosedTextColor(getResources().getColor(R.color.base_color));
        tabstripLivetv.setUnderlineColor(getResources().getColor(R.color.tab_underline_color));
        // Only the last setUnderlineHeight call counts: the underline ends at 1, so the indicator
        // height is 1 * 4 = 4.
        tabstripLivetv.setUnderlineHeight(2);
        // Converts 15 dp to pixels for the current screen density.
        int textSize = DensityUtil.dip2px(getActivity(), 15);

        tabstripLivetv.setTextSize(textSize);
        tabstripLivetv.setUnderlineHeight(1);
        int underlineHeight = tabstripLivetv.getUnderlineHeight();
        tabstripLivetv.setIndicatorHeight(underlineHeight * 4);
        // The strip passes page changes on to this fragment's onPageSelected.
        tabstripLivetv.setOnPageChangeListener(this);

        if (getNetWorkStatus()) {
            getTypeData();
        } else {
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }


        return contentview;
    }

    public void onEventMainThread(LiveRefreshEvent event) {
        // An empty selection map is ignored entirely, so nothing is rebuilt or forwarded.
        if (event.getSelectedMap().size() > 0) {
            selectedMap = event.getSelectedMap();
            selectedMap.put("type", "live");
            // When plat_id is absent, the previous platform is kept for the rebuilt pages.
            if (selectedMap.containsKey("plat_id"))
                platform_id = (String) selectedMap.get("plat_id");

            // Rebuilds every page, since a page reads plat_id only from the arguments it was
            // created with.
            initFragment();
            if (selectedMap.containsKey("position"))
                vpLivetv.setCurrentItem(Integer.parseInt(selectedMap.get("position").toString()));
            EventBus.getDefault().post(new LiveItemRefreshEvent(selectedMap));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates one page per category in list order and titles it with the category name. For
     * example, two categories from the server give three pages, the first with cate_id "0". It
     * reads videoTypes, so it needs a completed load.
     */
    private void initFragment() {
        fragments.clear();
        titles.clear();
        for (int i = 0; i < videoTypes.getInfo().getCate_list().size(); i++) {
            LiveContentFragment fragment = new LiveContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", videoTypes.getInfo().getCate_list().get(i).getId());
            bundle.putString("plat_id", platform_id);
            bundle.putString("position", "live");
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(videoTypes.getInfo().getCate_list().get(i).getName());
        }
        liveViewPagerAdapter.refresh(fragments, titles);
        // Setting the adapter again and re-attaching the strip makes the tabs redraw from the
        // refilled titles.
        vpLivetv.setAdapter(liveViewPagerAdapter);
        tabstripLivetv.setViewPager(vpLivetv);
    }

    private void getTypeData() {
        initRequestParams(Urls.liveTypeUrl);
        // Signs the base parameters prepared for this URL and sends the result as the "sign" body
        // field.
        sign = Sign.strCode(baseSign);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (vpLivetv == null) {
                    return; // the view was destroyed before the answer came
                }
                loading.setVisibility(View.GONE);
                anim.stop();
                videoTypes = gson.fromJson(result, VideoTypes.class);
                // The parsed object is new on each response, so the extra entry is added once per
                // load and always sits at index 0.
                videoTypes.getInfo().getCate_list().addFirst(cateListBean);
                videoTypes.getInfo().getPlat_list().addFirst(platListBean);
                gameList = videoTypes.getInfo();
                // The popup exists only after a successful load, so onClick does nothing until
                // then.
                popLiveChoose = new PopLiveChoose(activity, gameList);
                initFragment();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The no-network image is shown, so a tap retries.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets vpLivetv to null, which onSuccess checks before it touches any views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the selected page so the popup opens with the current tab's position.
        vpLivetv.setCurrentItem(position);
        showPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.iv_pull_livetv)
    public void onClick() {
        // The popup only exists once the type data has loaded
        if (popLiveChoose != null)
            popLiveChoose.showPopupWindow(viewLiveHeader, gameList, showPosition);
    }
}
