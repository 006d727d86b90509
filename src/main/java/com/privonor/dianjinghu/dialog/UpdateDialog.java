/*
 * Shows an update prompt that can't be cancelled, built from the fragment arguments. onCreate
 * copies the version fields out of the Bundle, onCreateView fills the layout with them, and
 * onStart sizes the window. The confirm button closes the dialog and starts UpdateService with the
 * download address, while the cancel button only closes it.
 */
package com.privonor.dianjinghu.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.compment.UpdateService;

/**
 * 自定义Dialog
 */
public class UpdateDialog extends DialogFragment implements View.OnClickListener {
    private View contentview;
    private TextView tv_update_version;
    private TextView tv_update_content;
    private Button tv_update_ok;
    private Button tv_update_cancle;
    private int versionCode;
    private String versionName;
    private String versionContent;
    private String update;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps can't close it, so the dialog goes away only through one
        // of its two buttons.
        setCancelable(false);
        // The caller must set arguments with the keys versionCode, versionName, versionContent and
        // update; the update value becomes the download address given to UpdateService.
        Bundle bundle = getArguments();
        versionCode = bundle.getInt("versionCode");
        versionName = bundle.getString("versionName");
        versionContent = bundle.getString("versionContent");
        update = bundle.getString("update");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentview = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, container, false);
        tv_update_version = (TextView) contentview.findViewById(R.id.tv_update_version);
        tv_update_content = (TextView) contentview.findViewById(R.id.tv_update_content);
        tv_update_ok = (Button) contentview.findViewById(R.id.tv_update_ok);
        tv_update_cancle = (Button) contentview.findViewById(R.id.tv_update_cancle);
        tv_update_version.setText("新版本:" + versionName);
        tv_update_content.setText(versionContent);
        tv_update_ok.setOnClickListener(this);
        tv_update_cancle.setOnClickListener(this);
        return contentview;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog window exists by then; with integer
        // division a 1080 by 1920 screen gives a window of 810 by 768 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //参数设置
        getDialog().getWindow().setLayout(dm.widthPixels * 3 / 4, dm.heightPixels * 2 / 5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_ok:
                dismiss();
                // The service gets a fixed app name under Key_App_Name and the update argument
                // under Key_Down_Url.
                Intent intent = new Intent(getContext(), UpdateService.class);
                intent.putExtra("Key_App_Name", "电竞虎");
                intent.putExtra("Key_Down_Url", update);
                getContext().startService(intent);
                // 准备执行升级的任务
                break;
            case R.id.tv_update_cancle:
                // 忽略此版本更新
                dismiss();
                break;
        }
    }

}
