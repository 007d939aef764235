/*
 * Holds one server version record that the NewVersionVo overload of UpdateAppUtil.checkUpdate
 * reads to decide whether to offer an update and what to show. It carries the version code,
 * download address, update text and force flag.
 */
package com.welrevik;

import java.io.Serializable;

/**
 * 版本信息对象
 */

public class NewVersionVo implements Serializable {
    /**
     * Integer version code. The update dialog appears only when the installed app's version code
     * is lower than this value.
     */
    private Integer appCode;
    /**
     * 下载地址
     */
    private String appDownloadUrl;
    /**
     * 是否强制更新
     */
    private Integer appIsForceUpdate;
    /**
     * 主键
     */
    private Integer id;
    /**
     * 更新内容
     */
    private String appUpdateContent;
    /**
     * 版本
     */
    private String appVersion;

    public Integer getAppCode() {
        return appCode;
    }

    public void setAppCode(Integer appCode) {
        this.appCode = appCode;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    /**
     * UpdateAppUtil treats only the value 1 as a forced update. Any other number gives the
     * optional flow, where "later" just closes the dialog.
     */
    public Integer getAppIsForceUpdate() {
        return appIsForceUpdate;
    }

    public void setAppIsForceUpdate(Integer appIsForceUpdate) {
        this.appIsForceUpdate = appIsForceUpdate;
    }

    public String getAppUpdateContent() {
        return appUpdateContent;
    }

    public void setAppUpdateContent(String appUpdateContent) {
        this.appUpdateContent = appUpdateContent;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
