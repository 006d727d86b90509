/*
 * Final step of a password reset. The screen is started with a phone number, a verification code
 * and a sid in its intent extras, and the user types the new password twice. Both entries are
 * posted as lowercase MD5 strings, with a signature, to Urls.resetPsw. Views come from the binder,
 * and every click goes through onClick, which sends the submit button to submitNewPsw. On a status
 * 200 reply the screen closes ReSetPswActivity's stored instance and then itself; the submit
 * button is unclickable while a request is pending.
 */
package com.privonor.dianjinghu.ui.activity.user;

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
import com.privonor.dianjinghu.compment.MD5Utils;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.model.ResetPswType;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import org.xutils.common.Callback;
import org.xutils.x;

public class ChangePswActivity extends BaseActivity {
    @Bind(R.id.iv_changepsw_back)
    ImageView ivChangepswBack;
    @Bind(R.id.tv_changepsw_title)
    TextView tvChangepswTitle;
    @Bind(R.id.layout_changepsw_header)
    RelativeLayout layoutChangepswHeader;
    @Bind(R.id.edt_changepsw_newpsw)
    EditText edtChangepswNewpsw;
    @Bind(R.id.iv_changepsw_delete)
    ImageView ivChangepswDelete;
    @Bind(R.id.layout_changepsw_user)
    LinearLayout layoutChangepswUser;
    @Bind(R.id.edt_changepsw_renewpsw)
    EditText edtChangepswRenewpsw;
    @Bind(R.id.iv_changepsw_delete2)
    ImageView ivChangepswDelete2;
    @Bind(R.id.layout_changepsw_renewpsw)
    LinearLayout layoutChangepswRenewpsw;
    @Bind(R.id.layout_changepsw_input)
    LinearLayout layoutChangepswInput;
    @Bind(R.id.btn_changepsw_submit)
    Button btnChangepswSubmit;

    /**
     * Raw text of the two password fields, captured when the user submits.
     */
    private String psw1;
    private String psw2;
    /**
     * Reset values copied from the intent extras in onCreate and sent unchanged with the request.
     */
    private String phoneNum;
    private String code;
    private String sid;

    private ResetPswType resetPswType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        ButterKnife.bind(this);

        // getExtras returns null when the starting intent carries no extras, so this screen must
        // be opened with a bundle holding phoneNum, code and sid. A missing key only leaves that
        // field null.
        Bundle bundle = getIntent().getExtras();
        phoneNum = bundle.getString("phoneNum");
        code = bundle.getString("code");
        sid = bundle.getString("sid");

        // Shows the clear icon only while the new-password field has text. Typing the first
        // character makes the icon visible, and deleting the last one hides it with GONE, which
        // also frees its layout space.
        edtChangepswNewpsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtChangepswNewpsw.getText().toString().length() > 0) {
                    ivChangepswDelete.setVisibility(View.VISIBLE);
                } else {
                    ivChangepswDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule for the confirm field and its own clear icon.
        edtChangepswRenewpsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtChangepswRenewpsw.getText().toString().length() > 0) {
                    ivChangepswDelete2.setVisibility(View.VISIBLE);
                } else {
                    ivChangepswDelete2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shared handler for the four views that have click listeners; the id of the clicked view
     * picks the action.
     */
    @OnClick({R.id.iv_changepsw_back, R.id.iv_changepsw_delete, R.id.iv_changepsw_delete2, R.id.btn_changepsw_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_changepsw_back:
                finish();
                break;
            case R.id.iv_changepsw_delete:
                // Clearing the text fires the watcher set in onCreate, which hides this clear icon
                // again.
                edtChangepswNewpsw.setText("");
                break;
            case R.id.iv_changepsw_delete2:
                edtChangepswRenewpsw.setText("");
                break;
            case R.id.btn_changepsw_submit:
                submitNewPsw();
                break;
        }
    }

    /**
     * 提交新密码
     */
    private void submitNewPsw() {
        psw1 = edtChangepswNewpsw.getText().toString();
        psw2 = edtChangepswRenewpsw.getText().toString();
        // Both fields must be non-empty; otherwise no request is built and only a prompt is shown.
        if (!TextUtils.isEmpty(psw1) && !TextUtils.isEmpty(psw2)) {
            // The button stays blocked until a callback re-enables it, so repeated taps do not
            // post the reset again while it is pending.
            btnChangepswSubmit.setClickable(false);
            initRequestParams(Urls.resetPsw);
            // Only digests leave the device: each password goes through MD5Utils.toMD5 and is
            // lowercased, so the server sees a lowercase digest string.
            String md5Psw1 = MD5Utils.toMD5(psw1).toLowerCase();// MD5加密并转小写
            String md5Psw2 = MD5Utils.toMD5(psw2).toLowerCase();// MD5加密并转小写
            params.addBodyParameter("mobile", phoneNum);
            params.addBodyParameter("code", code);
            params.addBodyParameter("sid", sid);
            params.addBodyParameter("password", md5Psw1);
            params.addBodyParameter("re_password", md5Psw2);

            // The signature input is baseSign followed by mobile, code, sid, password and
            // re_password, in the same order as the body fields. For example, with code "1234" and
            // sid "s1", the part after the phone number reads "1234s1" followed by the two
            // digests. Reordering the parts would change the value that Sign.strCode returns.
            sign = Sign.strCode(baseSign + phoneNum + code + sid + md5Psw1 + md5Psw2);
            params.addBodyParameter("sign", sign);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // status is turned into a string and parsed as an int, so it must read as a
                    // plain integer such as "200". Any other integer leads to the notice branch,
                    // and a value that cannot be parsed throws.
                    if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                        resetPswType = gson.fromJson(result, ResetPswType.class);
                        ToastUtil.showToast(activity, "修改成功，请重新登录");
                        // Closes the earlier reset screen through its static instance before
                        // closing this one, so the user goes back past both screens.
                        ReSetPswActivity.instance.finish();
                        ChangePswActivity.this.finish();
                    } else {
                        ToastUtil.showToast(activity, JsonTo.getLoginData(result).get("notice").toString());
                    }
                    // Re-enabled on either branch; onFinished does the same after success, error
                    // or cancel.
                    btnChangepswSubmit.setClickable(true);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    btnChangepswSubmit.setClickable(true);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    btnChangepswSubmit.setClickable(true);
                }

                @Override
                public void onFinished() {
                    btnChangepswSubmit.setClickable(true);
                }
            });

        } else {
            // Shown when either field is empty; the button stays clickable because it was never
            // disabled.
            ToastUtil.showToast(activity, "请输入新密码");
        }
    }
}
