/*
 * Shows one headline post fetched by dynamicId and lets the user comment on it, reply to a
 * comment, like or unlike it, block its author or report it. startthis passes the id and isHome
 * flag, onCreate reads them and calls detail, and detail stores the server result in vo before
 * filData binds it to the views and builds the comment and like tabs through intiViewPage. addCm,
 * likeOrCancel and blackUser post RxExtHeadlineVo events on RxBus after a successful request, and
 * this activity subscribes to the same event type, so its comment count and reply target are also
 * driven through the bus. The shared state is vo, parentId and adapter, which stay null until
 * their producers run.
 */
package com.tortalia.xhxapp.ac.headline;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiCommentController;
import com.tortalia.common.http.webapi.WebApiDynamicController;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.ReportActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.headline.HeadlineTextCommentFrg;
import com.tortalia.xhxapp.frg.headline.HeadlineTextThumbsUpFrg;
import com.tortalia.xhxapp.utils.NavigationBarCheckUtils;
import com.tortalia.xhxapp.vo.CommentVo;
import com.tortalia.xhxapp.vo.HeadlineVo;
import com.tortalia.xhxapp.vo.RxExtHeadlineVo;
import com.tortalia.xhxapp.vo.RxExtUserInfoVo;
import com.garnovan.nineboximage.NineBoxImageView;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Overrides the BaseActivity hooks showTitleBar, registObservable, unRegistObservable and
 * enableSwipeBack; the views marked with BindView are injected by ButterKnife and are used only
 * after setContentView.
 */
