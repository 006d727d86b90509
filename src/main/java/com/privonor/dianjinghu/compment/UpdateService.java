/*
 * Each start reads the download URL and app name from the intent and targets <name>.apk in the
 * external files directory, or in internal files when external storage is unavailable. xUtils then
 * downloads the file asynchronously. On success, the file goes to the package installer as a
 * FileProvider content URI; on error, a toast is shown. onFinished follows either outcome. It
 * calls stopSelf(startId), which leaves the service running while a later start is still pending.
 */
package com.privonor.dianjinghu.compment;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 下载更新: downloads the new version's package from Key_Down_Url into the app's storage, then opens
 * Android's installer on it and stops.
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // This is a start-only service; binding returns no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent.getStringExtra("Key_Down_Url");
        File apk = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(),
                intent.getStringExtra("Key_App_Name") + ".apk");
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(apk.getAbsolutePath());
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                // The authority has to match a provider declared as <package>.fileprovider whose
                // paths cover this directory, or getUriForFile throws.
                install.setDataAndType(FileProvider.getUriForFile(UpdateService.this, getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive");
                // NEW_TASK is required to start an activity from a service, and the grant lets the
                // installer read the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast(UpdateService.this, "下载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                stopSelf(startId);
            }
        });
        // If the process is killed during a download, the system does not redeliver the start.
        return START_NOT_STICKY;
    }
}
