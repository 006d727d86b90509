/*
 * Sends the user's typed text as feedback. onClick sends the submit button to sendFeedBack, which
 * reads the input and adds the id and token from the application, the local IP address and a
 * signature. It then posts these to Urls.feedBack. A status 200 reply clears the input, and any
 * other status shows the server's notice. onClick disables the button before sendFeedBack runs, so
 * every path out of sendFeedBack, or one of its callbacks, must turn it back on.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.model.FeedBackType;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;
import com.privonor.dianjinghu.utils.Utils;

import org.xutils.common.Callback;
import org.xutils.x;

public class FeedBackActivity extends BaseActivity {
    @Bind(R.id.iv_feedback_back)
    ImageView ivFeedbackBack;
    @Bind(R.id.tv_feedback_title)
    TextView tvFeedbackTitle;
    @Bind(R.id.layout_feedback_header)
    RelativeLayout layoutFeedbackHeader;
    @Bind(R.id.tv_feedback_tips)
    TextView tvFeedbackTips;
    @Bind(R.id.edt_feedback_input)
    EditText edtFeedbackInput;
    @Bind(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;

    /**
     * Request values refreshed on each submit; id and token are read from the application object.
     */
    private String token;
    private String id;
    private String inputContent;

    private FeedBackType feedBackType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_feedback_back, R.id.btn_feedback_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback_back:
                finish();
                break;
            case R.id.btn_feedback_submit:
                // Disabled here rather than inside sendFeedBack, so the empty-input branch there
                // has to re-enable the button as well.
                btnFeedbackSubmit.setClickable(false);
                sendFeedBack();
                break;
        }
    }

    private void sendFeedBack() {
        inputContent = edtFeedbackInput.getText().toString();
        // Empty input sends nothing; the else branch shows a prompt and restores the button.
        if (!TextUtils.isEmpty(inputContent)) {
            id = application.getUid();
            token = application.getToken();
            initRequestParams(Urls.feedBack);
            params.addBodyParameter("id", id);
            params.addBodyParameter("token", token);
            params.addBodyParameter("content", inputContent);
            // The IP is read once, so the same string goes into both the body and the signature.
            String ip = Utils.getLocalIpAddress(activity);
            params.addBodyParameter("ip", ip);

            // Sign.strCode runs over baseSign followed by id, token, content and ip, which matches
            // the order of the body fields. A field added to the body but not to this
            // concatenation would not be covered by the signature.
            sign = Sign.strCode(baseSign + id + token + inputContent + ip);
            params.addBodyParameter("sign", sign);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                        feedBackType = gson.fromJson(result, FeedBackType.class);
                        // Success only clears the input; unlike the failure branch, it shows no
                        // toast.
                        edtFeedbackInput.setText("");
                    } else {
                        ToastUtil.showToast(activity, JsonTo.getLoginData(result).get("notice").toString());
                    }
                    btnFeedbackSubmit.setClickable(true);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    btnFeedbackSubmit.setClickable(true);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    btnFeedbackSubmit.setClickable(true);
                }

                @Override
                public void onFinished() {
                    btnFeedbackSubmit.setClickable(true);
                }
            });
        } else {
            ToastUtil.showToast(activity, "请输入内容");
            btnFeedbackSubmit.setClickable(true);
        }
    }
}
