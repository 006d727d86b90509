/*
 * Shows the anchor tab: the anchors the user follows (at most three, with a link to the full
 * list), suggested anchors, and a popup for choosing a category. onCreateView binds the views,
 * starts the loading animation and, when the network is up, sends two signed POST requests.
 * initAnchorListData fills both lists for the current cate_id, and initHostListData fetches the
 * category list for the popup. EventBus events reload the anchor lists, change cate_id or follow
 * an anchor through initFocusOn, which reloads the lists after a 200 status. The request fields
 * params and sign are shared, so each method builds and posts its request before the next one
 * starts.
 */
package com.privonor.dianjinghu.ui.fragment_tab;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemHostFragmentAdapter;
import com.privonor.dianjinghu.adapter.ItemHostInterestAdapter;
import com.privonor.dianjinghu.baseclass.BaseFragment;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.HostEvent;
import com.privonor.dianjinghu.eventbus.HostFocusOnEvent;
import com.privonor.dianjinghu.eventbus.HostRefreshEvent;
import com.privonor.dianjinghu.eventbus.LoginSuccessEvent;
import com.privonor.dianjinghu.model.AnchorListInfoTypes;
import com.privonor.dianjinghu.model.FocusOnType;
import com.privonor.dianjinghu.model.HostListInfoTypes;
import com.privonor.dianjinghu.ui.activity.SearchActivity;
import com.privonor.dianjinghu.ui.activity.user.FocusOnActivity;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.activity.user.UserInfoActivity;
import com.privonor.dianjinghu.ui.popwindow.PopHostChoose;
import com.privonor.dianjinghu.ui.view.ExpandableHeightListView;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class HostFragment extends BaseFragment {

    private View conentView;
    @Bind(R.id.iv_host_user)
    ImageView ivHostUser;
    @Bind(R.id.tv_host_title)
    TextView tvHostTitle;
    @Bind(R.id.iv_host_search)
    ImageView ivHostSearch;
    @Bind(R.id.layout_host_header)
    RelativeLayout layoutHostHeader;
    @Bind(R.id.my_category_tip_text_host)
    TextView myCategoryTipTextHost;
    @Bind(R.id.seperate_line_host)
    View seperateLineHost;
    @Bind(R.id.userGridView_host)
    ExpandableHeightListView userGridViewHost;
    @Bind(R.id.seperate_line2_host)
    View seperateLine2Host;
    @Bind(R.id.more_category_text_host)
    TextView moreCategoryTextHost;
    @Bind(R.id.tv_selected_tips)
    TextView tvSelectedTips;
    @Bind(R.id.otherGridView_host)
    ExpandableHeightListView otherGridViewHost;
    @Bind(R.id.subscribe_main_layout_host)
    LinearLayout subscribeMainLayoutHost;
    @Bind(R.id.layout_host_nodata)
    RelativeLayout layoutHostNodata;
    @Bind(R.id.layout_more)
    LinearLayout layoutMore;


    private String user_id;
    private String token;
    /**
     * cate_id is sent and signed with every anchor-list request, and a HostRefreshEvent replaces
     * it.
     */
    private int cate_id = 1; //默认为1
    /**
     * Created once in onCreate and handed to the adapters; initAnchorListData later points these
     * fields at the lists parsed from each response and passes them on through refresh.
     */
    private List<AnchorListInfoTypes.InfoBean.FocusListBean> focusListBeen;
    private List<AnchorListInfoTypes.InfoBean.InterestListBean> interestListBeen;
    /**
     * Category list for the popup; it is empty until initHostListData succeeds, and the click
     * handler passes whatever it holds at tap time.
     */
    private LinkedList<HostListInfoTypes.InfoBean.ListBean> hostListBeans;
    private AnchorListInfoTypes anchorListInfoTypes;
    private HostListInfoTypes hostListInfoTypes;
    private ItemHostFragmentAdapter focusd_adapter;
    private ItemHostInterestAdapter interested_adapter;
    private FocusOnType focusOnType;
    private PopHostChoose popHostChoose;

    private ImageView ivLoading; //加载中图标
    private View loading;//加载页面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the adapters built for each new view start
        // from non-null lists.
        focusListBeen = new ArrayList<>();
        interestListBeen = new ArrayList<>();
        hostListBeans = new LinkedList<>();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the container argument is not used.
        conentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_host, null);
        ButterKnife.bind(this, conentView);
        // Setting the click listener in bind made this view clickable, so this line must come
        // after bind; it stays off until the category list arrives and the popup has data.
        tvSelectedTips.setClickable(false);//不可点解

        //加载中相关操作
        loading = conentView.findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无网络情况下先做判断L
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
                    if (getNetWorkStatus()) {
                        ivLoading.setImageResource(R.drawable.loading);
                        loading.setVisibility(View.VISIBLE);
                        anim = (AnimationDrawable) ivLoading.getDrawable();
                        anim.start();
                        initAnchorListData();
                        initHostListData();
                    }
                }
            }
        });
        // The loading overlay animates at once; either request's onSuccess hides it, and an error
        // swaps in the no-network image.
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();   //开始动画

        // Registered here and unregistered in onDestroyView; events are delivered through the
        // onEventMainThread methods.
        EventBus.getDefault().register(HostFragment.this);


        // Initial state before any answer arrives: logged-out users see the no-data layout instead
        // of the followed list.
        if (application.getIsLogin()) {
            layoutHostNodata.setVisibility(View.GONE);
            userGridViewHost.setVisibility(View.VISIBLE);
        } else {
            layoutHostNodata.setVisibility(View.VISIBLE);
            userGridViewHost.setVisibility(View.GONE);
        }
        focusd_adapter = new ItemHostFragmentAdapter(activity, focusListBeen);
        interested_adapter = new ItemHostInterestAdapter(activity, interestListBeen);
        userGridViewHost.setAdapter(focusd_adapter);
        otherGridViewHost.setAdapter(interested_adapter);

        // The popup gets the empty list now; the list it actually shows comes from the
        // showPopupWindow call in onClick.
        popHostChoose = new PopHostChoose(activity, hostListBeans);

        // Without network neither request is sent, and the no-net image stays up until a retry tap
        // in the listener above finds the network.
        if (getNetWorkStatus()) {
            initAnchorListData();
            initHostListData();
        } else {
            //提示无网络
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);

        }


        return conentView;
    }

    /**
     * HostEvent and LoginSuccessEvent both reload the anchor lists with the current cate_id and
     * login state.
     */
    public void onEventMainThread(HostEvent event) {
        initAnchorListData();
    }

    public void onEventMainThread(HostFocusOnEvent event) {
        // The "关注" button follows (follow 1); the request goes out only when logged in.
        initFocusOn(event.getAnchor_id(), 1);

    }

    public void onEventMainThread(HostRefreshEvent event) {
        // A cate_id that is not a decimal integer makes parseInt throw NumberFormatException; for
        // example "5" sets cate_id to 5, and the reload then signs a string ending in "5".
        cate_id = Integer.parseInt(event.getCate_id());
        initAnchorListData();
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        initAnchorListData();
    }

    private void initHostListData() {
        // Only the sign is added, and it is computed over baseSign alone because no other body
        // field is sent.
        initRequestParams(Urls.hostTypeUrl);
        sign = Sign.strCode(baseSign);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (tvSelectedTips == null) {
                    return; // the view was destroyed before the answer came
                }
                // The category list has arrived, so tapping the title may now open the popup.
                tvSelectedTips.setClickable(true);
                hostListInfoTypes = gson.fromJson(result, HostListInfoTypes.class);
                // Replaces the field rather than filling the old list, so onClick hands this new
                // list to the popup.
                hostListBeans = hostListInfoTypes.getInfo().getList();

                loading.setVisibility(View.GONE);
                anim.stop();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (tvSelectedTips == null) {
                    return;
                }
                // Keeps the popup closed after a failed load; the loading overlay stays visible.
                tvSelectedTips.setClickable(false);
                // The no-network image is shown, so a tap retries both requests.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (tvSelectedTips != null) {
                    tvSelectedTips.setClickable(false);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Empties both lists, builds a signed request for cate_id and, on success, shows up to three
     * followed anchors plus the suggested ones.
     */
    private void initAnchorListData() {
        initRequestParams(Urls.hostListUrl);
        focusListBeen.clear();
        interestListBeen.clear();
        String bSign = baseSign;
        // When logged in, user_id and token go into both the body and the signed string: the text
        // is baseSign + user_id + token + cate_id, so with cate_id 1 it ends in "1"; when logged
        // out it is baseSign + "1".
        if (application.getIsLogin()) {
            user_id = application.getUid();
            token = application.getToken();
            params.addBodyParameter("user_id", user_id);
            params.addBodyParameter("token", token);
            bSign = baseSign + user_id + token;
        }
        params.addBodyParameter("cate_id", cate_id + "");
        sign = Sign.strCode(bSign + cate_id);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (layoutHostNodata == null) {
                    return; // the view was destroyed before the answer came
                }
                anchorListInfoTypes = gson.fromJson(result, AnchorListInfoTypes.class);
                focusListBeen.clear();
                interestListBeen.clear();
                // The fields now point at the response's own lists, which are passed to the
                // adapters below.
                focusListBeen = anchorListInfoTypes.getInfo().getFocus_list();
                interestListBeen = anchorListInfoTypes.getInfo().getInterest_list();
                // With 5 followed anchors only the first three are kept and the "more" layout
                // shows; with 2, all of them show and it hides; with 0, the no-data layout
                // replaces the list and layoutMore keeps its previous visibility.
                if (focusListBeen.size() > 0) {
                    layoutHostNodata.setVisibility(View.GONE);
                    userGridViewHost.setVisibility(View.VISIBLE);
                    if (focusListBeen.size() > 3) {
                        // subList is a view over the parsed list, not a copy.
                        focusListBeen = focusListBeen.subList(0, 3);
                        layoutMore.setVisibility(View.VISIBLE);
                    } else {
                        layoutMore.setVisibility(View.GONE);
                    }
                } else {
                    layoutHostNodata.setVisibility(View.VISIBLE);
                    userGridViewHost.setVisibility(View.GONE);
                }
                focusd_adapter.refresh(focusListBeen);
                interested_adapter.refresh(interestListBeen);

                loading.setVisibility(View.GONE);
                anim.stop();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The no-network image is shown, so a tap retries both requests.
                ivLoading.setImageResource(R.mipmap.no_net);
                anim.stop();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });


    }

    /**
     * Posts a follow change for anchor_id when the user is logged in; otherwise it opens
     * LoginActivity and sends nothing.
     */
    private void initFocusOn(String anchor_id, int follow) {
        initRequestParams(Urls.hostFocusOnUrl);
        if (application.getIsLogin()) {
            user_id = application.getUid();
            token = application.getToken();
            params.addBodyParameter("user_id", user_id);
            params.addBodyParameter("token", token);
            params.addBodyParameter("anchor_id", anchor_id);
            params.addBodyParameter("follow", follow + "");
            // Sign order is user_id, token, anchor_id, follow; with follow 1 the signed string
            // ends in "1".
            sign = Sign.strCode(baseSign + user_id + token + anchor_id + follow);
            params.addBodyParameter("sign", sign);
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    focusOnType = gson.fromJson(result, FocusOnType.class);
                    // Only status 200 reloads the lists so the change appears; other statuses and
                    // failed requests leave the screen as it is.
                    if (focusOnType.getStatus() == 200) {
                        initAnchorListData();
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null, which the request callbacks check before touching
        // views; unregister pairs with the register in onCreateView, so a recreated view registers
        // once again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(HostFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.iv_host_user, R.id.iv_host_search, R.id.tv_selected_tips, R.id.layout_more})
    public void onClick(View view) {
        Intent intent = new Intent();
        // Dispatches on the view id; the four ids match the ones the view binder gave listeners.
        switch (view.getId()) {
            case R.id.iv_host_user:
                // The user icon opens the profile when logged in and the login screen otherwise.
                if (application.getIsLogin()) {
                    intent.setClass(activity, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_host_search:
                intent.setClass(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_selected_tips:
                // Anchored at the header and given the current category list; this is reachable
                // only after initHostListData succeeded, since the title is not clickable before
                // that.
                popHostChoose.showPopupWindow(layoutHostHeader, hostListBeans);
                break;
            // Opens the full followed list, whose link is shown only when more than three anchors
            // are followed.
            case R.id.layout_more:
                intent.setClass(activity, FocusOnActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }

    }

}
