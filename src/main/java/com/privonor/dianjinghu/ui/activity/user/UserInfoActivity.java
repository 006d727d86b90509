/*
 * Profile screen that shows the stored avatar and nickname and the number of entries the user
 * follows. onCreate binds the views, then posts a signed request with user_id, token and cate_id.
 * On success it parses the reply with gson and writes the size of the focus list into the count
 * label. Taps open the focus, setting or feedback screens or finish. Logout clears the stored
 * login fields, posts a LoginSuccessEvent on the default EventBus and finishes.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.LoginSuccessEvent;
import com.privonor.dianjinghu.model.AnchorListInfoTypes;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.iv_user_back)
    ImageView ivUserBack;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_focus)
    TextView tvUserFocus;
    @Bind(R.id.tv_user_focusnum)
    TextView tvUserFocusnum;
    @Bind(R.id.layout_user_focus)
    RelativeLayout layoutUserFocus;
    @Bind(R.id.tv_user_setting)
    TextView tvUserSetting;
    @Bind(R.id.iv_user_more1)
    ImageView ivUserMore1;
    @Bind(R.id.layout_user_setting)
    RelativeLayout layoutUserSetting;
    @Bind(R.id.tv_user_feedback)
    TextView tvUserFeedback;
    @Bind(R.id.iv_user_more2)
    ImageView ivUserMore2;
    @Bind(R.id.layout_user_feedback)
    RelativeLayout layoutUserFeedback;
    @Bind(R.id.btn_user_loginout)
    Button btnUserLoginout;
    /**
     * Sent empty as a body field and also appended, contributing nothing, to the signed string.
     */
    private String cate_id = "";//分类ID
    private String token;
    private String user_id;
    /**
     * Kept from the last successful reply; only its size is used on this screen.
     */
    private List<AnchorListInfoTypes.InfoBean.FocusListBean> focusListBeen;
    private AnchorListInfoTypes anchorListInfoTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // The request starts after binding because its callback writes to tvUserFocusnum, which
        // must already be bound.
        initAnchorListData();
        // The avatar URL is baseUrl followed by the stored path, so an empty avatar path requests
        // baseUrl itself.
        x.image().bind(ivUserIcon, Urls.baseUrl + application.getAvatar());
        tvUserName.setText(application.getNickName());
    }

    @OnClick({R.id.iv_user_back, R.id.layout_user_focus, R.id.layout_user_setting, R.id.layout_user_feedback, R.id.btn_user_loginout})
    public void onClick(View view) {
        // One Intent is shared; each case sets its target class before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_user_back:
                this.finish();
                break;
            case R.id.layout_user_focus: //我关注的
                intent.setClass(activity, FocusOnActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_user_setting: //设置
                intent.setClass(activity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_user_feedback: //用户反馈
                intent.setClass(activity, FeedBackActivity.class);
                startActivity(intent);
                break;
            // Clearing runs before the event is posted, so subscribers that read the application
            // see the logged-out state.
            case R.id.btn_user_loginout: //退出登录
                cleanUserInfo();
                EventBus.getDefault().post(new LoginSuccessEvent());
                this.finish();
                break;
        }
    }


    /**
     * Resets the login flag to false and the avatar, token, nickname, user name and uid to empty
     * strings in the application.
     */
    private void cleanUserInfo() {
        application.setIsLogin(false);//登录状态设置为未登录
        application.setAvatar("");//头像
        application.setToken("");
        application.setToken("");
        application.setNickName("");
        application.setUserName("");//用户名
        application.setUid("");//用户uid
    }

    private void initAnchorListData() {
        initRequestParams(Urls.hostListUrl);

        user_id = application.getUid();
        token = application.getToken();

        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("token", token);
        params.addBodyParameter("cate_id", cate_id);
        // The sign covers baseSign, user_id, token and cate_id concatenated in that order;
        // changing the order or values here without matching the body fields above breaks it.
        sign = Sign.strCode(baseSign + user_id + token + cate_id);
        params.addBodyParameter("sign", sign);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                anchorListInfoTypes = gson.fromJson(result, AnchorListInfoTypes.class);
                // The focus list sits inside the reply's info object.
                focusListBeen = anchorListInfoTypes.getInfo().getFocus_list();

                // The count is shown as plain decimal text, so a list of three entries shows 3.
                tvUserFocusnum.setText(focusListBeen.size()+"");
            }

            // On error the count label keeps whatever text the layout gave it.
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
    }

    /**
     * Adds nothing beyond the base class's onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
