/*
 * Abstract application base: a static initializer sets the look of the default refresh header and
 * footer. onCreate stores the instance in a static field, sets up HTTP from the subclass's base
 * URL, version code and client kind, then calls the subclass's ZXing, Umeng and Baidu hooks in
 * that order. Static helpers keep the signed-in user and a Baidu location in ACache. They reach
 * the cache through the stored instance, so they work only after onCreate has run.
 */
package com.tortalia.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.garnovan.jltools.JlToolsApp;
import com.garnovan.jltools.http.HttpLoggingInterceptor;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ACache;
import com.garnovan.jltools.util.SdCardTools;
import com.garnovan.jltools.vo.BLatlngVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tortalia.common.http.HeaderInterceptor;
import com.tortalia.common.rxvo.RxUserInfoVo;

import org.xutils.DbManager;

public abstract class XhxBaseApp extends MultiDexApplication {

    static {
        //全局设置主题颜色
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                ClassicsHeader hender = new ClassicsHeader(context);
                hender.setAccentColor(Color.parseColor("#cca873"));
                hender.setPrimaryColor(Color.TRANSPARENT);
                hender.setFinishDuration(100);
                hender.setDrawableSize(14);
                hender.setTextSizeTitle(14);
                hender.setTextSizeTime(12);
                return hender;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setAccentColor(Color.parseColor("#cca873"));
                footer.setPrimaryColor(Color.TRANSPARENT);
                footer.setFinishDuration(100);
                footer.setDrawableSize(14);
                footer.setTextSizeTitle(14);
                return footer;
            }
        });
    }



    ///////////////////////常用工具 start///////////////////
    public static RxUserInfoVo getUserInfo(){
        // Returns null when nothing is stored under the key; anything stored there must be an
        // RxUserInfoVo or the cast throws.
        Object obj = ACache.get(getAppLication()).getAsObject("xhx_user_info");
        if( obj == null ) return null;
        else return (RxUserInfoVo)obj;
    }
    public static void saveUserInfo(RxUserInfoVo uservo){
        // Passing null deletes the entry instead of storing null, so a later getUserInfo returns
        // null.
        if( uservo == null )
            ACache.get(getAppLication()).remove("xhx_user_info");
        else
            ACache.get(getAppLication()).put("xhx_user_info",uservo);
    }
    public static  void saveBDLocation(BLatlngVo vo){
        // Same convention as the user info: null removes the cached location under its own key.
        if( vo == null )
            ACache.get(getAppLication()).remove("bLatlng");
        else
            ACache.get(getAppLication()).put("bLatlng",vo);
    }
    public static  BLatlngVo getBDLocation(){
        Object obj = ACache.get(getAppLication()).getAsObject("bLatlng");
        if( obj == null ) return null;
        else  return  (BLatlngVo)obj;
    }
    ///////////////////////常用工具 end///////////////////


    public static  XhxBaseApp xhxBaseApp;
    public static XhxBaseApp getAppLication(){return xhxBaseApp;}

    public abstract String getApiBaseUrl();
    public abstract String getDbName();
    public abstract int getAppVersionCode();
    public abstract int getClientKind();
    public abstract Class<?> getWelComeAcitivy();
    public abstract String getAppSdCardRootDir();

    public abstract void startUserLoginAcitivy(@Nullable  BaseActivity fromActivity);
    public abstract void intiBaidu();
    public abstract void initZxing();
    public abstract void initUmeng();

    public XhxBaseApp(){
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        xhxBaseApp = this;
        // The abstract getters are called here, so any subclass fields they read must already be
        // set by field initializers or the constructor.
        initHttp(getApiBaseUrl(),  getAppVersionCode(),  getClientKind());
        initZxing();
        initUmeng();
        intiBaidu();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void initXqTools(String dbName, String appKey) {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        // The database goes in the directory SdCardTools picks for this app, and the schema
        // version is fixed at 1.
        daoConfig.setDbDir(SdCardTools.getDbDir(this)); //sd卡的数据库位置
        daoConfig.setDbName(dbName);
        daoConfig.setAllowTransaction(true);
        daoConfig.setDbVersion(1);
        JlToolsApp.init(this, daoConfig, appKey);
    }

    public void initHttp(String baseUrl,int appVersion,int clientKind) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, so it is used only in debuggable builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Builds the OkHttp client from the header interceptor, which receives this app plus its
        // version code and client kind, and the logging interceptor, then hands it with the base
        // URL to JlHttpUtils.init.
        JlHttpUtils.init(baseUrl, JlHttpUtils.getOkHttpCLient(new HeaderInterceptor(this,appVersion,clientKind), logging));
    }

}
