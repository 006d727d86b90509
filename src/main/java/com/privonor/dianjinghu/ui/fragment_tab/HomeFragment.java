/*
 * Builds the home screen: it fetches the list of news categories, keeps the user's chosen
 * categories in a local database, and shows one TypeContentFragment page per chosen category in a
 * ViewPager with a tab strip. onCreateView starts the request, and a successful answer seeds the
 * database on first use, splits categories into chosen and other lists, and rebuilds the pages. A
 * popup lets the user edit the choice; closing it posts a HomeRefreshEvent back to this fragment,
 * which rebuilds the pages only when selectedChanged was set. An event bus also lets other code
 * jump to a page.
 */
package com.privonor.dianjinghu.ui.fragment_tab;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.HomeViewPagerAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.compment.DensityUtil;
import com.privonor.dianjinghu.compment.PagerSlidingTabStrip;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.db.NewsSelected;
import com.privonor.dianjinghu.eventbus.FragmentSelectedEvent;
import com.privonor.dianjinghu.eventbus.HomeRefreshEvent;
import com.privonor.dianjinghu.model.HomeTypes;
import com.privonor.dianjinghu.ui.activity.SearchActivity;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.UserInfoActivity;
import com.privonor.dianjinghu.ui.home.TypeContentFragment;
import com.privonor.dianjinghu.ui.popwindow.PopChooseGame;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment implements PopupWindow.OnDismissListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.iv_home_user)
    ImageView ivHomeUser;
    @Bind(R.id.tv_home_title)
    TextView tvHomeTitle;
    @Bind(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @Bind(R.id.tabstrip_home)
    PagerSlidingTabStrip tabstripHome;
    @Bind(R.id.vp_home)
    ViewPager vpHome;
    @Bind(R.id.iv_pull_home)
    ImageView ivPullHome;
    @Bind(R.id.layout_home_header)
    RelativeLayout layoutHomeHeader;
    /**
     * Created once per view with the same fragments and titles lists that initFragment later
     * clears and refills in place.
     */
    private HomeViewPagerAdapter homeViewPagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;
    private View view;
    private View loading;
    private ImageView ivLoading;
    private PopChooseGame popChooseGame;
    /**
     * Categories stored with is_selected "1"; each becomes one tab, in database order. searchDb
     * replaces this list with a fresh query result.
     */
    private List<NewsSelected> newsSelecteds_user;
    /**
     * Categories from the last response that have no selected row, each built with is_selected "2"
     * for the popup.
     */
    private List<NewsSelected> newsSelecteds_other;
    /**
     * Last parsed response with the fixed entry from listBean already at its front; null until a
     * request succeeds.
     */
    private HomeTypes homeTypes;
    /**
     * Set from outside; the HomeRefreshEvent handler reads it and then always resets it, so one
     * popup close causes at most one rebuild.
     */
    public boolean selectedChanged = false;
    private HomeTypes.InfoBean.ListBean listBean;
    public static HomeFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the most recently created instance in a static field; every onCreate overwrites
        // it, and its onDestroy clears it.
        homeFragment = this;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        newsSelecteds_user = new ArrayList<>();
        newsSelecteds_other = new ArrayList<>();
        // Fixed category with id "0", built once and put at the front of every parsed category
        // list, so it is always index 0 and always among the first eight seeded entries.
        listBean = new HomeTypes.InfoBean.ListBean();
        listBean.setId("0");
        listBean.setName("推荐");
        listBean.setOrder_num("0");
        listBean.setPy("tj");
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(HomeRefreshEvent event) {
        // When the flag is set, the selections are reloaded and the pages rebuilt. Passing the
        // list size as the index goes past the last page; ViewPager clamps it, so with five tabs,
        // index 5 selects index 4, the last tab.
        if (selectedChanged) {
            searchDb(homeTypes);
            initFragment();
            vpHome.setCurrentItem(newsSelecteds_user.size());
        }
        selectedChanged = false;
    }

    public void onEventMainThread(FragmentSelectedEvent event) {
        vpHome.setCurrentItem(event.getPosition());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params are not applied from a
        // container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        homeViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind, because setting a click listener makes the view clickable
        // again; the popup button stays disabled until categories have loaded.
        ivPullHome.setClickable(false);
        loading = view.findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only while the no-network image is shown, detected by comparing drawable
                // constant states; a tap during the loading animation does nothing.
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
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

        //加载中的动画
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();

        //设置分页的颜色
        tabstripHome.setBackgroundColor(getResources().getColor(R.color.white));
        tabstripHome.setDividerColor(getResources().getColor(R.color.white));
        tabstripHome.setIndicatorColor(getResources().getColor(R.color.base_color));
        tabstripHome.setIndicatorColor(tabstripHome.getIndicatorColor());
        tabstripHome.setTextColor(getResources().getColor(R.color.tabstrip_default));
        tabstripHome.setChoosedTextColor(getResources().getColor(R.color.base_color));

        //设置分页下划线的颜色
        tabstripHome.setUnderlineColor(getResources().getColor(R.color.tab_underline_color));
        tabstripHome.setUnderlineHeight(2);

        //设置分页的字体大小
        int textPx = DensityUtil.dip2px(getActivity(), 15);
        tabstripHome.setTextSize(textPx);
        tabstripHome.setUnderlineHeight(1);
        // After the second call the underline is 1 pixel high, so the indicator gets 1 * 4 = 4.
        int underlineHeight = tabstripHome.getUnderlineHeight();
        tabstripHome.setIndicatorHeight(underlineHeight * 4);

        //请求网络获取该类型的所有信息
        if (getNetWorkStatus()) {
            getTypeData();
        } else {
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        // The popup's dismiss listener is this fragment, so closing it leads to onDismiss and then
        // the HomeRefreshEvent handler.
        popChooseGame = new PopChooseGame(activity, db);
        popChooseGame.setOnDismissListener(this);
        return view;
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Clears and refills the lists the adapter already holds instead of replacing them, then
        // reattaches the adapter and tab strip so the tabs match the new pages.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < newsSelecteds_user.size(); i++) {
            TypeContentFragment fragment = new TypeContentFragment();
            Bundle bundle = new Bundle();
            // Each page learns its category only through the "cate_id" argument, taken from the
            // stored newsid.
            bundle.putString("cate_id", newsSelecteds_user.get(i).getNewsid());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(newsSelecteds_user.get(i).getName());
        }
        homeViewPagerAdapter.refresh(fragments, titles);
        vpHome.setAdapter(homeViewPagerAdapter);
        tabstripHome.setViewPager(vpHome);
        tabstripHome.setOnPageChangeListener(this);
    }

    /**
     * 网络请求该类型的所有数据
     */
    private void getTypeData() {
        // The request is posted asynchronously; the callbacks below run after it completes,
        // possibly after the view is gone.
        initRequestParams(Urls.newsTypeUrl);
        sign = Sign.strCode(baseSign);
        // The body carries a "sign" parameter computed by Sign.strCode from baseSign.
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ivPullHome == null) {
                    return; // the view was destroyed before the answer came
                }
                ivPullHome.setClickable(true);
                homeTypes = gson.fromJson(result, HomeTypes.class);
                // Puts the fixed first entry in front of the server's categories before seeding
                // and splitting them.
                homeTypes.getInfo().getList().addFirst(listBean);
                if (isFirstInto()) {//第一次进入加载8个数据到数据库
                    for (int i = 0; i < homeTypes.getInfo().getList().size(); i++) {
                        // Only the first eight entries are stored as selected. With twelve
                        // categories, indices 0 to 7 are saved, and the other four appear in the
                        // other list after searchDb.
                        if (i < 8) {
                            insertDb(homeTypes.getInfo().getList().get(i), "1");
                        }
                    }
                }
                searchDb(homeTypes);
                initFragment();
                // The loading overlay is hidden only here. On error or cancel it shows the
                // no-network image, which a tap retries, and the pull button is disabled.
                loading.setVisibility(View.GONE);
                anim.stop();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onError and onCancelled both show the no-network image and keep the popup button
                // disabled; the overlay stays visible, so tapping the image retries.
                if (ivPullHome == null) {
                    return;
                }
                ivPullHome.setClickable(false);
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (ivPullHome == null) {
                    return;
                }
                ivPullHome.setClickable(false);
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the request callbacks rely on to skip work once
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static reference only if no newer instance has replaced it.
        if (homeFragment == this) {
            homeFragment = null;
        }
    }

    @OnClick({R.id.iv_home_user, R.id.iv_home_search, R.id.iv_pull_home})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_home_user:
                // The user icon opens the profile screen when logged in, otherwise the login
                // screen.
                if (application.getIsLogin()) {
                    intent.setClass(activity, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_home_search:
                intent.setClass(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_pull_home:
                // The popup is anchored under the header and gets both category lists plus the
                // index of the currently shown page.
                popChooseGame.showPopupWindow(layoutHomeHeader, newsSelecteds_user, newsSelecteds_other, showPosition);
                break;
        }
    }

    /**
     * Copies a category into a new row with the given selection marker; a database error is
     * printed and the row is skipped.
     */
    private void insertDb(HomeTypes.InfoBean.ListBean listBean, String is_selected) {
        try {
            NewsSelected newsSelectedDB = new NewsSelected();
            newsSelectedDB.setNewsid(listBean.getId());
            newsSelectedDB.setName(listBean.getName());
            newsSelectedDB.setOrder_num(listBean.getOrder_num());
            newsSelectedDB.setPy(listBean.getPy());
            newsSelectedDB.setIs_selected(is_selected);
            db.save(newsSelectedDB);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void searchDb(HomeTypes homeTypes) {
        try {
            newsSelecteds_other.clear();
            // Matching uses "like" with no wildcard, so each query matches the exact marker or id.
            // If this query throws, the selected list keeps its old contents while the other list
            // is already empty.
            newsSelecteds_user = db.selector(NewsSelected.class).where("is_selected", "like", "1").findAll();
            for (int i = 0; i < homeTypes.getInfo().getList().size(); i++) {
                String newsid = homeTypes.getInfo().getList().get(i).getId();
                // A category goes to the other list only when no selected row has its id; for
                // example, ids 0 to 7 selected and a response of ids 0 to 11 leaves ids 8 to 11.
                long count = db.selector(NewsSelected.class).where("newsid", "like", newsid).and("is_selected", "like", "1").count();
                if (count == 0) {
                    NewsSelected newsSelected = new NewsSelected();
                    newsSelected.setPy(homeTypes.getInfo().getList().get(i).getPy());
                    newsSelected.setOrder_num(homeTypes.getInfo().getList().get(i).getOrder_num());
                    newsSelected.setName(homeTypes.getInfo().getList().get(i).getName());
                    newsSelected.setNewsid(homeTypes.getInfo().getList().get(i).getId());
                    newsSelected.setIs_selected("2");
                    newsSelecteds_other.add(newsSelected);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private boolean isFirstInto() {
        long count = 0;
        try {
            // Reports first use only when no selected rows exist; a database error counts as not
            // first use, so nothing is seeded.
            count = db.selector(NewsSelected.class).where("is_selected", "like", "1").count();
            if (count == 0) {
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDismiss() {
        // Posts to the event bus rather than rebuilding directly, so the rebuild goes through the
        // HomeRefreshEvent handler and its selectedChanged check.
        EventBus.getDefault().post(new HomeRefreshEvent());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Index of the last page reported by the page listener, starting at 0; it is not reset when
     * the pages are rebuilt.
     */
    private int showPosition = 0;

    @Override
    public void onPageSelected(int position) {
        vpHome.setCurrentItem(position);
        // Recorded so the popup can be told which page is showing.
        showPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
