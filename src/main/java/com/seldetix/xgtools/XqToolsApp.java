/*
 * Static entry point that must be initialized once, usually from the Application, before database
 * or image loading is used. init stores the xUtils DbManager and configures the global Universal
 * Image Loader instance. getDbManager throws a RuntimeException until init has run.
 */
package com.seldetix.xgtools;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.SdCardTools;

import org.xutils.DbManager;
import org.xutils.db.DbManagerImpl;

/**
 * 工具类引用入口
 * 使用XqToolsApp前先进行初始化;
 * <pre>
 *             XqToolsApp.init(this, new DbManager.DaoConfig(), rootDir);
 * </pre>
 *
 */
public class XqToolsApp {

    private static DbManager dbManager;

    /**
     * 获取dbmanager
     */
    public static DbManager getDbManager() {
        if (dbManager == null) throw new RuntimeException("XqToolsApp.init()未调用");
        return dbManager;
    }

    /**
     * 初始化方法
     *
     * @param application
     * @param daoConfig
     * @param rootDir     SdCardTools 使用的根目录
     */
    public static void init(Application application, DbManager.DaoConfig daoConfig, String rootDir) {
        // The root directory is set before the two-argument init runs, so the SdCardTools lookups
        // it makes already see it.
        SdCardTools.ROOT_DIR = rootDir;
        init(application,daoConfig);
    }
    public static void init(Application application,DbManager.DaoConfig daoConfig){
        dbManager = DbManagerImpl.getInstance(application, daoConfig);
        initImageLoaderConfig(application);
    }

    //初始化imageloader构造
    private static void initImageLoaderConfig(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Loader threads run below normal priority: 5 - 2 = 3.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Caps decoded images kept in memory at the screen's width and height.
        config.memoryCacheExtraOptions(ViewTools.getScreenWidth(context), ViewTools.getScreenHeight(context));
        // Keeps one decoded size per image URI in memory instead of several.
        config.denyCacheImageMultipleSizesInMemory();
        config.threadPoolSize(5);
        // 100 * 1024 * 1024 = 104,857,600 bytes, i.e. 100 MiB.
        config.memoryCacheSize(100 * 1024 * 1024);
        config.memoryCache(new WeakMemoryCache());
        config.diskCache(new UnlimitedDiskCache(SdCardTools.getImageLoaderCache(context)));
        // Disk cache files are named by the MD5 hash of the image URI.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());


        // Queued load tasks start in the order they were submitted.
        config.tasksProcessingOrder(QueueProcessingType.FIFO);
        // Turns off the image loader library's own logging.
        L.writeLogs(false);
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

}
