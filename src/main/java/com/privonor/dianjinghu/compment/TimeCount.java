package com.privonor.dianjinghu.compment;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: shows the seconds left on the "get code" view, which can't be tapped meanwhile,
 * then gives its text back.
 */
public class TimeCount extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
        view.setClickable(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setClickable(true);
    }
}
