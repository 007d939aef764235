/*
 * Holds the process-wide xUtils DbManager as a static created by one of the init overloads;
 * getDbManager throws a RuntimeException until init has run.
 */
package com.garnovan.jltools;

import android.app.Application;

import com.garnovan.jltools.util.SdCardTools;

import org.xutils.DbManager;
import org.xutils.db.DbManagerImpl;

public class JlToolsApp {

    private static DbManager dbManager;

    public static DbManager getDbManager() {
        if (dbManager == null) {
            throw new RuntimeException("JlToolsApp.init()未调用");
        }
        return dbManager;
    }

    /**
     * 初始化工具 在Application里面执行
     *
     * @param application
     * @param rootDir 从sd卡以下的哪一层目录 区分app
     */
    public static void init(Application application,DbManager.DaoConfig config, String rootDir){
        // The root directory is stored in a static shared by SdCardTools before the database is
        // opened.
        SdCardTools.ROOT_DIR = rootDir;
        init(application, config);
    }

    /**
     * 初始化工具 在Application里面执行
     *
     * @param application
     * @param config 数据库的设置
     */
    public static void init(Application application, DbManager.DaoConfig config) {
        dbManager = DbManagerImpl.getInstance(application, config);

    }
}
