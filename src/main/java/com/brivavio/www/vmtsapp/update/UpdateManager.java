/*
 * Lazily created singleton that downloads the APK named by the UpdateInfo from setUpdateInfo and
 * opens the system installer on it. showDownloadDialog1 shows a non-cancelable progress dialog and
 * runs download on a new thread. Progress, the dismissal, and either install or a failure toast
 * are posted back to the main thread through mHandler. setUpdateInfo must be called first, because
 * the url is read from it on the calling thread.
 */
package com.brivavio.www.vmtsapp.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本 APK 并交给系统安装
 */
public class UpdateManager {
    private static UpdateManager mInstance;
    private UpdateInfo mUpdateInfo;
    /**
     * Shared by the main thread and the download's posted updates. A second showDownloadDialog1
     * replaces it, so later posts reach only the newest dialog.
     */
    private ProgressDialog mProgressDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UpdateManager() {
    }

    /**
     * The context is unused; one instance serves the whole process.
     */
    public static synchronized UpdateManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UpdateManager();
        }
        return mInstance;
    }

    public UpdateManager setUpdateInfo(UpdateInfo info) {
        mUpdateInfo = info;
        return this;
    }

    /**
     * 显示下载进度，下载完成后打开安装界面
     */
    public void showDownloadDialog1(final Activity activity) {
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setTitle("正在下载新版本");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Read before the thread starts, so later changes to the update info do not affect this
        // download.
        final String url = mUpdateInfo.getUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File apk = download(url);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            install(activity, apk);
                        }
                    });
                } catch (Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private File download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        // Any final status other than 200 throws, and showDownloadDialog1 then shows the failure
        // toast.
        if (conn.getResponseCode() != 200) {
            throw new Exception("HTTP " + conn.getResponseCode());
        }
        // This is -1 when the server sends no length, and then no progress is reported.
        final int length = conn.getContentLength();
        // Named after the url's last path segment, e.g. ".../app.apk" gives app.apk in the
        // external storage root. An existing file with that name is overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), url.substring(url.lastIndexOf('/') + 1));
        InputStream is = conn.getInputStream();
        OutputStream os = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int count = 0;
        int n;
        while ((n = is.read(buffer)) != -1) {
            os.write(buffer, 0, n);
            count += n;
            if (length > 0) {
                // Widening to long first keeps count*100 from overflowing int on files over about
                // 21 MB. For example, 4096 of 8192 bytes gives 50.
                final int progress = (int) (count * 100L / length);
                // Every read posts an update, so the dialog is only ever touched on the main
                // thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.setProgress(progress);
                    }
                });
            }
        }
        os.close();
        is.close();
        return file;
    }

    private void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri; NEW_TASK starts it as its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
