/*
 * Version record read by the VersionVo overload of UpdateAppUtil.checkUpdate. It holds a version
 * code, download address, update text and a boolean force flag.
 */
package com.welrevik;

import java.io.Serializable;

public class VersionVo implements Serializable {
    private Long id;

    /**
     * 安卓版本号
     */
    private Integer androidCode;

    /**
     * 安卓版本下载地址
     */
    private String androidDownloadUrl;

    /**
     * 安卓应用标识
     */
    private String andrpidAppId;

    /**
     * 安卓版本更新内容
     */
    private String androidUpdateContent;

    /**
     * 安卓版本是否强制
     */
    private boolean androidIsForceUpdate;

    /**
     * 安卓版本
     */
    private String androidVersion;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Compared with the installed app's version code. A higher value here triggers the update
     * dialog.
     */
    public Integer getAndroidCode() {
        return androidCode;
    }

    public void setAndroidCode(Integer androidCode) {
        this.androidCode = androidCode;
    }

    /**
     * Passed to UpdateAppService both to start and to cancel the download, so the two calls must
     * use the same string.
     */
    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public String getAndrpidAppId() {
        return andrpidAppId;
    }

    public void setAndrpidAppId(String andrpidAppId) {
        this.andrpidAppId = andrpidAppId;
    }

    public String getAndroidUpdateContent() {
        return androidUpdateContent;
    }

    public void setAndroidUpdateContent(String androidUpdateContent) {
        this.androidUpdateContent = androidUpdateContent;
    }

    /**
     * True puts the dialog in forced mode, where "later" and "cancel" start the exit action
     * instead of just closing it.
     */
    public boolean isAndroidIsForceUpdate() {
        return androidIsForceUpdate;
    }

    public void setAndroidIsForceUpdate(boolean androidIsForceUpdate) {
        this.androidIsForceUpdate = androidIsForceUpdate;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }
}
