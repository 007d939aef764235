/*
 * Wraps one WeChat SDK handle for OAuth login and for sending shares to a chat or the timeline.
 * Callers get the singleton from getInstance, build a ShareContent with one of the getShareContent
 * factories, and pass it with a scene to shareByWebchat. That method dispatches on the content's
 * getShareWay value to a private builder. The builder fills a WXMediaMessage, attaches a PNG
 * thumbnail where the type has one, and sends a SendMessageToWX.Req tagged by buildTransaction.
 * The SDK handle and the Context from the first getInstance call are shared by every later call.
 */
package com.tortalia.xhxapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garnovan.jltools.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortalia.xhxapp.R;

import java.io.ByteArrayOutputStream;

public class WechatShareUtils {

    private static WechatShareUtils mInstance;
    /**
     * Used for toasts and for decoding drawable resources into thumbnails.
     */
    private Context mContext;
    /**
     * Created once in initWechatShare; every login and share request goes through it.
     */
    private IWXAPI mWXApi;
    /**
     * Values meant for authLogin's type, which is sent as the state of the auth request.
     */
    public static final String WECHAT_LOGIN = "xhx_login";
    public static final String WECHAT_BIND = "xhx_bindPhone";

    /**
     * 微信分享方式
     */
    public static final int WECHAT_SHARE_TYPE_TALK = SendMessageToWX.Req.WXSceneSession;//会话
    /**
     * Scene values are copied unchanged into req.scene: the talk value targets a chat, this one
     * the timeline.
     */
    public static final int WECHAT_SHARE_TYPE_FRENDS = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
    /**
     * 分享 的内容形式
     */
    public static final int WECHAT_SHARE_WAY_TEXT = 1;//文本
    /**
     * These way values must equal what each ShareContent subclass returns from getShareWay, text 1
     * through mini program 5, because shareByWebchat switches on that number.
     */
    public static final int WECHAT_SHARE_WAY_PICTURE = 2;//图片
    public static final int WECHAT_SHARE_WAY_WEBPAGE = 3;//网页
    public static final int WECHAT_SHARE_WAY_VIDEO = 4;//视频
    public static final int WECHAT_SHARE_TYPE_SMALLPROGRAM = 5;

    /**
     * Private, so instances come only from getInstance; the SDK handle is set up before the
     * constructor returns.
     */
    private WechatShareUtils(Context mContext) {
        this.mContext = mContext;
        initWechatShare(mContext);
    }

    /**
     * Creates the instance on the first call only. The Context passed then stays in the static
     * instance, and later Context arguments are ignored.
     */
    public static WechatShareUtils getInstance(Context mContext) {
        if (mInstance == null)
            mInstance = new WechatShareUtils(mContext);
        return mInstance;
    }

