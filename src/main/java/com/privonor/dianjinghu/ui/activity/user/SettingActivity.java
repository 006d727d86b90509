/*
 * Settings screen that shows the push switch state, the cache size and the installed version, and
 * reacts to taps on its rows. The switch starts from the application's stored toggle, and its
 * state listener writes every change back. Tapping the clean row clears the cache and re-reads its
 * size, share passes the download URL to the share helper, weibo opens WeiboActivity and back
 * finishes. Update posts a signed request and compares the server's versionCode with the installed
 * one, showing UpdateDialog only when the server's is higher. Views are bound in onCreate, so no
 * handler may run before it.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.DataCleanManager;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.dialog.UpdateDialog;
import com.privonor.dianjinghu.ui.view.SwitchView;
import com.privonor.dianjinghu.utils.Urls;
import com.privonor.dianjinghu.utils.Utils;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.iv_setting_back)
    ImageView ivSettingBack;
    @Bind(R.id.tv_setting_title)
    TextView tvSettingTitle;
    @Bind(R.id.layout_setting_header)
    RelativeLayout layoutSettingHeader;
    @Bind(R.id.tv_setting_push)
    TextView tvSettingPush;
    @Bind(R.id.layout_setting_push)
    RelativeLayout layoutSettingPush;
    @Bind(R.id.tv_setting_clean)
    TextView tvSettingClean;
    @Bind(R.id.tv_setting_catch)
    TextView tvSettingCatch;
    @Bind(R.id.layout_setting_clean)
    RelativeLayout layoutSettingClean;
    @Bind(R.id.tv_setting_share)
    TextView tvSettingShare;
    @Bind(R.id.layout_setting_share)
    RelativeLayout layoutSettingShare;
    @Bind(R.id.tv_setting_weibo)
    TextView tvSettingWeibo;
    @Bind(R.id.layout_setting_weibo)
    RelativeLayout layoutSettingWeibo;
    @Bind(R.id.tv_setting_update)
    TextView tvSettingUpdate;
    @Bind(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @Bind(R.id.layout_setting_update)
    RelativeLayout layoutSettingUpdate;
    @Bind(R.id.sv_setting_switch)
    SwitchView svSettingSwitch;
    /**
     * Formatted size string from DataCleanManager, set in onCreate and refreshed after a clean so
     * the label matches what remains.
     */
    private String cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to follow setContentView, because the lookups search the content view just
        // inflated.
        ButterKnife.bind(this);
        // Both branches together amount to setOpened(getToggle()), so the switch always reflects
        // the stored value when the screen opens.
        if (application.getToggle()) {
            svSettingSwitch.setOpened(true);
        } else {
            svSettingSwitch.setOpened(false);
        }

        // Writes the new state straight back to the application, so the next time this screen
        // opens the switch shows what the user left it at.
        svSettingSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(View view) {
                application.setToggle(true);
            }

            @Override
            public void toggleToOff(View view) {
                application.setToggle(false);
            }
        });
        // Both calls share one try, so if reading the cache size throws, the version label is left
        // unset as well.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            tvSettingCatch.setText(cacheSize);
            // Prefixes the installed versionName with a capital V.
            tvSettingVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查更新: shows UpdateDialog when the server's version is newer than this app's.
     */
    private void checkUpdate() {
        // initRequestParams prepares the inherited params for the update URL; the only body field
        // added here is a sign computed from baseSign alone.
        initRequestParams(Urls.updateUrl);
        params.addBodyParameter("sign", Sign.strCode(baseSign));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply must carry an info object with versionCode, versionName,
                    // versionContent and update; a missing key throws, the catch below swallows
                    // it, and the user sees neither the dialog nor the toast.
                    JSONObject info = new JSONObject(result).getJSONObject("info");
                    // A strict comparison: a server code of 5 against an installed 4 opens the
                    // dialog, while 5 against 5 or 4 against 5 falls to the toast.
                    if (info.getInt("versionCode") > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("versionCode", info.getInt("versionCode"));
                        bundle.putString("versionName", info.getString("versionName"));
                        bundle.putString("versionContent", info.getString("versionContent"));
                        bundle.putString("update", info.getString("update"));
                        UpdateDialog updateDialog = new UpdateDialog();
                        updateDialog.setArguments(bundle);
                        // The dialog takes all four server values from its arguments bundle and is
                        // shown under the tag update.
                        updateDialog.show(getSupportFragmentManager(), "update");
                    } else {
                        // Tells the user the installed version is already the newest.
                        ToastUtil.showToast(activity, "已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failure and cancellation show no message, so a failed check looks the same
            // to the user as a tap that did nothing.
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
    }

    /**
     * The ids match the six listeners in the binder; the switch id has no case below, so its
     * clicks end here and its state is handled only by the state listener.
     */
    @OnClick({R.id.iv_setting_back, R.id.layout_setting_clean, R.id.layout_setting_share, R.id.layout_setting_weibo, R.id.layout_setting_update, R.id.sv_setting_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back:
                this.finish();
                break;
            case R.id.layout_setting_clean:
                // Clear first, then measure again, so the label shows the size left after clearing
                // rather than the old value.
                DataCleanManager.clearAllCache(context);
                try {
                    cacheSize = DataCleanManager.getTotalCacheSize(context);
                    tvSettingCatch.setText(cacheSize);
                    ToastUtil.showToast(activity, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_setting_share:
                // Shares the app with an empty first text argument and the download URL from Urls.
                Utils.shareApp(activity, "", Urls.downLoad);

                break;
            case R.id.layout_setting_update:
                // The result arrives later in the request callback, not before this call returns.
                checkUpdate();
                break;
            case R.id.layout_setting_weibo:
                Intent intent = new Intent();
                intent.setClass(activity, WeiboActivity.class);
                startActivity(intent);
                break;
        }
    }
}
