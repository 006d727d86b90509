/*
 * Shows video categories as tabs over a ViewPager, with one LiveContentFragment per category the
 * user has selected. When the view is created, it styles the tab strip and requests the category
 * list if the network is up. On the first run it saves the first ten categories to the local
 * database as selected. searchDb then splits the categories into rows marked "5", which become
 * tabs, and unmarked ones, which are offered in the popup. Dismissing the popup posts
 * VideoRefreshEvent back to this fragment, which rebuilds the tabs only if selectedChanged was set
 * meanwhile.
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
import android.widget.PopupWindow;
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
import com.privonor.dianjinghu.db.NewsSelected;
import com.privonor.dianjinghu.eventbus.FragmentSelectedEvent;
import com.privonor.dianjinghu.eventbus.VideoRefreshEvent;
import com.privonor.dianjinghu.model.HomeTypes;
import com.privonor.dianjinghu.ui.popwindow.PopVideoChoose;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.x;

public class VideoTVFragment extends BaseFragment implements PopupWindow.OnDismissListener, ViewPager.OnPageChangeListener {

    private View contentview;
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
    public static VideoTVFragment videoTVFragment;
    private List<Fragment> fragments;
    private List<String> titles;
    private LiveViewPagerAdapter liveViewPagerAdapter;
    /**
     * Other code must set this to true before the popup is dismissed for the refresh to rebuild
     * tabs; the event handler resets it to false either way.
     */
    public boolean selectedChanged = false;
    private HomeTypes videoTypes;
    private List<NewsSelected> newsSelecteds_user; // 视频用户选择数据
    private List<NewsSelected> newsSelecteds_other; //视频未选择数据
    /**
     * Synthetic "全部" entry with id "0". onSuccess prepends it to every fetched category list, so
     * it occupies index 0.
     */
    private HomeTypes.InfoBean.ListBean listBean;
    private PopVideoChoose videoChoose;
    /**
     * Index of the last selected page, handed to the popup when it opens.
     */
    private int showPosition;
    private View loading;
    private ImageView ivLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field points at the most recently created instance until its onDestroy.
        videoTVFragment = this;
        // These list objects are shared by reference with the adapter built in onCreateView.
        // initFragment clears and refills them in place.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        videoTypes = new HomeTypes();
        newsSelecteds_user = new ArrayList<>();
        newsSelecteds_other = new ArrayList<>();
        listBean = new HomeTypes.InfoBean.ListBean();
        listBean.setId("0");
        listBean.setName("全部");
        listBean.setOrder_num("0");
        listBean.setPy("qb");
        // Paired with unregister in onDestroy. Both onEventMainThread handlers receive their
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentview = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_fragment, null);
        // Pages are nested fragments, so the adapter uses the child fragment manager.
        liveViewPagerAdapter = new LiveViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        ButterKnife.bind(this, contentview);
        loading = contentview.findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only while the current image is the no-network icon, compared by
                // constant state, so taps during the loading animation do nothing. A retry also
                // needs the network to be available again.
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(VideoTVFragment.this.getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
                    if (getNetWorkStatus()) {
                        ivLoading.setImageResource(R.drawable.loading);
                        loading.setVisibility(View.VISIBLE);
                        anim = (AnimationDrawable) ivLoading.getDrawable();
                        anim.start();
                        getTypeData();
                    }
                }
            }
        });
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        // The cast requires R.drawable.loading to be an animation drawable. The tap handler
        // repeats the same cast after switching back to it.
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();
        tabstripLivetv.setBackgroundColor(getResources().getColor(R.color.white));
        tabstripLivetv.setDividerColor(getResources().getColor(R.color.white));
        tabstripLivetv.setIndicatorColor(getResources().getColor(R.color.base_color));
        tabstripLivetv.setIndicatorColor(tabstripLivetv.getIndicatorColor());
        tabstripLivetv.setTextColor(getResources().getColor(R.color.tabstrip_default));
        tabstripLivetv.setChoosedTextColor(getResources().getColor(R.color.base_color));
        tabstripLivetv.setUnderlineColor(getResources().getColor(R.color.tab_underline_color));
        tabstripLivetv.setUnderlineHeight(2);
        // The text size is passed in pixels, converted from 15dp for the current screen density.
        int tabstripTextSize = DensityUtil.dip2px(getActivity(), 15.0f);
        tabstripLivetv.setTextSize(tabstripTextSize);
        // This later call overrides the earlier height of 2, so the indicator height becomes 1 × 4
        // = 4.
        tabstripLivetv.setUnderlineHeight(1);
        int underlineHeight = tabstripLivetv.getUnderlineHeight();
        tabstripLivetv.setIndicatorHeight(underlineHeight * 4);
        if (getNetWorkStatus()) {
            getTypeData();
        } else {
            // Offline start leaves the loading view showing the no-network image, which the tap
            // handler above treats as a retry button.
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        videoChoose = new PopVideoChoose(activity, db);
        videoChoose.setOnDismissListener(this);
        // The listener is set on the tab strip rather than the pager; onPageSelected records the
        // position for the popup.
        tabstripLivetv.setOnPageChangeListener(this);
        return contentview;
    }

    public void onEventMainThread(VideoRefreshEvent event) {
        if (selectedChanged) {
            searchDb();
            initFragment();
        }
        selectedChanged = false;
    }

    public void onEventMainThread(FragmentSelectedEvent event) {
        // The event's position is used directly as the pager index.
        vpLivetv.setCurrentItem(event.getPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The static field is cleared only if it still points here, so a newer instance created
        // before this one's onDestroy keeps its reference.
        if (videoTVFragment == this) {
            videoTVFragment = null;
        }
    }

    /*
    * 初始化Fragment
    * */
    private void initFragment() {
        // Clearing these lists also empties the adapter's view of them until refresh. Setting the
        // adapter again and rebinding the tab strip makes the tabs match the new titles.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < newsSelecteds_user.size(); i++) {
            LiveContentFragment fragment = new LiveContentFragment();
            Bundle bundle = new Bundle();
            // Each page receives its category id from the saved newsid, along with the fixed
            // plat_id "0" and position "video".
            bundle.putString("cate_id", newsSelecteds_user.get(i).getNewsid());
            bundle.putString("plat_id", "0");
            bundle.putString("position", "video");
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(newsSelecteds_user.get(i).getName());
        }
        liveViewPagerAdapter.refresh(fragments, titles);
        vpLivetv.setAdapter(liveViewPagerAdapter);
        tabstripLivetv.setViewPager(vpLivetv);
    }

    /*
    * 获取类型数据
    * */
    private void getTypeData() {
        initRequestParams(Urls.videoTypeUrl);
        sign = Sign.strCode(baseSign);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                videoTypes = gson.fromJson(result, HomeTypes.class);
                // Prepending puts "全部" first. For example, 15 fetched types become 16 entries with
                // "全部" at index 0.
                videoTypes.getInfo().getList().addFirst(listBean);
                // 是第一次进入应用，将获取到的前10个频道数据插入数据库
                if (isFirstInto()) {
                    // Only indices 0–9 are saved. With the 16 entries above, that is "全部" plus the
                    // first nine fetched types, each marked "5".
                    for (int i = 0; i < videoTypes.getInfo().getList().size(); i++) {
                        if (i < 10) {
                            insertDb(videoTypes.getInfo().getList().get(i), "5");
                        }
                    }
                }
                // searchDb must run first, because initFragment builds the tabs from the
                // newsSelecteds_user list that searchDb reloads.
                searchDb();
                initFragment();
                // Only success hides the loading view; an error shows the no-network image, which a
                // tap retries.
                loading.setVisibility(View.GONE);
                anim.stop();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The loading view stays visible with the no-network image, which makes a tap
                // retry getTypeData.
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

    /*
* 将数据存储到数据库中
* */
    private void insertDb(HomeTypes.InfoBean.ListBean listBean, String is_selected) {
        // 保存网络数据到数据库中
        try {
            NewsSelected newsSelectedDB = new NewsSelected();
            newsSelectedDB.setNewsid(listBean.getId());
            newsSelectedDB.setName(listBean.getName());
            newsSelectedDB.setOrder_num(listBean.getOrder_num());
            newsSelectedDB.setPy(listBean.getPy());
            newsSelectedDB.setIs_selected(is_selected);
            // A database error is printed and swallowed, so that category is simply not saved and
            // the caller's loop continues.
            db.save(newsSelectedDB);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /*
    * 查询数据库中的数据
    * */
    private void searchDb() {
        try {
            newsSelecteds_other.clear();
            // This assigns a new list object. The popup receives the current reference each time
            // onClick opens it.
            newsSelecteds_user = db.selector(NewsSelected.class).where("is_selected", "like", "5").findAll();
            for (int i = 0; i < videoTypes.getInfo().getList().size(); i++) {
                String newsid = videoTypes.getInfo().getList().get(i).getId();
                // Runs one count query per category. A category with no matching row marked "5"
                // becomes an unsaved entity marked "6" in the other list. For example, with types
                // 全部, A, B and C, and saved rows for 全部 and A, the other list holds B and C in
                // that order.
                if (db.selector(NewsSelected.class).where("newsid", "like", newsid).and("is_selected", "like", "5").count() == 0) {
                    NewsSelected newsSelected = new NewsSelected();
                    newsSelected.setPy(videoTypes.getInfo().getList().get(i).getPy());
                    newsSelected.setOrder_num(videoTypes.getInfo().getList().get(i).getOrder_num());
                    newsSelected.setName(videoTypes.getInfo().getList().get(i).getName());
                    newsSelected.setNewsid(videoTypes.getInfo().getList().get(i).getId());
                    newsSelected.setIs_selected("6");
                    newsSelecteds_other.add(newsSelected);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //判断是否是第一次进入应用
    private boolean isFirstInto() {
        try {
            // The first run is detected by having no rows marked "5" at all. A database error
            // returns false, so nothing gets inserted.
            long user_selecteds = db.selector(NewsSelected.class).where("is_selected", "like", "5").count();
            if (user_selecteds == 0) {
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView, since the views go away with the
        // fragment's view.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_pull_livetv)
    public void onClick() {
        // Anchors the popup at the header view and passes both current lists plus the last
        // selected page.
        videoChoose.showPopupWindow(viewLiveHeader, newsSelecteds_user, newsSelecteds_other, showPosition);
    }

    @Override
    public void onDismiss() {
        // The fragment is registered on the default bus, so it receives this event itself and
        // refreshes through onEventMainThread.
        EventBus.getDefault().post(new VideoRefreshEvent());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        vpLivetv.setCurrentItem(position);
        // Remembered so the next popup opens on the page the user is viewing.
        showPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
