/*
 * Registers a phone-number account in two server calls. Tapping the countdown label posts the
 * number to the SMS endpoint and keeps the returned sid. Tapping the register button, only while
 * the agreement box is checked, posts the number, nickname, hashed password, code, sid and local
 * IP with a signature. Both requests build on the params, sign, baseSign and gson inherited from
 * BaseActivity, treat status 200 in the JSON reply as success, and otherwise toast its notice. A
 * successful registration posts a RegisterEvent on the default EventBus and closes the screen.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.MD5Utils;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.TimeCount;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.eventbus.RegisterEvent;
import com.privonor.dianjinghu.model.RegisterType;
import com.privonor.dianjinghu.model.SMSCodeTypes;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;
import com.privonor.dianjinghu.utils.Utils;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * description：注册界面
 */

public class RegisterActivity extends BaseActivity {


    @Bind(R.id.iv_register_back)
    ImageView ivRegisterBack;
    @Bind(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @Bind(R.id.layout_register_header)
    RelativeLayout layoutRegisterHeader;
    @Bind(R.id.edt_register_username)
    EditText edtRegisterUsername;
    @Bind(R.id.layout_register_user)
    LinearLayout layoutRegisterUser;
    @Bind(R.id.edt_register_code)
    EditText edtRegisterCode;
    @Bind(R.id.tv_register_time)
    TextView tvRegisterTime;
    @Bind(R.id.layout_register_code)
    LinearLayout layoutRegisterCode;
    @Bind(R.id.edt_register_psw)
    EditText edtRegisterPsw;
    @Bind(R.id.layout_register_psw)
    LinearLayout layoutRegisterPsw;
    @Bind(R.id.layout_register_input)
    LinearLayout layoutRegisterInput;
    /**
     * Despite its name this is the agreement checkbox, and registration proceeds only while it is
     * checked.
     */
    @Bind(R.id.iv_register_agree)
    CheckBox ivRegisterAgree;
    @Bind(R.id.tv_register_content)
    TextView tvRegisterContent;
    @Bind(R.id.btn_register_register)
    Button btnRegisterRegister;
    @Bind(R.id.tv_register_hasCount)
    TextView tvRegisterHasCount;
    @Bind(R.id.edt_register_nick)
    EditText edtRegisterNick;
    @Bind(R.id.layout_register_nick)
    LinearLayout layoutRegisterNick;


    private String inputNum;
    private String inputPSW;
    private String inputCode;
    private String inputNick;
    /**
     * A new one is created on each successful SMS request; it stays null until the first one.
     */
    private TimeCount timeCount;
    private SMSCodeTypes smsCodeTypes;
    /**
     * Set only by a successful SMS request and sent back unchanged with the registration; it stays
     * null until then.
     */
    private String sid;
    private RegisterType registerType;
    private RegisterType.InfoBean registerInfoBean;


    /**
     * One handler serves all five clickable views that the view binder wires to it, and it tells
     * them apart by view id.
     */
    @OnClick({R.id.iv_register_back, R.id.tv_register_time, R.id.btn_register_register,
            R.id.tv_register_hasCount, R.id.tv_register_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_register_back:
                finish();
                break;
            case R.id.tv_register_time:
                getSMSCode();
                break;
            case R.id.tv_register_content:
                Intent intent = new Intent();
                intent.setClass(activity, ClauseActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_register_register:
                // The agreement check comes before any input is read, so with the box unchecked
                // nothing is sent and only a toast appears.
                if (ivRegisterAgree.isChecked()) {
                    registerInfo();
                } else {
                    ToastUtil.showToast(activity, "请先阅读用户协议");
                }
                break;
            case R.id.tv_register_hasCount:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates tvRegisterTime after the activity is
        // gone; null means no code request has succeeded yet.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * 获取验证码
     */
    private void getSMSCode() {
        inputNum = edtRegisterUsername.getText().toString();
        // An empty number shows a toast and sends nothing; no other format check is made here.
        if (!TextUtils.isEmpty(inputNum)) {
            initRequestParams(Urls.SMS);
            params.addBodyParameter("mobile", inputNum);
            // The signature covers baseSign followed by the body value; for mobile 12345 it is
            // Sign.strCode(baseSign + "12345").
            sign = Sign.strCode(baseSign + inputNum);
            params.addBodyParameter("sign", sign);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // status goes through String.valueOf and parseInt, so a reply with status 200
                    // counts as success and anything else leads to the notice toast.
                    if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                        smsCodeTypes = gson.fromJson(result, SMSCodeTypes.class);
                        sid = "" + smsCodeTypes.getInfo().getSid();
                        // A 60000 ms countdown with a 1000 ms step drives tvRegisterTime, so the
                        // label runs for 60 seconds, stepping once a second.
                        timeCount = new TimeCount(60000, 1000, tvRegisterTime);
                        timeCount.start();
                    } else {
                        ToastUtil.showToast(activity, JsonTo.getLoginData(result).get("notice").toString());
                    }
                }

                // Errors, cancellation and completion are left unhandled, so a failed SMS request
                // shows nothing and starts no countdown.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            ToastUtil.showToast(activity, "请输入手机号");
        }

    }

    /**
     * 用户注册
     */
    private void registerInfo() {
        // The button is made unclickable before the request and made clickable again in every
        // callback, so a second tap cannot send a duplicate registration while one is in flight.
        btnRegisterRegister.setClickable(false);
        inputNum = edtRegisterUsername.getText().toString();
        inputPSW = edtRegisterPsw.getText().toString();
        inputCode = edtRegisterCode.getText().toString();
        inputNick = edtRegisterNick.getText().toString();
        initRequestParams(Urls.register);
        params.addBodyParameter("mobile", inputNum);
        params.addBodyParameter("nickname", inputNick);
        // The password is sent only as its lowercased MD5 string, and the same value goes into the
        // signature so the body and the signature agree.
        String md5password = MD5Utils.toMD5(inputPSW).toLowerCase();
        params.addBodyParameter("password", md5password);
        params.addBodyParameter("code", inputCode);
        params.addBodyParameter("sid", sid);
        // The device's local IP address is sent under the id key and is also signed.
        String ip = Utils.getLocalIpAddress(activity);
        params.addBodyParameter("id", ip);
        // The concatenation order matches the body fields (mobile, nickname, password, code, sid,
        // ip) with no separators; a null sid is appended as the text null.
        sign = Sign.strCode(baseSign + inputNum + inputNick + md5password + inputCode + sid + ip);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                    // The reply is parsed into RegisterType only on success, and its info bean is
                    // what event subscribers receive.
                    registerType = gson.fromJson(result, RegisterType.class);
                    registerInfoBean = registerType.getInfo();
                    // The event is posted before finish, so any listening screen gets the new
                    // account info as this one closes.
                    EventBus.getDefault().post(new RegisterEvent(registerInfoBean));
                    finish();
                } else {
                    ToastUtil.showToast(activity, JsonTo.getLoginData(result).get("notice").toString());
                }
                btnRegisterRegister.setClickable(true);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                btnRegisterRegister.setClickable(true);
            }

            @Override
            public void onCancelled(CancelledException e) {
                btnRegisterRegister.setClickable(true);
            }

            @Override
            public void onFinished() {
                // onFinished runs after success and failure alike, so the button ends up clickable
                // whichever path was taken.
                btnRegisterRegister.setClickable(true);
            }
        });
    }


}
