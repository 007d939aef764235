/*
 * Runs the apk download as an Android service and reports progress through a status-bar
 * notification and through RxBus events. Callers use startThis, which packs the URL, title, file
 * name and a cancel flag into an intent; onStartCommand then either cancels the call stored for
 * that URL or starts an OkHttp request. The response is streamed to a file on an OkHttp thread.
 * LOADING events go out more than 1.5 seconds apart, FINISHED is posted on success and CANCEL when
 * the call was cancelled. The requests map links a later cancel intent to the running call through
 * the shared URL.
 */
package com.welrevik;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.seldetix.xgtools.util.LogUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.SdCardTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateAppService extends Service {
    /**
     * Id of the progress notification. It differs from the id 1 used for the foreground
     * notification, so cancelling this one leaves the foreground one in place.
     */
    private int NOTIFY_ID = 1000;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Calls keyed by download URL, so a cancel intent carrying the same URL can find its call. A
     * new download for the same URL replaces the earlier entry.
     */
    private HashMap<String, Call> requests = new HashMap<>(0);
    private String appUrl;
    private Boolean isCancel;
    private OkHttpClient mClient;
    public static final String PRIMARY_CHANNEL = "default";

    /**
     * Starts the service with the extras that onStartCommand reads. Pass isCancel true with the
     * same URL to stop a running download.
     */
    public static void startThis(Context context, String appUrl, Boolean isCancel, String title, String fileName) {
        Intent intent = new Intent(context, UpdateAppService.class);
        intent.putExtra("APP_URL", appUrl);
        intent.putExtra("FILE_NAME", fileName);
        intent.putExtra("NOTIFY_TILE", title);
        intent.putExtra("IS_CANCEL", isCancel);
        // SDK_INT above 25 means Android 8.0 or later. A service started this way must call
        // startForeground promptly, and onCreate does that.
        if (Build.VERSION.SDK_INT > 25) {
            // 8.0及以上以前台服务方式启动
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the notification channel that both notifications use, and puts the service in
        // the foreground before any intent is handled.
        if (Build.VERSION.SDK_INT >= 26) {
            getApplication();
            NotificationManager notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL,
                "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new NotificationCompat.Builder(
                getApplicationContext(), PRIMARY_CHANNEL)
                .build();
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return value lets the system restart the service with a null intent, and
        // such a restart does nothing here.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        this.appUrl = intent.getStringExtra("APP_URL");
        isCancel = intent.getBooleanExtra("IS_CANCEL", false);
        if (appUrl == null) {//如果为空的话，直接退出服务
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // Cancelling only stops the call and removes the progress notification. The CANCEL event
        // comes from the call's own failure path.
        if (isCancel) {
            Cancel();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
        } else {
            String title = intent.getStringExtra("NOTIFY_TILE");
            String fileName = intent.getStringExtra("FILE_NAME");
            Download(title, fileName);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void Cancel() {
        Call call = requests.get(appUrl);
        // Only a call that has started and is not yet cancelled gets cancelled. If no call is
        // stored for this URL, nothing happens.
        if (call != null && !call.isCanceled() && call.isExecuted()) {
            call.cancel();
        }

    }

    /**
     * Shows a 0% notification, then enqueues the request. The download runs on an OkHttp thread,
     * and this method returns at once.
     */
    private void Download(String title, final String fileName) {
        builder =
            new NotificationCompat.Builder(this, PRIMARY_CHANNEL).setSmallIcon(R.mipmap.ic_launcher).setContentText("0 %")
                .setContentTitle(title).setProgress(100, 0, false);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFY_ID, builder.build());
        mClient = new OkHttpClient();//创建一个默认的client
        Request request = new Request.Builder().url(appUrl).build();//创建一个request请求
        Call call = mClient.newCall(request);
        requests.put(appUrl, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.error(e);
                if (call.isCanceled()) {
                    RxBus.get().post(new RxDownloadApkChange(0L, 0L, RxDownloadApkChange.CANCEL, 0L));
                } else
                    LogUtils.error("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is only logged and posts no event, so the dialog stays in its
                // last state.
                if (!response.isSuccessful()) {
                    LogUtils.error("网络异常");
                    response.body().close();
                    return;
                }
                // Starting from 0 makes the first time gap far exceed 1500 ms, so the first
                // progress report follows the first read.
                Long time = 0L;
                Long contentLength = response.body().contentLength();
                Long progress = 0L;
                Long lastProgress = progress;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    File file = new File(SdCardTools.getDownLoadApkDir(UpdateAppService.this), fileName);
                    is = response.body().byteStream();
                    // false truncates any older file of the same name instead of appending to it.
                    fos = new FileOutputStream(file, false);
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        progress += len;
                        Long time2 = System.currentTimeMillis();
                        float dq = time2 - time;
                        // 每隔1.5秒通知一次进度
                        if (dq > 1500) {
                            time = time2;
                            LogUtils.debug("下载进度:" + progress + "   " + contentLength + "    ");
                            RxDownloadApkChange rxdown = new RxDownloadApkChange(progress, lastProgress, RxDownloadApkChange.LOADING, contentLength);
                            RxBus.get().post(rxdown);
                            lastProgress = progress;
                            // Percentage for the notification text, rounded up to two decimals.
                            // For example, 1,000,000 of 3,000,000 bytes gives 0.3333… and shows
                            // 33.34%.
                            Double d = (double) progress / (double) contentLength;
                            BigDecimal bd = new BigDecimal(d).multiply(new BigDecimal(100))
                                .setScale(2, BigDecimal.ROUND_UP);
                            builder.setContentText(bd + "%");
                            // Lengths are narrowed to int for the notification bar, which is exact
                            // for files under 2 GiB.
                            builder.setProgress(contentLength.intValue(), progress.intValue(), false);
                            notificationManager.notify(NOTIFY_ID, builder.build());
                        }
                    }
                    fos.flush();
                    // Streams are closed before FINISHED is posted, so the installer that the
                    // subscriber starts reads a complete file.
                    if (is != null) is.close();
                    fos.close();
                    //通知更新完成
                    RxDownloadApkChange rxdown = new RxDownloadApkChange(progress, lastProgress, RxDownloadApkChange.FINISHED, contentLength);
                    RxBus.get().post(rxdown);
                    builder.setContentText("下载完成");
                    notificationManager.cancel(NOTIFY_ID);
                } catch (Exception e) {
                    LogUtils.error(e);
                    // A cancel during the read loop surfaces here as an exception. CANCEL is
                    // posted only when the call was cancelled; other errors are just logged.
                    if (call.isCanceled()) {
                        RxDownloadApkChange rxdown = new RxDownloadApkChange(progress, lastProgress, RxDownloadApkChange.CANCEL, contentLength);
                        RxBus.get().post(rxdown);
                    } else
                        LogUtils.error("网络异常");
                } finally {
                    // Closing an already closed stream has no effect, so this second close is
                    // harmless. It releases the streams and response body on every exit.
                    if (is != null) is.close();
                    if (fos != null) fos.close();
                    response.body().close();
                }

            }
        });

    }

    /**
     * Returns null because the service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
