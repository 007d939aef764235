/*
 * Shows a grid of picked images, three per row, followed by an add tile, and keeps them in
 * selectDatas, the one list shared by the rendering, click, delete and result code. Each entry has
 * a sort key: images get increasing values from currentId, and the add tile holds
 * Integer.MAX_VALUE, so sorting always puts it last. Tapping the add tile opens a multi-image
 * selector tagged with a fresh UUID. Results come back over RxBus only while the view is attached,
 * are matched on that UUID, appended, and the grid is rebuilt. setActivity must be called before
 * taps are handled, because both click handlers return early when the activity is null.
 */
package com.garnovan.selectimagelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldetix.xgtools.tools.image.ImageFileOpTools;
import com.seldetix.xgtools.util.LogUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.SdCardTools;
import com.garnovan.jltools.widgets.FlowLayout;
import com.garnovan.pictureviewer.ImageLoactionBean;
import com.garnovan.pictureviewer.PictureViewerNewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.RxSelImageResultBean;

import org.apache.commons.lang3.StringUtils;

/**
 * Description:
 * 通过代码实现图片的添加。
 */
public class ImageSelView extends FrameLayout {

    //添加图片按钮的位置
    public static final int ADD_BUTTON_SORT = Integer.MAX_VALUE;

    //每行个数
    public static final int ROW_NUMBER = 3;
    /**
     * Request code passed to the selector when it is started from the add tile.
     */
    public static final int REQUEST_INTRODUCT_IMAGE = 111;
    private LayoutInflater layoutInflater;
    /**
     * Cap on rendered tiles, and the add tile counts toward it; can be overridden by the
     * max_number attribute.
     */
    private int maxNumber = 9;

    private Activity activity;

    private FlowLayout linear_add_pic;

    /**
     * Always starts with the add-tile sentinel, so its size is the number of images plus one.
     */
    private ArrayList<ImageSelBean> selectDatas = new ArrayList<>();
    /**
     * Obtained in onAttachedToWindow and handed back to RxBus in onDetachedFromWindow.
     */
    private Observable<RxSelImageResultBean> register;

    //上次随机的ID
    private String currentRxquestUuid = UUID.randomUUID().toString();

    //用于记录图片的排序，每添加一张递增
    private int currentId = 0;

