/*
 * Uploads local images to Alibaba Cloud OSS under date-based keys and reports the resulting object
 * keys through a listener. uploadImageFiles checks its arguments, then uses the STS token cached
 * in ACache if it is still valid. Otherwise getStsToken asks the server matching the user type for
 * a token, caches it and calls startUpload. startUpload compresses the images and puts each under
 * a key from getObjectKey on an IO thread. It delivers either the full key list or a failure on
 * the main thread, while a non-cancelable progress dialog is shown.
 */
package com.tortalia.common.alioss;

import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ACache;
import com.seldetix.xgtools.util.Json;
import com.seldetix.xgtools.util.LogUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiAgentService;
import com.tortalia.common.http.webapi.WebApiCorporatorService;
import com.tortalia.common.http.webapi.WebApiOperatorService;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiShopUserService;
import com.xq.aliyun.oss.OssSdkTools;
import com.xq.aliyun.oss.StsToken;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class XhxOssUpload {

    /**
     * ACache key under which the latest STS token is kept; it is the same key whatever the user
     * type.
     */
    public static final String STS_TOKEN_KEY = "XHX_STS_TOKEN";
    /**
     * Prefix of every object key; getObjectKey appends the caller's baseDir and the date path.
     */
    public static final String USER_BASE_DIR = "user/";   // user/{baseDir}yyyy/MM/dd/uuid.filetype
    public static final String BUKET_NAME = "xhx-public";

    /**
     * Values passed as ssoTokenType; getStsToken's switch matches the raw numbers 1 to 5.
     */
    public static final Integer SSO_TOKEN_C = 1;  // c端用户
    public static final Integer SSO_TOKEN_B = 2;  // b端用户
    public static final Integer SSO_TOKEN_AGENT_1 = 3; //驻场采购
    public static final Integer SSO_TOKEN_AGENT_2 = 4; //运营经理
    public static final Integer SSO_TOKEN_AGENT_3 = 5; //市场经理

    public interface XhxOssUploadListner{
        void onSuccessed(List<String> ossFielPaths);
        void onFailed(String msg);
    }

    /**
     * 上传图片，压缩图片后上传
     * @param xhxOssUploadListner 上传的监听调用
     * @param ssoTokenType C,B,market,operator,agent
     */
    public static void uploadImageFiles(BaseActivity  baseActivity,
                                        String baseDir,
                                        List<String> files,
                                        XhxOssUploadListner xhxOssUploadListner,
                                        Integer ssoTokenType){
            // A missing listener is thrown rather than reported, since there is nowhere to report
            // to; every later argument error goes to onFailed.
            if( xhxOssUploadListner == null )
                throw new RuntimeException("必须传入xhxOssUploadListner");
            if( baseActivity == null ){
                xhxOssUploadListner.onFailed("请传入BaseActivity");
                return;
            }
            // baseDir must be relative and end with a slash so the joined key has single
            // separators, e.g. "shop/" yields keys starting user/shop/ followed by the year.
            if( StringUtils.isBlank(baseDir) || StringUtils.startsWith(baseDir,"/") ||  !StringUtils.endsWith(baseDir,"/") ){
                xhxOssUploadListner.onFailed("baseDir不能为空,且不能以/开头，必须以/结尾");
                return;
            }
            if( files == null || files.isEmpty()){
                xhxOssUploadListner.onFailed("需要上传的文件不能为空");
                return;
            }

            StsToken stsToken = (StsToken) ACache.get(baseActivity).getAsObject(STS_TOKEN_KEY);
            // A token that is missing from the cache and one that OssSdkTools.checkStsToken
            // rejects are both handled by fetching a fresh one.
            if( stsToken == null )
                getStsToken( baseActivity, baseDir,files, xhxOssUploadListner,ssoTokenType);
            else if( !OssSdkTools.checkStsToken(stsToken)  )
                getStsToken( baseActivity, baseDir,files, xhxOssUploadListner,ssoTokenType);
            else
                startUpload( baseActivity, baseDir,files, xhxOssUploadListner,stsToken);
    }



    //开始上传
    private static void startUpload( BaseActivity baseActivity,
                                     String baseDir,
                                     List<String> files,
                                     XhxOssUploadListner xhxOssUploadListner,
                                     StsToken stsToken){

        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Collects the keys of finished uploads; it is filled on a worker thread and
                // emitted once.
                List<String> ossObjectKeys = new ArrayList<>(0);
                OSSClient ossClient = OssSdkTools.getOssClient(baseActivity, stsToken);

                String[] filePaths = new String[files.size()];
                for(int i = 0; i < files.size(); i++)
                    filePaths[i] = files.get(i);

                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Quality 90 for the compressed copies; every result is stored under a .jpg key
                // whatever the source format.
                options.quality = 90;
                Tiny.getInstance().source(filePaths).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                    @Override
                    public void callback(boolean b, Bitmap[] bitmaps, String[] outfiles, Throwable throwable) {
                        // Tiny calls back on the main thread, where no network call may run, so
                        // the uploads run on a worker.
                        Schedulers.io().scheduleDirect(() -> {
                            try {
                                for( String outFile : outfiles ){
                                    String objname = getObjectKey(baseDir,"jpg");
                                    PutObjectRequest put = new PutObjectRequest(BUKET_NAME, objname, outFile);
                                    PutObjectResult putResult = ossClient.putObject(put);
                                    // Only HTTP 200 counts as stored; anything else throws and is
                                    // handled like any other failure below.
                                    if( putResult.getStatusCode() != 200 )
                                        throw new Exception("上传失败");
                                    LogUtils.debug("上传"+objname+"成功,原始路径为:");
                                    ossObjectKeys.add(objname);
                                }
                            }catch (Exception ex){
                                LogUtils.error(ex);
                                // Any exception in the loop clears the list, so the caller gets
                                // onFailed and never a partial list, even when earlier files were
                                // already stored.
                                ossObjectKeys.clear();
                            }finally {
                                // Emitted in finally so exactly one result is sent, empty on
                                // failure; the shown code never completes or errors this
                                // observable.
                                emitter.onNext(ossObjectKeys);
                            }
                        });
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // Results that arrive after the page is destroyed or finishing are
                        // dropped, so neither the listener nor the dialog is touched then.
                        if( baseActivity != null && (baseActivity.isXqAcDestroy() || baseActivity.isFinishing())){
                            LogUtils.error("ALI OSS上传图片完成，但是用户页面已销毁，不再返回任何数据");
                            return;
                        }
                        baseActivity.hiddenProgressBar();
                        if( strings == null || strings.isEmpty()){
                            xhxOssUploadListner.onFailed("上传失败");
                        }else{
                            xhxOssUploadListner.onSuccessed(strings);
                        }
                    }
                });
        // Result delivery is posted to the main thread, so when this runs on the main thread the
        // dialog is up before any result is handled.
        baseActivity.showNotAllowCancelProgressBar(null);
    }

    //获取阿里云上传的Token，成功后继续上传
    private static void getStsToken(BaseActivity baseActivity,
                                    String baseDir,
                                    List<String> files,
                                    XhxOssUploadListner xhxOssUploadListner,
                                    Integer ssoTokenType){
        Observable<RespBase> ob = null;
        // Picks the token endpoint by user type: 1 uses the public service, 2 the shop-user
        // service, and 3, 4 and 5 the corporator, operator and agent services.
        switch (ssoTokenType){
            case 1://c
                ob = JlHttpUtils.getInterface(WebApiPublicService.class).getStsToken();
                break;
            case 2://b
                ob = JlHttpUtils.getInterface(WebApiShopUserService.class).stsToken("");
                break;
            case 3://agent
                ob = JlHttpUtils.getInterface(WebApiCorporatorService.class).stsToken("");
                break;
            case 4://operator
                ob = JlHttpUtils.getInterface(WebApiOperatorService.class).stsToken("");
                break;
            case 5://market
                ob = JlHttpUtils.getInterface(WebApiAgentService.class).stsToken("");
                break;
        }
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(baseActivity) {
                    @Override
                    public void onNetReqResult(RespBase xqlRespBase) {
                        // A server-side refusal is passed to the listener with the server's
                        // message; success is handled in onNetReqFinshed.
                        if( !xqlRespBase.isSuccess()  ){
                            xhxOssUploadListner.onFailed(xqlRespBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable throwable, RespBase xQlRespBase) {
                        super.onNetReqFinshed(isSuccess, throwable, xQlRespBase);
                        // On success the new token is cached, then the upload starts with it. A
                        // network error passes no response.
                        if( xQlRespBase != null && xQlRespBase.isSuccess() ){
                           // The response data is parsed as JSON into StsToken; the cached copy
                           // lets later calls to uploadImageFiles skip this request for as long as
                           // checkStsToken accepts it.
                           StsToken stsToken = Json.str2Obj(xQlRespBase.getData(),StsToken.class);
                           ACache.get(baseActivity).put(STS_TOKEN_KEY,stsToken);
                           startUpload(baseActivity,baseDir, files,xhxOssUploadListner,stsToken);
                        }
                    }
                });
    }

    /**
     * Builds user/{baseDir}{year}/{MM}/{dd}/{uuid}.{type}. Calendar.MONTH counts from 0, hence the
     * +1, and %02d pads, so month index 2 and day 5 give 03/05. Dashes are stripped from the
     * random UUID, leaving 32 hex digits, so names within a day do not clash in practice.
     */
    private static  String getObjectKey(String baseDir,String fileType){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return USER_BASE_DIR + baseDir + year + "/" +
                String.format("%02d",month) + "/" +
                String.format("%02d",day) + "/" +
                UUID.randomUUID().toString().replace("-","") + "." + fileType;
    }
}
