/*
 * Compares the installed version code with a server version record. When the server is newer, it
 * shows a non-cancellable update dialog whose buttons start, cancel or defer the download that
 * UpdateAppService runs. configProgress subscribes to RxBus download events before the dialog
 * appears. The subscriber writes into progress views that setViewData stores in fields, and on
 * FINISHED it closes the dialog and opens the package installer on the apk. The two checkUpdate
 * overloads run the same flow for the two version record types.
 */
package com.welrevik;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.JlBaseActivity;
import com.garnovan.jltools.adapter.JlViewHodler;
import com.garnovan.jltools.dialog.ContentDialog;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.SdCardTools;
import com.garnovan.jltools.util.SystemUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.widgets.XqButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UpdateAppUtil {
    private JlBaseActivity xqBaseActivity;
    private String applicationId;
    private String downlaodFileName;

    private Observable<RxDownloadApkChange> downloadApkChangeObservable;
    /**
     * Views taken from the dialog in setViewData. The event subscriber updates them, and they are
     * set before any download can start.
     */
    private TextView download_speed, file_size, finish_text;
    private ProgressBar download_progress;
    private ContentDialog updateDialog;

    /**
     * applicationId selects whose installed version code is compared. downlaodFileName names the
     * apk in the download directory, both for the service writing it and the installer reading it.
     */
    public UpdateAppUtil(JlBaseActivity activity, String applicationId, String downlaodFileName) {
        this.xqBaseActivity = activity;
        this.applicationId = applicationId;
        this.downlaodFileName = downlaodFileName;
    }


    /**
     * Replaces any earlier subscription, so repeated checkUpdate calls do not leave two listeners
     * updating the views.
     */
    private void configProgress() {
        if (downloadApkChangeObservable != null) {
            RxBus.get().unregister(RxDownloadApkChange.class, downloadApkChangeObservable);
        }
        // The returned observable is kept in a field because the same object must be passed back
        // to unregister.
        downloadApkChangeObservable = RxBus.get().register(RxDownloadApkChange.class);
        // Events are posted from the OkHttp download thread, so they are moved to the main thread
        // before they touch any views.
        downloadApkChangeObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<RxDownloadApkChange>() {
                @Override
                public void accept(RxDownloadApkChange downloadApkChange) {
                    // A cancel drops the subscription and shows a toast without touching the
                    // views. A new checkUpdate call is needed to listen again.
                    if (downloadApkChange.getType() == RxDownloadApkChange.CANCEL) {
                        RxBus.get().unregister(RxDownloadApkChange.class, downloadApkChangeObservable);
                        ToastUtils.show(xqBaseActivity, "取消更新");
                        return;
                    }
                    download_progress.setMax(downloadApkChange.getContentLength().intValue());
                    download_progress.setProgress(downloadApkChange.getProgress().intValue());
                    // Shows the bytes added since the previous report, in KiB. For example,
                    // 3,145,728 − 1,048,576 = 2,097,152 bytes shows 2048k/s; LOADING reports come
                    // more than 1.5 s apart.
                    download_speed.setText((downloadApkChange.getProgress()
                        - downloadApkChange.getLastProgress()) / 1024 + "k/s");
                    // Integer division truncates to whole MiB. For example, 5,767,168 of
                    // 10,485,760 bytes shows 5M/10M.
                    file_size.setText(downloadApkChange.getProgress() / 1024 / 1024 + "M/"
                        + downloadApkChange.getContentLength() / 1024 / 1024 + "M");
                    // FINISHED still passes through the view updates above, so the bar shows the
                    // final byte count before the installer opens.
                    if (downloadApkChange.getType() == RxDownloadApkChange.FINISHED) {
                        RxBus.get().unregister(RxDownloadApkChange.class, downloadApkChangeObservable);
                        finish_text.setVisibility(View.VISIBLE);
                        download_speed.setVisibility(View.GONE);
                        // Dismisses only if the dialog is still on screen.
                        if (updateDialog.getDialog().isShowing())
                            updateDialog.dismiss();
                        // This is the same directory and file name that the service wrote to.
                        File apk = new File(SdCardTools.getDownLoadApkDir(xqBaseActivity), downlaodFileName);
                        // From Android 7.0 no file: address may leave the app; the installer reads
                        // the apk through the app's FileProvider instead.
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(xqBaseActivity, xqBaseActivity.getPackageName() + ".fileprovider", apk)
                            : Uri.fromFile(apk);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The read grant lets the installer open the FileProvider content URI.
                        // Without it, the installer could not read the apk on Android 7.0 and
                        // later.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        xqBaseActivity.startActivity(intent);
                    }
                }
            });
    }


    /**
     * Shows the update dialog only when the installed version code is lower than vo's, for example
     * installed 12 and server 13. Equal or higher installed codes do nothing.
     */
    public void checkUpdate(final int logoImageResId, final VersionVo vo, final String norityTitle,
        final String exitAction) {
        if (SystemUtils.getAppInteversionCode(xqBaseActivity, applicationId) < vo.getAndroidCode()) {
            // Subscribes before the dialog exists, so no progress event is missed once the user
            // taps update.
            configProgress();
            updateDialog = new ContentDialog(xqBaseActivity) {

                @Override
                public int contentLayoutId() {
                    return R.layout.layout_pop_update_app;
                }

                @Override
                public void setViewData(Dialog dialog, View view) {
                    TextView new_content = JlViewHodler.get(view, R.id.new_content);
                    ImageView logo_image = JlViewHodler.get(view, R.id.logo_image);
                    TextView force_text = JlViewHodler.get(view, R.id.force_text);
                    // Stored in fields rather than locals because the event subscriber outside
                    // this dialog updates them.
                    finish_text = JlViewHodler.get(view, R.id.finish_text);
                    XqButton update_after = JlViewHodler.get(view, R.id.update_after);
                    XqButton update_now = JlViewHodler.get(view, R.id.update_now);
                    XqButton cancel_down = JlViewHodler.get(view, R.id.cancel_down);
                    final LinearLayout select_layout = JlViewHodler.get(view, R.id.select_layout);
                    final LinearLayout progress_layout = JlViewHodler.get(view, R.id.progress_layout);
                    download_speed = JlViewHodler.get(view, R.id.download_speed);
                    file_size = JlViewHodler.get(view, R.id.file_size);
                    download_progress = JlViewHodler.get(view, R.id.download_progress);
                    Glide.with(xqBaseActivity)
                        .load(logoImageResId)
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(logo_image);
                    new_content.setText(vo.getAndroidUpdateContent());
                    // In forced mode, both "later" and "cancel" start an activity for exitAction
                    // instead of simply closing. Cancel also stops the download first.
                    if (vo.isAndroidIsForceUpdate()) {
                        force_text.setVisibility(View.VISIBLE);
                        update_after.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // exitAction must be an action that some activity handles, because
                                // startActivity throws when none does.
                                Intent intent = new Intent(exitAction);
                                xqBaseActivity.startActivity(intent);
                            }
                        });
                        cancel_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the same URL with isCancel true, so the service finds and
                                // stops the running call.
                                UpdateAppService.startThis(xqBaseActivity, vo.getAndroidDownloadUrl(), true,
                                    norityTitle, downlaodFileName);
                                dismiss();
                                Intent intent = new Intent(exitAction);
                                xqBaseActivity.startActivity(intent);
                            }
                        });
                    } else {
                        // Optional update: "later" only closes the dialog.
                        update_after.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        cancel_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateAppService.startThis(xqBaseActivity, vo.getAndroidDownloadUrl(), true,
                                    norityTitle, downlaodFileName);
                                dismiss();
                            }
                        });
                    }
                    // Switches the dialog from the choice buttons to the progress views, then
                    // starts the download. The subscriber registered in configProgress fills those
                    // views.
                    update_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            select_layout.setVisibility(View.GONE);
                            progress_layout.setVisibility(View.VISIBLE);
                            finish_text.setVisibility(View.VISIBLE);
                            finish_text.setText("正在下载...");
                            UpdateAppService.startThis(xqBaseActivity, vo.getAndroidDownloadUrl(), false,
                                norityTitle, downlaodFileName);
                        }
                    });
                }
            };
            updateDialog.builder().show(null);
            // Back presses and outside taps cannot close the dialog, so its buttons are the only
            // way out.
            updateDialog.getDialog().setCancelable(false);
        }
    }


    /**
     * Same flow as the VersionVo overload, but reads the code, text, URL and force flag from a
     * NewVersionVo.
     */
    public void checkUpdate(final int logoImageResId, final NewVersionVo vo, final String norityTitle,
                            final String exitAction) {
        if (SystemUtils.getAppInteversionCode(xqBaseActivity, applicationId) < vo.getAppCode()) {
            configProgress();
            updateDialog = new ContentDialog(xqBaseActivity) {

                @Override
                public int contentLayoutId() {
                    return R.layout.layout_pop_update_app;
                }

                @Override
                public void setViewData(Dialog dialog, View view) {
                    TextView new_content = JlViewHodler.get(view, R.id.new_content);
                    ImageView logo_image = JlViewHodler.get(view, R.id.logo_image);
                    TextView force_text = JlViewHodler.get(view, R.id.force_text);
                    finish_text = JlViewHodler.get(view, R.id.finish_text);
                    XqButton update_after = JlViewHodler.get(view, R.id.update_after);
                    XqButton update_now = JlViewHodler.get(view, R.id.update_now);
                    XqButton cancel_down = JlViewHodler.get(view, R.id.cancel_down);
                    final LinearLayout select_layout = JlViewHodler.get(view, R.id.select_layout);
                    final LinearLayout progress_layout = JlViewHodler.get(view, R.id.progress_layout);
                    download_speed = JlViewHodler.get(view, R.id.download_speed);
                    file_size = JlViewHodler.get(view, R.id.file_size);
                    download_progress = JlViewHodler.get(view, R.id.download_progress);
                    Glide.with(xqBaseActivity)
                            .load(logoImageResId)
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                            .into(logo_image);
                    new_content.setText(vo.getAppUpdateContent());
                    // Only the value 1 means forced. 0 or any other number gives the optional
                    // buttons.
                    if (vo.getAppIsForceUpdate()==1) {
                        force_text.setVisibility(View.VISIBLE);
                        update_after.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(exitAction);
                                xqBaseActivity.startActivity(intent);
                            }
                        });
                        cancel_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the same URL as the download so the service can look up the
                                // call to cancel.
                                UpdateAppService.startThis(xqBaseActivity, vo.getAppDownloadUrl(), true,
                                        norityTitle, downlaodFileName);
                                dismiss();
                                Intent intent = new Intent(exitAction);
                                xqBaseActivity.startActivity(intent);
                            }
                        });
                    } else {
                        update_after.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        cancel_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateAppService.startThis(xqBaseActivity, vo.getAppDownloadUrl(), true,
                                        norityTitle, downlaodFileName);
                                dismiss();
                            }
                        });
                    }
                    update_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            select_layout.setVisibility(View.GONE);
                            progress_layout.setVisibility(View.VISIBLE);
                            finish_text.setVisibility(View.VISIBLE);
                            finish_text.setText("正在下载...");
                            // isCancel false makes the service start the download for this URL.
                            UpdateAppService.startThis(xqBaseActivity, vo.getAppDownloadUrl(), false,
                                    norityTitle, downlaodFileName);
                        }
                    });
                }
            };
            updateDialog.builder().show(null);
            updateDialog.getDialog().setCancelable(false);
        }
    }
}