    /**
     * 设置activity对象，用于跳转更换等
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ImageSelView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public ImageSelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public ImageSelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Reads max_number from XML, falling back to 9 when the attribute is absent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageSelView, defStyleAttr, 0);
            maxNumber = a.getInt(R.styleable.ImageSelView_max_number, maxNumber);
            a.recycle();
        }
        linear_add_pic = new FlowLayout(context);
        layoutInflater = LayoutInflater.from(context);
        addView(linear_add_pic);

        //默认的样式
        selectDatas.add(new ImageSelBean(ADD_BUTTON_SORT, R.drawable.add_pic + ""));
        //post更新
        post(new Runnable() {
            @Override
            public void run() {
                // The first build runs from the message queue rather than during construction,
                // because an unmeasured flow layout reports a width of 0 and every tile would be
                // sized 0.
                updateImageLayout();
            }
        });
    }

    /**
     * 更新UI
     */
    private void updateImageLayout() {
        // Sorts ascending by sort key. The comparator never returns 0, and the add tile's
        // Integer.MAX_VALUE makes it the last entry.
        Collections.sort(selectDatas, new Comparator<ImageSelBean>() {
            @Override
            public int compare(ImageSelBean o1, ImageSelBean o2) {
                if(o1.getSort() > o2.getSort()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });

        // Each call rebuilds every tile and listener from scratch, so any change to selectDatas
        // only shows after this runs.
        linear_add_pic.removeAllViews();
        int size = selectDatas.size();
        int widthHeight = linear_add_pic.getMeasuredWidth();
        // Tiles are square at a third of the width: for example, 1080 px wide gives 360 px tiles.
        int itemWidthHeight = widthHeight / ROW_NUMBER;
        for (int i = 0; i < size; i++) {
            // The add tile is part of this limit. With the default 9 and 8 images, it sits at
            // index 8 and is shown. With 9 images it is at index 9 and is dropped, so no more can
            // be added.
            if (i < maxNumber) {
                final ImageSelBean imageBean = selectDatas.get(i);
                View item = layoutInflater.inflate(R.layout.sel_image_item_add_dynamic_pic, linear_add_pic, false);
                ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                layoutParams.height = itemWidthHeight;
                layoutParams.width = itemWidthHeight;
                item.setLayoutParams(layoutParams);
                final ImageView hader = item.findViewById(R.id.image_dynamic_photo);
                ImageView deleteImage = item.findViewById(R.id.dynamic_delte_image);
                //判断如果是添加按钮，隐藏删除按钮
                if (imageBean.getSort() != ADD_BUTTON_SORT) {
                    // Only image tiles get a delete button. Tapping it removes the bean from the
                    // shared list and rebuilds.
                    deleteImage.setVisibility(VISIBLE);
                    deleteImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion is ignored while setIsClick(false) is in effect. Tapping
                            // still opens the viewer.
                            if(isClick) {
                                selectDatas.remove(imageBean);
                                updateImageLayout();
                            }
                        }
                    });
                } else {
                    deleteImage.setVisibility(GONE);
                }

                //图像
                if (StringUtils.isNotBlank(imageBean.getUrl())) {
                    // The add tile's url holds the drawable id as text, so it is non-blank but is
                    // loaded from the resource instead.
                    if (imageBean.getSort() == ADD_BUTTON_SORT) {
                        Glide.with(activity)
                                .load(R.drawable.add_pic)
                                .into(hader);
                    } else {
                        Glide.with(activity)
                                .load(imageBean.getUrl())
                                .into(hader);
                    }
                } else {
                    //加载出来的图片缓存起来
                    Glide.with(activity).asBitmap().load(imageBean.getHttpUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Reached only for beans holding just a remote address. The downloaded
                            // bitmap is saved as a randomly named JPG in the upload temp dir, and
                            // the bean then switches to that local path with httpUrl cleared. The
                            // blank-url check skips beans an earlier load has already converted. A
                            // rebuild is posted rather than run inline so this callback can finish
                            // first.
                            if (StringUtils.isBlank(imageBean.getUrl()) && resource!=null) {
                                File file = new File(SdCardTools.getUploadImageTempDir(getContext()), UUID.randomUUID().toString() + ".jpg");
                                ImageFileOpTools.saveBitmap(resource, file, false);
                                imageBean.setUrl(file.getAbsolutePath());
                                imageBean.setHttpUrl(null);
                                hader.setImageBitmap(resource);
                                ImageSelView.this.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateImageLayout();
                                    }
                                });
                            }
                        }
                    });
                }
                linear_add_pic.addView(item);

                //添加按钮
                if (imageBean.getSort() == ADD_BUTTON_SORT) {
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without an activity neither the selector nor the viewer can be
                            // started, so the tap only logs a warning.
                            if (activity == null) {
                                LogUtils.warn("请先对ImageSelView调用setActivity()");
                                return;
                            }
                            MultiImageSelector sel = MultiImageSelector.create().showCamera(true);
                            // Asks only for the remaining slots. For example, with 3 images the
                            // list size is 4, so 9 - 4 + 1 = 6 more may be picked.
                            sel.count(maxNumber - selectDatas.size() + 1);
                            //多选
                            sel.multi();
                            // A new UUID per launch makes selResult accept only the answer to this
                            // most recent request, dropping stale results and results meant for
                            // other instances.
                            currentRxquestUuid = UUID.randomUUID().toString();
                            sel.start(activity, REQUEST_INTRODUCT_IMAGE, currentRxquestUuid);
                        }
                    });
                    //其他
                } else {
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity == null) {
                                LogUtils.warn("请先对ImageSelView调用setActivity()");
                                return;
                            }
                            ArrayList<String> images = new ArrayList<>(0);
                            // Re-sorts so that the index order matches the order in which tiles
                            // were added to the flow layout.
                            Collections.sort(selectDatas, new Comparator<ImageSelBean>() {
                                @Override
                                public int compare(ImageSelBean o1, ImageSelBean o2) {
                                    if(o1.getSort() > o2.getSort()) {
                                        return 1;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            //寻找图片集合
                            int currentIndex = 0;
                            // Stops one short to skip the add tile, which is last after sorting.
                            // Each image contributes its local path when it has one, otherwise its
                            // remote address. currentIndex stays 0 if the tapped bean is not
                            // found.
                            for (int j = 0; j < selectDatas.size() - 1; j++) {
                                ImageSelBean bean = selectDatas.get(j);
                                if (StringUtils.isNotBlank(bean.getUrl())) {
                                    images.add(bean.getUrl());
                                } else {
                                    images.add(bean.getHttpUrl());
                                }
                                //获取当前点击的索引值
                                if (bean == imageBean) {
                                    currentIndex = j;
                                }
                            }

                            // One location bean per image, in the same order as images.
                            ArrayList<ImageLoactionBean> lactions = new ArrayList<>(images.size());
                            for (String image : images) {
                                lactions.add(new ImageLoactionBean(image));
                            }

                            //校正图片的位置，对集合赋值
                            View selectedItem = v;
                            ViewParent parent = selectedItem.getParent();
                            // Fills in the screen position and size of each tile's first child so
                            // the viewer receives where every image sits. The index j lines up
                            // with images because tiles were added in the same sorted order.
                            if (parent instanceof FlowLayout) {
                                FlowLayout group = (FlowLayout) parent;
                                for (int j = 0; j < images.size() && j < group.getChildCount(); j++) {
                                    View childAt = group.getChildAt(j);
                                    ViewGroup childAt2 = (ViewGroup) childAt;
                                    View childAt3 = childAt2.getChildAt(0);
                                    int location[] = new int[2];
                                    childAt3.getLocationOnScreen(location);
                                    lactions.get(j).setX(location[0]);
                                    lactions.get(j).setY(location[1]);
                                    lactions.get(j).setW(childAt3.getWidth());
                                    lactions.get(j).setH(childAt3.getHeight());
                                }
                            }
                            // Opens the viewer with all image locations and the tapped image's
                            // index.
                            PictureViewerNewActivity.start(activity, lactions, currentIndex);

                        }
                    });
                }
            }
        }

    }

    /**
     * 获取选中的图片
     */
    public ArrayList<ImageSelBean> getSelectImages() {
        // Returns the live list itself, including the add-tile sentinel, so callers can see it and
        // changes they make affect this view.
        return selectDatas;
    }

    /**
     * Does not redraw; call updateUi afterwards. Blank input is ignored.
     */
    public void addImageSelBean(String url) {
        if (StringUtils.isBlank(url)) {
            return;
        }
        // Addresses starting with http are kept as httpUrl and downloaded on the next build.
        // Anything else is stored as a local url. Both get the next sort key, so they keep the
        // order in which they were added.
        if (StringUtils.startsWith(url, "http") || StringUtils.startsWith(url, "https")) {
            ImageSelBean bean = new ImageSelBean();
            bean.setHttpUrl(url);
            bean.setSort(currentId++);
            selectDatas.add(bean);
        } else {
            selectDatas.add(new ImageSelBean(currentId++, url));
        }
    }

    /**
     * 更新图片
     */
    public void updateUi() {
        // Rebuilds through the message queue, so it can be called before layout, for example right
        // after a series of addImageSelBean calls.
        post(new Runnable() {
            @Override
            public void run() {
                updateImageLayout();
            }
        });
    }

    /**
     * Controls only whether delete buttons act. It is public and also settable through setIsClick.
     */
    public boolean isClick = true;
    /**
     * 是否可以点击删除
     */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Results are delivered on the main thread because the consumer mutates selectDatas and
        // rebuilds views.
        register = RxBus.get().register(RxSelImageResultBean.class);
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(selResult);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops result delivery while detached, so a selection that completes then is not received
        // by this view.
        RxBus.get().unregister(RxSelImageResultBean.class, register);
    }

    /**
     * 图片选择的消息
     */
    private Consumer<RxSelImageResultBean> selResult = new Consumer<RxSelImageResultBean>() {
        @Override
        public void accept(RxSelImageResultBean data) {
            if (data == null) {
                return;
            }
            // Drops results that belong to another request or another ImageSelView.
            if (!StringUtils.equals(currentRxquestUuid, data.getRxRequestUUID())) {
                return;
            }
            // Appends paths in the order they are returned, with increasing sort keys, then
            // rebuilds. Failed results are ignored. The count is not rechecked here, but rendering
            // still stops at maxNumber tiles.
            if (data.isSucess()) {
                for (String path : data.getResultList()) {
                    selectDatas.add(new ImageSelBean(currentId++,path));
                }
                updateImageLayout();
            }
        }
    };


}