public class HeadlineTextActivity extends BaseActivity {
    @BindView(R.id.main_content)
    LinearLayout main_content;
    @BindView(R.id.user_head)
    ImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_label)
    TextView user_label;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.nine_box_image)
    NineBoxImageView nine_box_image;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.im_thumbs_up)
    ImageView im_thumbs_up;
    @BindView(R.id.et_comment)
    TextView et_comment;
    @BindView(R.id.linear_comment)
    LinearLayout linear_comment;

    /**
     * Built in intiViewPage, so it is null until detail succeeds; tab 0 holds comments and tab 1
     * holds likes, and the setPageTitle calls below depend on that order.
     */
    TitleFragmentPagerAdapter adapter;

    /**
     * Set in onCreate before any early return, so imHide and the main_content listener can use it
     * even when the page never loads.
     */
    InputMethodManager imm;

    /**
     * Kept as fields so unRegistObservable can pass the exact registered observables back to
     * RxBus.
     */
    private Observable<RxExtUserInfoVo> userObservable;
    private Observable<RxExtHeadlineVo> rxExtHeadlineObservable;
    /**
     * Reused across openings only to check whether a popup is already showing; a new PopupWindow
     * replaces it on each opening.
     */
    PopupWindow popupWindow;
    /**
     * Not read here except to copy into events and fragment arguments; defaults to true when the
     * extra is absent.
     */
    private Boolean  isHome;
    /**
     * -1 is the sentinel for a missing extra, which stops onCreate before any request is made.
     */
    private Long     dynamicId;
    /**
     * Id of the comment being replied to, or null for a top-level comment; set by a reply event
     * and cleared after a successful send or a tap outside the input.
     */
    private Long     parentId;
    /**
     * Post detail from the last successful detail call; null until then, which is why the like,
     * shield and report handlers check it first.
     */
    HeadlineVo vo;
    /**
     * Icons for the address line, given bounds in onCreate because setCompoundDrawables draws a
     * drawable with its existing bounds and shows nothing without them.
     */
    Drawable   addressShop;
    Drawable   addressLocation;

    /**
     * Entry point for opening this screen; the two extras are the only input onCreate reads.
     */
    public static void startthis(Context context, Long dynamicId, Boolean isHome) {
        Intent i = new Intent(context, HeadlineTextActivity.class);
        i.putExtra("dynamicId", dynamicId);
        i.putExtra("isHome", isHome);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_headlinetext);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Read before the id check so isHome has a value even if the id is missing.
        isHome = getIntent().getBooleanExtra("isHome", true);

        dynamicId = getIntent().getLongExtra("dynamicId", -1L);

        // Without a valid id the layout stays unfilled: no icons, no listeners, no request.
        if (dynamicId.equals(-1L)) {
            return;
        }

        addressShop = getResources().getDrawable(R.mipmap.icon_shop_show);
        addressLocation = getResources().getDrawable(R.mipmap.icon_location_show);

        setDrawableBounds(addressShop);
        setDrawableBounds(addressLocation);

        // Tapping empty content area hides the soft keyboard.
        main_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                });

        // Starts the only load path; everything depending on vo waits for its callback.
        detail();
    }

    /**
     * On a finger down outside the focused EditText, hides the keyboard and, if a reply was
     * pending, drops it back to a plain comment. Other actions go straight to the window and then
     * onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Only resets when parentId is set, so an ordinary unsent comment keeps its text
                // when the keyboard closes.
                if (et_comment != null && parentId != null) {
                    et_comment.setText("");
                    et_comment.setHint("写评论");
                    parentId = null;
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Same order the base Activity uses: the view hierarchy gets the event first and
        // onTouchEvent only runs if nothing consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its box, which extends
     * 150 pixels past its right edge. Example: at left 20, top 1000, width 600 and height 100, the
     * box spans x 20 to 770 and y 1000 to 1100. A touch at x 700 keeps the keyboard, x 800 hides
     * it. A null or non-EditText focus always returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth() + 150;
            if (event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the drawable's minimum size, the bounds setCompoundDrawables needs in order to draw it.
     */
    public void setDrawableBounds(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    /**
     * Sets the title text and adds a 48dp more button to the right side of the title bar before
     * handing back to the base implementation.
     */
    @Override
    protected boolean showTitleBar() {

        xqtitle_textview.setText("头条正文");

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_more_gray);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewTools.dip2px(xqBaseActivity, 48f),
                        ViewTools.dip2px(xqBaseActivity, 48f));
        xqtitle_right_layout.addView(imageView, params);
        imageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // preventFastClick returning false means the tap came too soon after a
                        // previous one, so a double tap cannot open two popups.
                        if (!FastClickUtils.preventFastClick()) {
                            return;
                        }

                        openPopupWindow(view);
                    }
                });

        return super.showTitleBar();
    }

    @OnClick({R.id.tv_comment, R.id.im_thumbs_up})
    public void OnClick(View v) {
        // The action only runs when XhxApp.isStartUserLoginActivity returns true; otherwise the
        // tap does nothing here.
        if (XhxApp.isStartUserLoginActivity(getActivity())) {

            switch (v.getId()) {
                case R.id.tv_comment:
                    addCm();
                    break;

                case R.id.im_thumbs_up:
                    likeOrCancel();
                    break;
            }
        }
    }

    /**
     * Sends the typed text as a comment, or as a reply when parentId is set, and on success resets
     * the input to its default state.
     */
    public void addCm() {
        String content = et_comment.getText().toString();

        // Blank or whitespace-only text shows a toast and sends no request.
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(getActivity(), "请输入评论内容");
            return;
        }

        JlHttpUtils.getInterface(WebApiCommentController.class)
                .add(content, 0, dynamicId, parentId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HttpSubscriber(getActivity()) {
                            @Override
                            public void onNetReqFinshed(
                                    boolean sucess,
                                    @Nullable Throwable e,
                                    @Nullable RespBase resp) {}

                            @Override
                            public void onNetReqStart(Disposable d) {}

                            @Override
                            public void onNetReqResult(RespBase resp) {
                                // Resetting parentId after sending means the next comment is top
                                // level unless another reply event arrives.
                                if (resp.isSuccess()) {
                                    imHide(false);
                                    et_comment.setText("");
                                    et_comment.setHint("写评论");
                                    parentId = null;
                                    // cmNumber 1 is consumed by this activity's own
                                    // RxExtHeadlineVo subscriber, which adds it to vo's comment
                                    // count. Example: a count of 7 becomes 8 and tab 0 is retitled
                                    // with 8. The CommentVo parsed from the response travels with
                                    // the event.
                                    RxExtHeadlineVo rxExtHeadlineVo = new RxExtHeadlineVo(isHome);
                                    rxExtHeadlineVo.setCmNumber(1L);
                                    rxExtHeadlineVo.setCommentVo(
                                            Json.str2Obj(resp.getData(), CommentVo.class));
                                    RxBus.get().post(rxExtHeadlineVo);
                                } else {
                                    ToastUtils.show(getActivity(), resp.getMsg());
                                }
                            }
                        });
    }

    /**
     * Toggles the like on the server, then mirrors the toggle locally instead of reloading the
     * post.
     */
    public void likeOrCancel() {
        JlHttpUtils.getInterface(WebApiDynamicController.class)
                .likeOrCancel(dynamicId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HttpSubscriber(getActivity()) {
                            @Override
                            public void onNetReqFinshed(
                                    boolean sucess,
                                    @Nullable Throwable e,
                                    @Nullable RespBase resp) {}

                            @Override
                            public void onNetReqStart(Disposable d) {}

                            @Override
                            public void onNetReqResult(RespBase resp) {
                                if (resp.isSuccess()) {
                                    // Before detail() returns there is no local state to update;
                                    // the next detail load brings the liked state.
                                    if (vo == null) {
                                        return;
                                    }
                                    // Flips the local flag and adjusts the count by one. Example:
                                    // liked false with count 4 becomes liked true with count 5,
                                    // the red icon, and tab 1 retitled with 5.
                                    vo.setLiked(!vo.getLiked());
                                    if (vo.getLiked()) {
                                        vo.setLikeCount(vo.getLikeCount() + 1);
                                        im_thumbs_up.setImageResource(R.mipmap.icon_thumbs_up_red);
                                    } else {
                                        vo.setLikeCount(vo.getLikeCount() - 1);
                                        im_thumbs_up.setImageResource(R.mipmap.icon_thumbs_up);
                                    }
                                    // adapter may still be null if detail has not built the tabs
                                    // yet.
                                    if (adapter != null) {
                                        adapter.setPageTitle(1, "点赞 " + vo.getLikeCount());
                                    }
                                    // Broadcasts the new liked state tagged with isHome; no count
                                    // is attached to this event.
                                    RxExtHeadlineVo rxExtHeadlineVo = new RxExtHeadlineVo(isHome);
                                    rxExtHeadlineVo.setLike(vo.getLiked());
                                    RxBus.get().post(rxExtHeadlineVo);
                                } else {
                                    ToastUtils.show(getActivity(), resp.getMsg());
                                }
                            }
                        });
    }

    /**
     * Fetches the post and replaces vo. It also runs again when a user info event arrives,
     * rebinding all views from the new data.
     */
    public void detail() {
        JlHttpUtils.getInterface(WebApiDynamicController.class)
                .detail(dynamicId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HttpSubscriber(getActivity()) {
                            @Override
                            public void onNetReqFinshed(
                                    boolean sucess,
                                    @Nullable Throwable e,
                                    @Nullable RespBase resp) {}

                            @Override
                            public void onNetReqStart(Disposable d) {}

                            @Override
                            public void onNetReqResult(RespBase resp) {
                                if (resp.isSuccess()) {
                                    vo = Json.str2Obj(resp.getData(), HeadlineVo.class);
                                    filData();
                                } else {
                                    ToastUtils.show(getActivity(), resp.getMsg());
                                    finish();
                                }
                            }
                        });
    }

    /**
     * Binds vo to the header, content, images, address, time and like icon, then attaches
     * listeners and builds the tabs. Does nothing when the response parsed to null.
     */
    public void filData() {
        if (vo != null) {
            ImageDisplay.displayImage("http://images.example/" + vo.getUserHeadImg(), user_head);
            user_name.setText(vo.getUserNickName());
            // Blank intro falls back to a fixed default line.
            if (StringUtils.isBlank(vo.getUserIntro())) {
                user_label.setText("探索生活日常，开拓新鲜好去处");
            } else {
                user_label.setText(vo.getUserIntro());
            }
            if (StringUtils.isBlank(vo.getContent())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(vo.getContent());
            }

            // images is a JSON array of names, and each gets the image host prefix. Example: two
            // names yield two full URLs in order. A null or empty list hides the image grid.
            List<String> images = Json.str2List(vo.getImages(), String.class);

            if (images != null && !images.isEmpty()) {
                nine_box_image.setVisibility(View.VISIBLE);
                List<String> imgs = new ArrayList(0);
                for (String img : images) {
                    imgs.add("http://images.example/" + img);
                }
                nine_box_image.addImage(imgs);
            } else {
                nine_box_image.setVisibility(View.GONE);
            }

            // dyType 0 shows the address with the location icon and type 1 shows the type
            // description with the shop icon. A blank value hides the line, and any other type
            // leaves the line as it was.
            if (vo.getDyType().intValue() == 0) {
                if (StringUtils.isBlank(vo.getAddress())) {
                    tv_address.setVisibility(View.GONE);
                } else {
                    tv_address.setCompoundDrawables(addressLocation, null, null, null);
                    tv_address.setVisibility(View.VISIBLE);
                    tv_address.setText(vo.getAddress());
                }
            } else if (vo.getDyType().intValue() == 1) {
                if (StringUtils.isBlank(vo.getDyTypeDesc())) {
                    tv_address.setVisibility(View.GONE);
                } else {
                    tv_address.setCompoundDrawables(addressShop, null, null, null);
                    tv_address.setVisibility(View.VISIBLE);
                    tv_address.setText(vo.getDyTypeDesc());
                }
            }
            // The createTime value is turned into a string before DateFormatTools formats it.
            tv_time.setText(DateFormatTools.getStandardDate(vo.getCreateTime() + ""));

            if (vo.getLiked()) {
                im_thumbs_up.setImageResource(R.mipmap.icon_thumbs_up_red);
            } else {
                im_thumbs_up.setImageResource(R.mipmap.icon_thumbs_up);
            }

            // Only type 1 posts open ShopDetailsActivity with dyTypeId; for other types the tap
            // has no effect.
            tv_address.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (vo.getDyType() == 1) {
                                ShopDetailsActivity.startthis(
                                        getActivity(), vo.getDyTypeId());
                            }
                        }
                    });

            // Any text swaps the thumbs-up icon for the send button, and emptying the field swaps
            // them back, so only one action shows at a time.
            et_comment.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(
                                CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void onTextChanged(
                                CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() > 0) {
                                tv_comment.setVisibility(View.VISIBLE);
                                im_thumbs_up.setVisibility(View.GONE);
                            } else {
                                tv_comment.setVisibility(View.GONE);
                                im_thumbs_up.setVisibility(View.VISIBLE);
                            }
                        }
                    });

            // Tab counts come from vo at load time; later changes arrive through setPageTitle.
            intiViewPage(vo.getCmCount(), vo.getLikeCount(), vo.getId());
        }
    }

    /**
     * Creates the comment and like fragments for post id and wires them to the tab strip with
     * counts in the titles.
     */
    public void intiViewPage(Long commentCount, Long thumbsUpCount, Long id) {
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.ee_60012));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.ee_60012));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putLong("dynamicId", id);
        bundle.putBoolean("isHome", isHome);
        fragments.add(HeadlineTextCommentFrg.newInstance(bundle));

        // A separate Bundle for the second fragment keeps the two argument sets independent.
        bundle = new Bundle();
        bundle.putLong("dynamicId", id);
        bundle.putBoolean("isHome", isHome);
        fragments.add(HeadlineTextThumbsUpFrg.newInstance(bundle));

        // The title array order must match the fragment list order, since setPageTitle(0) and
        // setPageTitle(1) address comments and likes.
        adapter =
                new TitleFragmentPagerAdapter(
                        getSupportFragmentManager(),
                        fragments,
                        new String[] {"评论 " + commentCount, "点赞 " + thumbsUpCount});

        viewpager.setAdapter(adapter);

        // A limit of 2 covers both pages, so neither fragment is destroyed when switching tabs.
        viewpager.setOffscreenPageLimit(2);

        // Called after setAdapter so the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {}

                    @Override
                    public void onPageSelected(int i) {}

                    @Override
                    public void onPageScrollStateChanged(int i) {}
                });
    }

    /**
     * Subscribes to two event types on the main thread; unRegistObservable releases both.
     */
    @Override
    public void registObservable() {
        super.registObservable();
        // Any user info event triggers a full reload through detail.
        userObservable = RxBus.get().register(RxExtUserInfoVo.class);
        userObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<RxExtUserInfoVo>() {
                            @Override
                            public void accept(RxExtUserInfoVo vo) throws Exception {
                                detail();
                            }
                        });

        rxExtHeadlineObservable = RxBus.get().register(RxExtHeadlineVo.class);
        rxExtHeadlineObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<RxExtHeadlineVo>() {
                            @Override
                            public void accept(RxExtHeadlineVo vo) throws Exception {
                                // A reply event carries the target comment: it opens the keyboard,
                                // stores the comment id as parentId for addCm, and puts the
                                // author's name in the hint.
                                if (vo.getCommentVo() != null && vo.getHf()) {
                                    imHide(true);
                                    parentId = vo.getCommentVo().getId();
                                    et_comment.setHint("回复 " + vo.getCommentVo().getUserNickName());
                                }
                                // Adds the event's cmNumber to the stored comment count, skipping
                                // events without a number or arriving before vo is loaded.
                                if (vo.getCmNumber() != null && HeadlineTextActivity.this.vo != null) {
                                    HeadlineTextActivity.this.vo.setCmCount(HeadlineTextActivity.this.vo.getCmCount() + vo.getCmNumber());
                                    if (adapter != null) {
                                        adapter.setPageTitle(0, "评论 " + HeadlineTextActivity.this.vo.getCmCount());
                                    }
                                }
                            }
                        });
    }

    /**
     * Unregisters with the same observables stored at registration so RxBus can match them.
     */
    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(RxExtUserInfoVo.class, userObservable);
        RxBus.get().unregister(RxExtHeadlineVo.class, rxExtHeadlineObservable);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    /**
     * true forces the keyboard open for et_comment and false hides it using et_comment's window
     * token.
     */
    public void imHide(boolean isOened) {
        if (!isOened) {
            imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        } else {
            imm.showSoftInput(et_comment, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Blocks the given user. On success it toasts the server message and posts a home refresh
     * event so other screens can reload.
     */
    private void blackUser(Long blackUserId) {
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .blackUser(blackUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HttpSubscriber(getActivity()) {
                            @Override
                            public void onNetReqFinshed(
                                    boolean sucess,
                                    Throwable throwable,
                                    @Nullable RespBase resp) {}

                            @Override
                            public void onNetReqStart(Disposable d) {}

                            @Override
                            public void onNetReqResult(RespBase resp) {
                                if (resp.isSuccess()) {
                                    ToastUtils.show(getActivity(), resp.getMsg());
                                    // Unlike the other events, this one uses the no-argument
                                    // constructor and sets home to true explicitly instead of
                                    // copying isHome.
                                    RxExtHeadlineVo rxExtHeadlineVo = new RxExtHeadlineVo();
                                    rxExtHeadlineVo.setHome(true);
                                    rxExtHeadlineVo.setRefresh(true);
                                    RxBus.get().post(rxExtHeadlineVo);
                                } else {
                                    ToastUtils.show(getActivity(), resp.getMsg());
                                }
                            }
                        });
    }

    /**
     * Shows the shield, report and cancel sheet at the bottom of the screen and dims the activity
     * while it is open.
     */
    private void openPopupWindow(final View parentView) {
        // A second tap while the sheet is visible is ignored, so only one sheet shows at a time.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        final View popupView =
                LayoutInflater.from(getActivity())
                        .inflate(R.layout.view_shield_report_popupwindow, null);
        popupWindow =
                new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus outside-touchable lets a tap outside the sheet dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);

        // With a navigation bar, the sheet is raised by the value
        // NavigationBarCheckUtils.getActionBarHeight returns; otherwise it sits at the bottom
        // edge.
        if (NavigationBarCheckUtils.checkDeviceHasNavigationBar(getActivity())) {
            popupWindow.showAtLocation(
                    parentView,
                    Gravity.BOTTOM,
                    0,
                    NavigationBarCheckUtils.getActionBarHeight(getActivity()));
        } else {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
        // Every way of dismissing the sheet restores full opacity, undoing the 0.5 dim set below.
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
        setOnPopupViewClick(popupView);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Wires the sheet's three buttons; shield and report act on the loaded post's author and id.
     */
    private void setOnPopupViewClick(View parentView) {
        TextView tv_cancel = (TextView) parentView.findViewById(R.id.tv_cancel);
        TextView tv_shield = (TextView) parentView.findViewById(R.id.tv_shield);
        TextView tv_report = (TextView) parentView.findViewById(R.id.tv_report);
        tv_shield.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!FastClickUtils.preventFastClick()) {
                            return;
                        }

                        // If the post has not loaded, shield and report do nothing and the sheet
                        // stays open.
                        if (vo != null) {
                            popupWindow.dismiss();
                            blackUser(vo.getUserId());
                        }
                    }
                });
        tv_report.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!FastClickUtils.preventFastClick()) {
                            return;
                        }

                        if (vo != null) {
                            popupWindow.dismiss();
                            ReportActivity.startthis(getActivity(), vo.getId(), vo.getUserNickName());
                        }
                    }
                });
        tv_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
    }

    /**
     * Changes the alpha of the whole activity window, the value the popup uses for dimming and
     * restoring.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.alpha = alpha;
        getWindow().setAttributes(attr);
    }
}