    /**
     * 根据id初始化微信SDK
     */
    private void initWechatShare(Context context) {
        if (mWXApi == null) {
            // The true argument turns on the SDK's signature check. The handle is created only
            // while mWXApi is null.
            mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }
        // Registers the same app id as the handle, which the SDK expects before sendReq is used.
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void authLogin(String type) {
        // Checks for the app first, so no request is sent without WeChat; the user gets a toast
        // instead.
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtils.show(mContext,"请先安装微信");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope asks for the user's profile, and type goes out as state, e.g.
        // WECHAT_LOGIN or WECHAT_BIND.
        req.scope = "snsapi_userinfo";
        req.state = type;
        mWXApi.sendReq(req);
    }

    /**
     * Thumbnails are scaled to 150 by 150 pixels whatever the source's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 微信分享，开放出去的公共方法，供调用
     *
     * @param content 分享的内容
     * @param scene   分享的方式
     */
    public void shareByWebchat(ShareContent content, int scene) {
        // A way value outside 1 to 5 matches no case, and nothing is sent.
        switch (content.getShareWay()) {
            case WECHAT_SHARE_WAY_TEXT:
                shareText(content, scene);
                break;
            case WECHAT_SHARE_WAY_PICTURE:
                sharePicture(content, scene);
                break;
            case WECHAT_SHARE_WAY_WEBPAGE:
                shareWebPage(content, scene);
                break;
            case WECHAT_SHARE_WAY_VIDEO:
                shareVideo(content, scene);
                break;
            case WECHAT_SHARE_TYPE_SMALLPROGRAM:
                shareSmallProgram(content, scene);
                break;
        }
    }

    public ShareContent getShareContentText(String content) {
        // The ShareContent subclasses are inner classes, so they are created through this instance
        // with this.new.
        return this.new ShareContentText(content);
    }

    public ShareContent getShareContentPicture(int pictureResource) {
        return this.new ShareContentPicture(pictureResource);
    }

    /**
     * With this overload the bitmap stays null, so shareWebPage uses pictureResource, or the
     * launcher icon when it is 0.
     */
    public ShareContent getShareContentWebpag(String title, String content, String url, int pictureResource) {
        return this.new ShareContentWebpage(title, content, url, pictureResource);
    }

    /**
     * With this overload pictureResource stays 0, and shareWebPage scales this bitmap into the
     * thumbnail.
     */
    public ShareContent getShareContentWebpag(String title, String content, String url, Bitmap bitmap) {
        return this.new ShareContentWebpage(title, content, url, bitmap);
    }

    public ShareContent getShareContentVideo(String url) {
        return this.new ShareContentVideo(url);
    }

    /**
     * 获取微信小程序分享的的一些参数
     *
     * @param title           标题
     * @param content         描述
     * @param pictureResource 跳转参数，作为小程序路径中的id
     * @param bitmap          图片
     * @return
     */
    public ShareContent getShareContentSmallProgram(String title, String content, int pictureResource, Bitmap bitmap) {
        return this.new ShareContentSmallProgram(title, content, pictureResource, bitmap);
    }

    /**
     * 微信发送文本消息
     */
    private void shareText(ShareContent shareContent, int scene) {
        //初始化一个 WXTextObject 对象，填写分享的文本内容
        String content = shareContent.getContent();
        WXTextObject textObj = new WXTextObject();
        textObj.text = content;

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象，填写分享的文本内容
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = content;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the current milliseconds tags the request, e.g. "textshare" followed by
        // the clock value.
        req.transaction = this.buildTransaction("textshare");
        req.message = msg;                 //分享的内容
        req.scene = scene;                 //分享的方式

        mWXApi.sendReq(req);
    }

    /**
     * 微信发送图片消息
     */
    private void sharePicture(ShareContent content, int scene) {
        // The resource id comes from getPictureResource, so it must name a decodable drawable.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),content.getPictureResource());
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        // The full bitmap is recycled only after the scaled thumbnail exists, because scaling
        // reads its pixels.
        bmp.recycle();
        msg.thumbData = this.bmpToByteArray(thumbBmp);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = this.buildTransaction("imgshareappdata"); // transaction字段用于唯一标识一个请求（必填）
        req.message = msg;         //分享的内容
        req.scene = scene;         //分享的方式

        mWXApi.sendReq(req);
    }



    /**
     * 微信发送网页消息
     */
    private void shareWebPage(ShareContent content, int scene) {
        //初始化一个 WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        // The link comes from getURL; for ShareContentWebpage that is the url given to its
        // constructor.
        webpage.webpageUrl = content.getURL();

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.getTitle();
        msg.description = content.getContent();

        // Picks the thumbnail. A supplied bitmap is scaled to 150 pixels and set with
        // setThumbImage. Otherwise a resource id of 0 falls back to the launcher icon, and any
        // other id is decoded and encoded at its own size.
        if (content.getBitmap() != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(content.getBitmap(), THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumbBmp);
        } else if (content.getPictureResource() == 0) {
            Bitmap thumbBmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = this.bmpToByteArray(thumbBmp);
        } else {
            Bitmap thumbBmp = BitmapFactory.decodeResource(mContext.getResources(), content.getPictureResource());
            msg.thumbData = this.bmpToByteArray(thumbBmp);

        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = this.buildTransaction("webpage"); // transaction字段用于唯一标识一个请求（必填）
        req.message = msg;                                 //分享的内容
        req.scene = scene;                                 //分享的方式

        mWXApi.sendReq(req);
    }

    /**
     * 微信分享视频消息
     */
    private void shareVideo(ShareContent content, int scene) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = content.getURL();

        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = content.getTitle();
        msg.description = content.getContent();
        // Video shares always use the launcher icon as the thumbnail, scaled and then recycled as
        // in sharePicture.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = this.bmpToByteArray(thumbBmp); //设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = this.buildTransaction("video");   // transaction字段用于唯一标识一个请求
        req.message = msg;                                 //分享的内容
        req.scene = scene;                                 //分享的方式

        mWXApi.sendReq(req);
    }

    private void shareSmallProgram(ShareContent content, int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = content.getURL();                        // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";             //原始ID
        // The id query value is the pictureResource number, so 42 gives pages/index/main?id=42.
        miniProgramObj.path = "pages/index/main?id=" + content.getPictureResource();               //路径
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = content.getTitle();                               //小程序消息title
        msg.description = content.getContent();                      //小程序消息desc

        Bitmap thumbBmp = null;
        Bitmap bmp = null;
        // If getBitmap returns a bitmap it is scaled directly; otherwise the launcher icon is
        // decoded and scaled.
        if (content.getBitmap() != null) {
            thumbBmp = Bitmap.createScaledBitmap(content.getBitmap(), THUMB_SIZE, THUMB_SIZE, true);
        } else {
            bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        }
        bmp.recycle();
        msg.thumbData = this.bmpToByteArray(thumbBmp);   //小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = this.buildTransaction("miniProgram");
        req.message = msg;
        req.scene = scene;
        mWXApi.sendReq(req);
    }

    private String buildTransaction(String type) {
        // A null type gives only the millisecond digits. Two calls with the same type within the
        // same millisecond give the same string.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 70 has no effect; the bytes are the whole
        // encoded image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
        return stream.toByteArray();
    }

    /**
     * Holds what one share needs. Each subclass fills only the getters its share way reads and
     * returns null, -1 or 0 for the rest. The private constructor limits subclasses to classes
     * nested in WechatShareUtils.
     */
    public abstract class ShareContent {
        protected abstract String getContent();

        protected abstract String getTitle();

        protected abstract String getURL();

        protected abstract int getPictureResource();

        protected abstract Bitmap getBitmap();

        protected abstract int getShareWay();

        private ShareContent() {
        }
    }

    /**
     * Text share: only getContent carries data, and getShareWay returns 1 to match
     * WECHAT_SHARE_WAY_TEXT.
     */
    public class ShareContentText extends ShareContent {
        private String content;

        public ShareContentText(String content) {
            super();
            this.content = content;
        }

        protected String getContent() {
            return this.content;
        }

        protected String getTitle() {
            return null;
        }

        protected String getURL() {
            return null;
        }

        protected int getPictureResource() {
            return -1;
        }

        @Override
        protected Bitmap getBitmap() {
            return null;
        }

        protected int getShareWay() {
            return 1;
        }
    }

    /**
     * Picture share: only the drawable resource id is kept, and getShareWay returns 2.
     */
    public class ShareContentPicture extends ShareContent {
        private int pictureResource;

        public ShareContentPicture(int pictureResource) {
            super();
            this.pictureResource = pictureResource;
        }

        protected int getPictureResource() {
            return this.pictureResource;
        }

        protected String getContent() {
            return null;
        }

        protected String getTitle() {
            return null;
        }

        protected String getURL() {
            return null;
        }

        @Override
        protected Bitmap getBitmap() {
            return null;
        }

        protected int getShareWay() {
            return 2;
        }
    }

    /**
     * Web page share: holds a title, text, link and either a resource id or a bitmap, depending on
     * which constructor is used.
     */
    public class ShareContentWebpage extends ShareContent {
        private String title;
        private String content;
        private String url;
        private int pictureResource;
        private Bitmap bitmap;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            super();
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }

        public ShareContentWebpage(String title, String content, String url, Bitmap bitmap) {
            super();
            this.title = title;
            this.content = content;
            this.url = url;
            this.bitmap = bitmap;
        }

        protected String getContent() {
            return this.content;
        }

        protected String getTitle() {
            return this.title;
        }

        protected String getURL() {
            return this.url;
        }

        protected int getPictureResource() {
            return this.pictureResource;
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        protected int getShareWay() {
            return 3;
        }
    }

    /**
     * Video share: only the video URL is kept, so the title and description reach the message as
     * null.
     */
    public class ShareContentVideo extends ShareContent {
        private String url;

        public ShareContentVideo(String url) {
            super();
            this.url = url;
        }

        protected String getContent() {
            return null;
        }

        protected String getTitle() {
            return null;
        }

        protected String getURL() {
            return this.url;
        }

        protected int getPictureResource() {
            return -1;
        }

        @Override
        protected Bitmap getBitmap() {
            return null;
        }

        protected int getShareWay() {
            return 4;
        }
    }

    /**
     * Mini program share: getURL returns a fixed link instead of a stored one, and pictureResource
     * serves as the path id.
     */
    public class ShareContentSmallProgram extends ShareContent {
        private  String title;
        private  String content;
        private  int pictureResource;
        private  Bitmap bitmap;

        public ShareContentSmallProgram(String title, String content, int pictureResource, Bitmap bitmap) {
            super();
            this.title = title;
            this.content = content;
            this.pictureResource = pictureResource;
            this.bitmap = bitmap;

        }

        @Override
        protected String getContent() {
            return this.content;
        }

        @Override
        protected String getTitle() {
            return this.title;
        }

        @Override
        protected String getURL() {
            return "http://www.shop.example";
        }

        @Override
        protected int getPictureResource() {
            return this.pictureResource;
        }

        @Override
        protected Bitmap getBitmap() {
            return null;
        }

        @Override
        protected int getShareWay() {
            return 5;
        }
    }
}
