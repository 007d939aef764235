/*
 * Event object that UpdateAppService posts on RxBus as an apk download advances, finishes or is
 * cancelled. UpdateAppUtil reads it to drive its progress dialog and to start the installer.
 */
package com.welrevik;

import java.io.Serializable;

/**
 * 下载进度改变的对象
 */
public class RxDownloadApkChange implements Serializable {
    /**
     * Values for type. The subscriber compares them with ==, which works because events are built
     * with these same constants.
     */
    public static final Integer LOADING = 0;
    public static final Integer FINISHED = 1;
    public static final Integer CANCEL = 2;
    /**
     * @param progress      进度
     * @param lastProgress  上一次进度
     * @param type          状态
     * @param contentLength 文件大小
     */

    private Long progress;
    /**
     * Byte count at the previous progress report, so progress minus lastProgress is the number of
     * bytes read since then.
     */
    private Long lastProgress;
    private Integer type = LOADING;
    private Long contentLength;

    public RxDownloadApkChange() {
    }

    public RxDownloadApkChange(Long progress, Long lastProgress, Integer type, Long contentLength) {
        this();
        this.progress = progress;
        this.lastProgress = lastProgress;
        this.type = type;
        this.contentLength = contentLength;
    }

    public Long getProgress() {
        return progress;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public Long getLastProgress() {
        return lastProgress;
    }

    public void setLastProgress(Long lastProgress) {
        this.lastProgress = lastProgress;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getContentLength() {
        return contentLength;
    }

    public void setContentLength(Long contentLength) {
        this.contentLength = contentLength;
    }

}
