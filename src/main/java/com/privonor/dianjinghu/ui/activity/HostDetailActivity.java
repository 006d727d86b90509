/*
 * Shows one anchor's profile page inside a pull-to-refresh frame: header details, a follow toggle,
 * share and go-live actions, and two fragment pages under a tab strip. onCreate reads the anchor
 * id and display values from the launching intent and starts the loading animation. If the network
 * is up it then calls initData, whose response fills the header and leads to initFragmentPager,
 * which builds the hot-video and info fragments. A pull calls refreshData, which reloads the same
 * endpoint and hands new lists to the existing fragments. Follow clicks go through initFocusOn,
 * which either sends a signed request or opens login.
 */
package com.privonor.dianjinghu.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.compment.PagerSlidingTabStrip;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.HostDetailInfoAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragmentActivity;
import com.privonor.dianjinghu.compment.DensityUtil;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.HostEvent;
import com.privonor.dianjinghu.model.FocusOnType;
import com.privonor.dianjinghu.model.HostDetailInfoType;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.host.HostInfoFragment;
import com.privonor.dianjinghu.ui.host.HotVideoFragment;
import com.privonor.dianjinghu.ui.host.ScrollAbleFragment;
import com.privonor.dianjinghu.ui.view.ScrollableLayout;
import com.privonor.dianjinghu.utils.Urls;
import com.privonor.dianjinghu.utils.Utils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class HostDetailActivity extends BaseFragmentActivity {

    @Bind(R.id.iv_hostdetail_back)
    ImageView ivHostdetailBack;
    @Bind(R.id.tv_hostdetail_name)
    TextView tvHostdetailName;
    @Bind(R.id.tv_hostdetail_focus)
    TextView tvHostdetailFocus;
    @Bind(R.id.iv_hostdetail_share)
    ImageView ivHostdetailShare;
    @Bind(R.id.layout_hostdetail_name)
    RelativeLayout layoutHostdetailName;
    @Bind(R.id.iv_hostdetail_icon)
    ImageView ivHostdetailIcon;
    @Bind(R.id.tv_hostdetail_describe)
    TextView tvHostdetailDescribe;
    @Bind(R.id.tv_hostdetail_fans)
    TextView tvHostdetailFans;
    @Bind(R.id.tv_hostdetail_air)
    TextView tvHostdetailAir;
    @Bind(R.id.layout_hostdetail_header)
    RelativeLayout layoutHostdetailHeader;
    @Bind(R.id.iv_hostdetail_game)
    ImageView ivHostdetailGame;
    @Bind(R.id.pagerStrip_hostdetail)
    PagerSlidingTabStrip pagerStripHostdetail;
    @Bind(R.id.vp_hostdetail)
    ViewPager vpHostdetail;
    @Bind(R.id.scrolllayout_hostdetail)
    ScrollableLayout scrolllayoutHostdetail;
    @Bind(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout storeHousePtrFrame;
    private View loading;
    private ImageView ivLoading;
    private Bundle bundle;
    private String avatar;
    /**
     * Read from the intent extra named anthor_id; it is sent and signed with every detail and
     * follow request.
     */
    private String anchor_id;
    private String user_id;
    private String token;
    /**
     * Follow state passed in by the launching screen and compared with "1" and "0" when the detail
     * arrives; follow responses later overwrite the label it set.
     */
    private String focused;
    private String name;
    private String live_url;
    /**
     * Only ever set to 1, and this is the page value that both detail requests send and sign.
     */
    private int page = 1;
    private HostDetailInfoType hostDetailInfoType;
    private FocusOnType focusOnType;
    private List<HostDetailInfoType.InfoBean.AnchorVideoBean> anchorVideoBeanList;
    private List<HostDetailInfoType.InfoBean.AnchorDetailBean.SynopsisBean.ContentBean> contentBeanList;
    /**
     * Index 0 holds the hot-video fragment and index 1 the info fragment; ViewPager positions
     * index into this list when the scroll container is switched.
     */
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<ScrollAbleFragment>();
    /**
     * Set by initFragmentPager and reused by refreshData, which expects both fragments to exist
     * already.
     */
    private HotVideoFragment hotVideoFragment;
    private HostInfoFragment hostInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_detail);
        ButterKnife.bind(this);

        //加载动画
        loading = findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);

        //Loading图片点击事件
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when the image currently shows the no-network picture and the
                // network is now reachable. The drawables are compared by constant state, so a tap
                // during the loading animation does nothing.
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState()) && getNetWorkStatus()) {
                    ivLoading.setImageResource(R.drawable.loading);
                    loading.setVisibility(View.VISIBLE);
                    // The loading drawable has to be set before this cast, because it is the
                    // drawable treated as an AnimationDrawable.
                    anim = (AnimationDrawable) ivLoading.getDrawable();
                    anim.start();
                    initData();
                }
            }
        });
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();
        // Extras are read after the animation starts. Every later request uses anchor_id from
        // here, and name, avatar and live_url feed sharing and the live screen.
        bundle = getIntent().getExtras();
        anchor_id = bundle.getString("anthor_id");
        focused = bundle.getString("focused");
        name = bundle.getString("name");
        avatar = bundle.getString("avatar");
        live_url = bundle.getString("live_url");
        //注册下拉刷新的视图
        storeHousePtrFrame.setLastUpdateTimeRelateObject(this);
        //设置是否保持刷新视图
        storeHousePtrFrame.setKeepHeaderWhenRefresh(true);
        //阻力
        storeHousePtrFrame.setResistance(1.7f);
        //设置刷新距离与头部的比例
        storeHousePtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        //删除头部所需的时间,毫秒
        storeHousePtrFrame.setDurationToCloseHeader(1000);
        //设置监听器
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the scrollable layout reports that it can, which ties
                // refreshing to that layout's scroll position.
                return scrolllayoutHostdetail.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        // Without network the first request is skipped and the no-network image is shown, which
        // makes the tap handler above the way to retry.
        if (getNetWorkStatus()) {
            initData();
        } else {
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_hostdetail_back, R.id.tv_hostdetail_focus, R.id.iv_hostdetail_share, R.id.tv_hostdetail_air})
    public void onClick(View view) {
        // Serves the four views bound in the ViewBinder, told apart by id.
        switch (view.getId()) {
            case R.id.iv_hostdetail_back:
                finish();
                break;
            case R.id.tv_hostdetail_focus:
                // The current label decides the request: the unfollowed label sends follow 1, the
                // followed label sends follow 0, and any other text sends nothing. The label
                // itself changes only when a follow response succeeds.
                if (tvHostdetailFocus.getText().equals("关注")) {
                    initFocusOn(anchor_id, 1);
                } else {
                    if (tvHostdetailFocus.getText().equals("已关注")) {
                        initFocusOn(anchor_id, 0);
                    }
                }
                break;
            case R.id.iv_hostdetail_share:
                // The share image path is the avatar from the intent appended to Urls.baseUrl.
                Utils.share(activity, Urls.baseUrl + avatar, name, live_url);
                break;
            case R.id.tv_hostdetail_air:
                // Opens VideoDetailActivity for the live stream, passing the name, live_url and
                // avatar taken from the intent, with type set to live.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", name);
                bundle.putString("url", live_url);
                bundle.putString("", user_id);
                bundle.putString("cover", avatar);
                bundle.putString("type", "live");
                intent.putExtras(bundle);
                intent.setClass(activity, VideoDetailActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * 关注接口（取消关注和关注）
     */
    private void initFocusOn(String anchor_id, int follow) {
        // Parameters and the signed string grow together. baseSign gets user_id, token, anchor_id
        // and follow appended in that order; with user 7, token t, anchor 42 and follow 1 the
        // appended text is 7t421. The Sign.strCode result is sent as sign.
        initRequestParams(Urls.hostFocusOnUrl);
        // The request goes out only for a logged-in user; otherwise the login screen opens and the
        // label stays as it is.
        if (application.getIsLogin()) {
            user_id = application.getUid();
            token = application.getToken();
            params.addBodyParameter("user_id", user_id);
            params.addBodyParameter("token", token);
            baseSign = baseSign + user_id + token;
            params.addBodyParameter("anchor_id", anchor_id);
            params.addBodyParameter("follow", follow + "");
            baseSign = baseSign + anchor_id + follow;
            sign = Sign.strCode(baseSign);
            params.addBodyParameter("sign", sign);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    focusOnType = gson.fromJson(result, FocusOnType.class);
                    // Only status 200 updates the label, and it does so from the server's follow
                    // value rather than the requested one. A HostEvent is then posted on the
                    // default EventBus for its subscribers.
                    if (focusOnType.getStatus() == 200) {
                        if (focusOnType.getInfo().getFollow() == 1) {
                            tvHostdetailFocus.setText("已关注");
                        } else if (focusOnType.getInfo().getFollow() == 0) {
                            tvHostdetailFocus.setText("关注");
                        }
                        EventBus.getDefault().post(new HostEvent());
                    }
                }

                // Failures are ignored and leave the label unchanged.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            //如果没有登录，则跳转到登录页面
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 主播详细情况接口
     */
    private void initData() {
        // The signed string is baseSign followed by page and anchor_id, so page 1 with anchor 42
        // appends 142. page_size goes into the body but not into the signature.
        initRequestParams(Urls.hostDetailUrl);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("anchor_id", anchor_id);
        params.addBodyParameter("page_size", Urls.page_size);
        sign = Sign.strCode(baseSign + page + anchor_id + "");
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The loading cover is hidden and its animation stopped before the response is
                // parsed.
                loading.setVisibility(View.GONE);
                anim.stop();
                hostDetailInfoType = gson.fromJson(result, HostDetailInfoType.class);
                //主播姓名
                tvHostdetailName.setText(hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getName());
                //是否关注
                if (focused.equals("1")) {
                    tvHostdetailFocus.setText("已关注");
                } else if (focused.equals("0")) {
                    tvHostdetailFocus.setText("关注");
                }
                //主播头像
                x.image().bind(ivHostdetailIcon, Urls.baseUrl + hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getAvatar(), options);
                //主播个人信息
                tvHostdetailDescribe.setText(hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getDescription());
                //粉丝
                tvHostdetailFans.setText("" + hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getFans());
                //直播标志
                if (hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getLive_status() == 0) {
                    // Live status 0 shows the off icon and makes the view non-clickable, 1 shows
                    // the on icon and makes it clickable, and any other value leaves the view as
                    // it was. setBounds is needed because setCompoundDrawables draws with the
                    // bounds it is given.
                    Drawable drawable = getResources().getDrawable(R.mipmap.host_air_off);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvHostdetailAir.setCompoundDrawables(drawable, null, null, null);
                    tvHostdetailAir.setText("");
                    tvHostdetailAir.setClickable(false);
                } else if (hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getLive_status() == 1) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.host_air_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvHostdetailAir.setCompoundDrawables(drawable, null, null, null);
                    tvHostdetailAir.setText("");
                    tvHostdetailAir.setClickable(true);
                }
                //游戏图标
                x.image().bind(ivHostdetailGame, Urls.baseUrl + hostDetailInfoType.getInfo().getGame_icon());
                //热门视频集合
                anchorVideoBeanList = hostDetailInfoType.getInfo().getAnchor_video();
                //个人信息集合
                contentBeanList = hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getContent();
                // Runs on every successful load, including a retry from the loading image, and
                // rebuilds both fragments from the lists just read.
                initFragmentPager();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The no-network image is shown, so a tap retries.
                ivLoading.setImageResource(R.mipmap.no_net);
                // The loading layout stays visible here, so the tap handler's no-network check
                // matches on the next tap.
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

    /**
     * 刷新接口
     */
    private void refreshData() {
        // Resets to the first page and repeats initData's request and signature. On success only
        // the game icon and the two fragment lists are updated, not the header text or the follow
        // label.
        page = 1;
        initRequestParams(Urls.hostDetailUrl);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("anchor_id", anchor_id);
        params.addBodyParameter("page_size", Urls.page_size);
        sign = Sign.strCode(baseSign + page + anchor_id + "");
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hostDetailInfoType = gson.fromJson(result, HostDetailInfoType.class);
                //游戏图标
                x.image().bind(ivHostdetailGame, Urls.baseUrl + hostDetailInfoType.getInfo().getGame_icon(), options);
                //热门视频集合
                anchorVideoBeanList = hostDetailInfoType.getInfo().getAnchor_video();
                //个人信息集合
                contentBeanList = hostDetailInfoType.getInfo().getAnchor_detail().getSynopsis().getContent();

                // Relies on an earlier successful initData, because these fragments are created in
                // initFragmentPager.
                hotVideoFragment.refresh(anchorVideoBeanList);
                hostInfoFragment.refresh(contentBeanList);

            }

            // Errors change nothing on screen; onFinished below still ends the refresh.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the pull header
                // closes in every case.
                storeHousePtrFrame.refreshComplete();
            }
        });

    }

    /**
     * 初始化相应的适配器
     */
    public void initFragmentPager() {
        // Clearing first keeps the list at exactly two fragments when a retried load calls this
        // again; each call also installs a new adapter in place of the old one.
        fragmentList.clear();
        hotVideoFragment = HotVideoFragment.newInstance(anchorVideoBeanList, anchor_id);
        hostInfoFragment = HostInfoFragment.newInstance(contentBeanList);
        fragmentList.add(hotVideoFragment);
        fragmentList.add(hostInfoFragment);
        List<String> titleList = new ArrayList<String>();
        // Both tab titles are empty strings, one for each fragment.
        titleList.add("");
        titleList.add("");
        vpHostdetail.setAdapter(new HostDetailInfoAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // The scroll layout starts by tracking the first fragment, which matches setCurrentItem(0)
        // at the end.
        scrolllayoutHostdetail.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        //设置背景色
        pagerStripHostdetail.setBackgroundColor(getResources().getColor(R.color.white));
        //设置tab竖直线的颜色
        pagerStripHostdetail.setDividerColor(getResources().getColor(R.color.white));
        //设置选择指示器的颜色
        pagerStripHostdetail.setIndicatorColor(getResources().getColor(R.color.base_color));
        //设置tab下面的线颜色
        pagerStripHostdetail.setUnderlineColor(getResources().getColor(R.color.tab_underline_color));
        //选中字体颜色
        pagerStripHostdetail.setChoosedTextColor(pagerStripHostdetail.getIndicatorColor());
        //设置字体大小
        int textPx = DensityUtil.dip2px(activity, 15);
        pagerStripHostdetail.setTextSize(textPx);
        //设置underline的高度
        pagerStripHostdetail.setUnderlineHeight(1);
        // The indicator is four times the underline height the strip reports, so if it reports the
        // 1 just set, the indicator is 4.
        int underlineHeight = pagerStripHostdetail.getUnderlineHeight();
        pagerStripHostdetail.setIndicatorHeight(underlineHeight * 4);

        //设置viewpager
        pagerStripHostdetail.setViewPager(vpHostdetail);
        // Set after setViewPager. Each selected position switches the scroll layout to the
        // fragment at the same index in fragmentList, so pulling and header scrolling follow the
        // visible page.
        pagerStripHostdetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrolllayoutHostdetail.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpHostdetail.setCurrentItem(0);
    }
}
