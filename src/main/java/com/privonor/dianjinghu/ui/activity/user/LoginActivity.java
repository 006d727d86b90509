/*
 * Runs the login screen. Two text watchers show each field's clear icon only while that field
 * holds text. onClick dispatches by view id to close the screen, clear a field, open the reset or
 * register screen, or log in. login checks both fields and hashes the password with MD5 in
 * lowercase. It then signs baseSign + mobile + hash and posts the request. On status 200, login
 * stores the returned user data and login flag on the application, posts LoginSuccessEvent and
 * finishes; otherwise it toasts the server's notice. A RegisterEvent also closes the screen.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.MD5Utils;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.eventbus.LoginSuccessEvent;
import com.privonor.dianjinghu.eventbus.RegisterEvent;
import com.privonor.dianjinghu.model.RegisterType;
import com.privonor.dianjinghu.ui.view.CircleImageView;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {


    @Bind(R.id.iv_login_back)
    ImageView ivLoginBack;
    @Bind(R.id.iv_login_icon)
    CircleImageView ivLoginIcon;
    @Bind(R.id.edt_username)
    EditText edtUsername;
    @Bind(R.id.iv_username_delete)
    ImageView ivUsernameDelete;
    @Bind(R.id.layout_login_user)
    LinearLayout layoutLoginUser;
    @Bind(R.id.edt_psw)
    EditText edtPsw;
    @Bind(R.id.iv_psw_delete)
    ImageView ivPswDelete;
    @Bind(R.id.layout_login_psw)
    LinearLayout layoutLoginPsw;
    @Bind(R.id.layout_login_input)
    LinearLayout layoutLoginInput;
    @Bind(R.id.tv_login_forget)
    TextView tvLoginForget;
    @Bind(R.id.btn_login_login)
    Button btnLoginLogin;
    @Bind(R.id.tv_login_register)
    TextView tvLoginRegister;
    /**
     * Holds the username text read at login time; it is sent as the mobile parameter.
     */
    private String inputNum;
    private String inputPSW;
    private RegisterType registerType;
    /**
     * The info part of the last successful response, whose uid, names, avatar and token go into
     * the application.
     */
    private RegisterType.InfoBean registerInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive RegisterEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field length is checked after each change. Clearing the field through
                // the delete icon with setText("") also fires this and hides the icon.
                if (edtUsername.getText().toString().length() > 0) {
                    ivUsernameDelete.setVisibility(View.VISIBLE);
                } else {
                    ivUsernameDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtPsw.getText().toString().length() > 0) {
                    ivPswDelete.setVisibility(View.VISIBLE);
                } else {
                    ivPswDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.iv_login_back, R.id.iv_username_delete, R.id.iv_psw_delete, R.id.tv_login_forget, R.id.btn_login_login, R.id.tv_login_register})
    public void onClick(View view) {
        // One Intent is built per click but is used only by the forget and register cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            //返回键
            case R.id.iv_login_back:
                finish();
                break;
            //清空账号
            case R.id.iv_username_delete:
                //清空输入框中的内容
                edtUsername.setText("");
                break;
            case R.id.iv_psw_delete:
                // setText("") fires the password watcher, which hides ivPswDelete again.
                edtPsw.setText("");
                break;
            //忘记密码
            case R.id.tv_login_forget:
                // The reset screen opens on top, and this screen stays open underneath.
                intent.setClass(activity, ReSetPswActivity.class);
                startActivity(intent);
                break;
            //登录
            case R.id.btn_login_login:
                login();
                break;
            case R.id.tv_login_register:
                // This screen stays open until a RegisterEvent arrives, which finishes it.
                intent.setClass(activity, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 注册事件完成后关闭登录界面
     *
     * @param registerEvent
     */
    public void onEventMainThread(RegisterEvent registerEvent) {
        finish();
    }


    private void login() {
        // The parameters are prepared for the login URL before the fields are checked; body
        // parameters are added only when both fields are non-empty.
        initRequestParams(Urls.loginIn);
        inputNum = edtUsername.getText().toString();
        inputPSW = edtPsw.getText().toString();
        //非空判断
        if (TextUtils.isEmpty(inputNum)) {
            ToastUtil.showToast(activity, "用户名不可为空");
        } else if (!TextUtils.isEmpty(inputNum)) {
            if (TextUtils.isEmpty(inputPSW)) {
                ToastUtil.showToast(activity, "");
            } else {
                // Disabling the button blocks a second login request while one is pending; each
                // callback below re-enables it.
                btnLoginLogin.setClickable(false);
                params.addBodyParameter("mobile", inputNum);

                // The MD5 result is lowercased, so the password sent and the one signed always use
                // lowercase hex.
                String MD5password = MD5Utils.toMD5(inputPSW).toLowerCase();
                params.addBodyParameter("password", MD5password);
                // The sign input is baseSign, then the username text, then the hashed password,
                // joined with no separator.
                sign = Sign.strCode(baseSign + inputNum + MD5password);
                params.addBodyParameter("sign", sign);

                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A status that is not numeric makes parseInt throw NumberFormatException
                        // here.
                        if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                            registerType = gson.fromJson(result, RegisterType.class);
                            registerInfoBean = registerType.getInfo();
                            //将登录信息存储在application中
                            application.setIsLogin(true);
                            application.setUid(registerInfoBean.getUid());
                            application.setUserName(registerInfoBean.getUsername());
                            application.setNickName(registerInfoBean.getNickname());
                            application.setAvatar(registerInfoBean.getAvatar());
                            application.setToken(registerInfoBean.getToken());
                            // The event is posted before finish, so subscribers learn of the login
                            // while this screen is still closing.
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            LoginActivity.this.finish();
                        } else {
                            // A non-200 response shows the server's notice text, and the screen
                            // stays open for another try.
                            ToastUtil.showToast(activity, JsonTo.getLoginData(result).get("notice").toString());

                        }
                        // onFinished also re-enables the button, so it ends up clickable whichever
                        // callback ran.
                        btnLoginLogin.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        btnLoginLogin.setClickable(true);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        btnLoginLogin.setClickable(true);
                    }

                    @Override
                    public void onFinished() {
                        btnLoginLogin.setClickable(true);
                    }
                });

            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus keeps no reference to
        // the destroyed screen.
        EventBus.getDefault().unregister(this);

    }
}
