/*
 * Runs the first step of a password reset: the user types a phone number, requests an SMS code,
 * types the code and moves on. getCode posts the number with a signature, and on a status-200
 * reply stores the returned sid and starts a TimeCount on the code view. The next button passes
 * phoneNum, code and sid to ChangePswActivity in a Bundle. These three fields are shared by both
 * paths, so the next screen gets the sid from the latest successful request.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.TimeCount;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.model.SMSCodeTypes;
import com.privonor.dianjinghu.utils.Urls;

import org.xutils.common.Callback;
import org.xutils.x;

public class ReSetPswActivity extends BaseActivity {

    @Bind(R.id.iv_reset_back)
    ImageView ivResetBack;
    @Bind(R.id.tv_reset_title)
    TextView tvResetTitle;
    @Bind(R.id.layout_reset_header)
    RelativeLayout layoutResetHeader;
    @Bind(R.id.edt_reset_num)
    EditText edtResetNum;
    @Bind(R.id.iv_reset_delete)
    ImageView ivResetDelete;
    @Bind(R.id.layout_reset_user)
    LinearLayout layoutResetUser;
    @Bind(R.id.edt_reset_code)
    EditText edtResetCode;
    @Bind(R.id.tv_reset_time)
    TextView tvResetTime;
    @Bind(R.id.layout_reset_code)
    LinearLayout layoutResetCode;
    @Bind(R.id.layout_reset_input)
    LinearLayout layoutResetInput;
    @Bind(R.id.btn_reset_next)
    Button btnResetNext;
    /**
     * sid stays null until a code request succeeds, and is passed on as null if next is pressed
     * before that.
     */
    private String phoneNum,code,sid;
    private TimeCount timeCount;
    private SMSCodeTypes smsCodeTypes;
    /**
     * Set in onCreate to the newest instance and never cleared in this class.
     */
    public static ReSetPswActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_set_psw);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        instance = ReSetPswActivity.this;

        edtResetNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the phone field has text: typing one digit shows
                // it, and emptying the field hides it again.
                if (edtResetNum.getText().toString().length() > 0) {
                    ivResetDelete.setVisibility(View.VISIBLE);
                } else {
                    ivResetDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code request succeeded, so this guards against null before
        // cancelling it.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @OnClick({R.id.iv_reset_back, R.id.iv_reset_delete, R.id.tv_reset_time, R.id.btn_reset_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_back:
                finish();
                break;
            //获取验证码
            case R.id.tv_reset_time:
                getCode();
                break;
            //清空手机号输入
            case R.id.iv_reset_delete:
                edtResetNum.setText("");
                break;
            //下一步
            case R.id.btn_reset_next:
                    phoneNum = edtResetNum.getText().toString();
                    code = edtResetCode.getText().toString();

                // The phone check runs first, so an empty number is reported even when the code is
                // also empty; the next screen opens only when both are filled. The code's content
                // is not checked here.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showToast(activity,"请输入手机号");
                } else if (!TextUtils.isEmpty(phoneNum)&&TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(activity,"请输入验证码");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNum",phoneNum);
                    bundle.putString("code",code);
                    bundle.putString("sid",sid);
                    intent.setClass(activity, ChangePswActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getCode() {
        phoneNum = edtResetNum.getText().toString();
        if (!TextUtils.isEmpty(phoneNum)) {
            // initRequestParams must run before params is used, because the mobile and sign body
            // parameters are added to the params it sets up.
            initRequestParams(Urls.SMS);
            params.addBodyParameter("mobile", phoneNum);
            // The signature is computed over baseSign followed by the same phone number that is
            // sent as mobile.
            sign = Sign.strCode(baseSign + phoneNum);
            params.addBodyParameter("sign", sign);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    smsCodeTypes = gson.fromJson(result, SMSCodeTypes.class);
                    // Only status 200 records the sid and starts the timer; any other status shows
                    // the server's notice text instead.
                    if (smsCodeTypes.getStatus() == 200) {
                        sid = smsCodeTypes.getInfo().getSid()+"";
                        // Kept in a field with 60000, 1000 and tvResetTime so that onDestroy can
                        // cancel it.
                        timeCount = new TimeCount(60000, 1000,tvResetTime);
                        timeCount.start();
                    } else {
                        ToastUtil.showToast(activity,smsCodeTypes.getNotice());
                    }
                }

                // Errors, cancellation and completion are ignored, so a failed request shows
                // nothing to the user.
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
            // An empty number sends no request at all.
            ToastUtil.showToast(activity,"手机号不可为空");
        }
    }
}
