/*
 * Runs SettingActivity under Robolectric and checks each row of the settings screen against the
 * running app. The rows covered are the push switch and where its state is stored, the cache size
 * label and the clean action, the share chooser, and the Weibo page. It also follows the update
 * flow from the version dialog through UpdateService to an install intent. Each test opens its own
 * screen through open(), and the helpers inherited from AppTest do the clicking, reading and
 * waiting.
 */
package com.privonor.dianjinghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;

import com.privonor.dianjinghu.AppTest;
import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.compment.UpdateService;
import com.privonor.dianjinghu.ui.activity.user.SettingActivity;
import com.privonor.dianjinghu.ui.activity.user.WeiboActivity;
import com.privonor.dianjinghu.ui.view.SwitchView;
import com.privonor.dianjinghu.utils.Urls;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {

    /**
     * setup() takes the activity through create, start, resume and visible. Every call therefore
     * gives a new screen that reads stored state again, which the push test uses to check that the
     * switch survives a reopen.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void pushSwitchIsKeptInTheApp() {
        SettingActivity settings = open();
        SwitchView push = (SwitchView) settings.findViewById(R.id.sv_setting_switch);
        // The switch starts on, so a single click is expected to turn it off.
        assertTrue(push.isOpened());
        click(settings, R.id.sv_setting_switch);
        assertFalse(push.isOpened());
        // The off state is checked at three levels: the app object, the "toggle" key in the
        // "dianjinghu" preferences, and a newly opened screen. The preference read passes true as
        // its default, so a key that was never written would fail the check.
        assertFalse(app().getToggle());
        assertFalse(app().getSharedPreferences("dianjinghu", 0).getBoolean("toggle", true));
        assertFalse(((SwitchView) open().findViewById(R.id.sv_setting_switch)).isOpened());
    }

    @Test
    public void cacheSizeShowsAndClearingEmptiesIt() throws Exception {
        // 2048 zero bytes are written before the screen opens, and 2048 / 1024 = 2 gives the
        // expected "2.00KB". Try-with-resources closes the stream first, so the bytes are on disk
        // when the screen measures the cache.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "page.cache"))) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = open();
        assertEquals("2.00KB", text(settings, R.id.tv_setting_catch));
        click(settings, R.id.layout_setting_clean);
        assertEquals("0B", text(settings, R.id.tv_setting_catch));
        // An empty listFiles() means clearing must remove every file in the cache directory, not
        // only the label's count.
        assertEquals(0, app().getCacheDir().listFiles().length);
    }

    @Test
    public void shareAppOpensTheShareSheetWithTheStoreLink() {
        SettingActivity settings = open();
        click(settings, R.id.layout_setting_share);
        Intent chooser = nextStarted(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The started intent is a chooser, and the real ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT, so it is unwrapped before the text is checked for the download link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(Urls.downLoad));
    }

    @Test
    public void weiboRowOpensTheOfficialPage() {
        SettingActivity settings = open();
        click(settings, R.id.layout_setting_weibo);
        // Robolectric records started activities without launching them, so only the target class
        // is checked here and WeiboActivity is then built by hand.
        assertEquals(WeiboActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        WeiboActivity weibo = Robolectric.buildActivity(WeiboActivity.class).setup().get();
        // The shadow WebView remembers the last URL passed to it, which must be WEIBO_URL as soon
        // as the page is set up.
        assertEquals(WeiboActivity.WEIBO_URL, shadowOf((WebView) weibo.findViewById(R.id.wv_weibo)).getLastLoadedUrl());
        click(weibo, R.id.iv_weibo_back);
        assertTrue(weibo.isFinishing());
    }

    @Test
    public void newerVersionShowsTheDialogAndUpdateDownloadsAndInstalls() throws Exception {
        SettingActivity settings = open();
        assertEquals("V1.0", text(settings, R.id.tv_setting_version));
        click(settings, R.id.layout_setting_update);
        // The dialog appears only after the version check answers, so the test waits for the
        // fragment tagged "update" before reading it.
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("update");
        assertEquals("新版本:1.1", ((android.widget.TextView) dialog.getView().findViewById(R.id.tv_update_version)).getText().toString());
        dialog.getView().findViewById(R.id.tv_update_ok).performClick();

        // Tapping OK starts UpdateService. Robolectric records started services rather than
        // running them, so the service is built from that intent and given one start command
        // (flags 0, startId 1) by hand.
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        // A one-element array lets the lambda keep the intent it finds, because a lambda can only
        // capture effectively final locals. It also matters because getNextStartedActivity removes
        // each intent it returns.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download must land in the app's external files directory under this name, and a
        // non-zero length shows that bytes were written.
        File apk = new File(app().getExternalFilesDir(null), "电竞虎.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void cancelClosesTheDialogAndACurrentAppGetsNone() throws Exception {
        SettingActivity settings = open();
        click(settings, R.id.layout_setting_update);
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("update");
        dialog.getView().findViewById(R.id.tv_update_cancle).performClick();
        // dismiss() commits its fragment removal asynchronously, so the main looper is idled
        // before checking that the tag is gone.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("update"));
        // Cancelling must start no service.
        assertNull(shadowOf(app()).getNextStartedService());

        // Raising the installed versionCode to 2 means the offered version no longer counts as
        // newer. The second check must then show the "已是最新版本" toast and no dialog.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
        click(settings, R.id.layout_setting_update);
        waitFor(() -> "已是最新版本".equals(toast()));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("update"));
    }
}
