/*
 * Shows a grid of picked images, three per row, followed by an add tile, and keeps the entries in
 * selectDatas, which getSelectImages also hands out. Tapping the add tile opens a multi-image
 * picker tagged with a fresh request UUID. The picker's answer comes back over RxBus, is checked
 * against that UUID in selResult, and is appended with rising sort ids before updateImageLayout
 * rebuilds the grid. Tapping a picked image opens a viewer with each tile's screen bounds, and its
 * delete badge removes the entry. Remote images are downloaded once, saved to a temp file and
 * switched to that local path.
 */
package com.seldetix.selectimagelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garnovan.pictureviewer.ImageLoactionBean;
import com.garnovan.pictureviewer.PictureViewerNewActivity;
import com.garnovan.selectimagelayout.ImageSelBean;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.tools.image.ImageFileOpTools;
import com.seldetix.xgtools.tools.image.SimpleImageLoadingListenr;
import com.seldetix.xgtools.util.LogUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.SdCardTools;
import com.garnovan.jltools.widgets.FlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.RxSelImageResultBean;

import org.apache.commons.lang3.StringUtils;

public class ImageSelView extends FrameLayout {
    public static final int REQUEST_INTRODUCT_IMAGE = 111;
    /**
     * Sort value of the add tile. As the largest int it sorts after every picked image, so after
     * sorting the add tile is the last entry in selectDatas; the picker count and the viewer loop
     * rely on this.
     */
    public static final int ADD_BUTTON_SORT = Integer.MAX_VALUE;
    /**
     * Tile width is the FlowLayout's measured width divided by this, e.g. 1080 px wide gives
     * square tiles of 360 px.
     */
    public static final int ROW_NUMBER = 3;// 每一行的图片数;
    private FlowLayout linear_add_pic;
    /**
     * Upper limit of picked images, 9 unless the max_number XML attribute sets another value; it
     * also caps how many tiles are drawn.
     */
    private int maxNumber = 9;
    private LayoutInflater layoutInflater;
    /**
     * Holds the add-tile entry plus the picked images. This class never deletes the add entry, so
     * size() is the picked count plus one.
     */
    private ArrayList<ImageSelBean> selectDatas = new ArrayList<>();
    private Activity activity;
    /**
     * Tag of the latest picker request; selResult drops results carrying any other tag, so only
     * the newest request from this view is accepted.
     */
    private String currentRxquestUuid = UUID.randomUUID().toString();
    /**
     * Next sort id for an added image. It only grows, so images keep the order they were added in,
     * even after deletions.
     */
    private int currentId = 0;
    /**
     * Bus stream subscribed while attached, kept so the same stream can be unregistered on detach.
     */
    private Observable<RxSelImageResultBean> register;

    public ImageSelView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public ImageSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public ImageSelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageSelView, defStyle, 0);
            maxNumber = a.getInt(R.styleable.ImageSelView_max_number, maxNumber);
            a.recycle();
        }
        linear_add_pic = new FlowLayout(context);
        layoutInflater = LayoutInflater.from(context);
        addView(linear_add_pic);
        // The add tile is present from construction on, before any image is picked.
        selectDatas.add(new ImageSelBean(ADD_BUTTON_SORT, "drawable://" + R.drawable.add_pic));
        // Deferred with post so the FlowLayout has been measured first; before measurement
        // getMeasuredWidth returns 0 and every tile would be 0 px wide.
        post(new Runnable() {
            @Override
            public void run() {
                updateImageLayout();
            }
        });
    }

    /**
     * Rebuilds every tile from scratch: sorts, clears, then inflates one square tile per entry up
     * to maxNumber. Each change to selectDatas is shown only after this runs again.
     */
    private void updateImageLayout() {

        Collections.sort(selectDatas, new Comparator<ImageSelBean>() {
            @Override
            public int compare(ImageSelBean lhs, ImageSelBean rhs) {
                // Ascending by sort id, which puts picked images in insertion order and the add
                // tile last.
                return lhs.getSort() > rhs.getSort() ? 1 : -1;
            }
        });
        linear_add_pic.removeAllViews();
        final int size = selectDatas.size();

        int childWidth = linear_add_pic.getMeasuredWidth() / ROW_NUMBER;
        // Stops at maxNumber. With a max of 9 and 9 picked images the list holds 10 entries, so
        // the add tile at index 9 is not drawn and nothing more can be added. With 8 picked it is
        // drawn at index 8.
        for (int i = 0; i < size && i < maxNumber; i++) {

            final ImageSelBean imageBean = selectDatas.get(i);
            View view = layoutInflater.inflate(R.layout.sel_image_item_add_dynamic_pic, linear_add_pic, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = childWidth;
            layoutParams.width = childWidth;
            view.setLayoutParams(layoutParams);
            ImageView photo = (ImageView) view.findViewById(R.id.image_dynamic_photo);
            ImageView dynamic_deleted_image = (ImageView) view.findViewById(R.id.dynamic_delte_image);
            // Only picked images get a delete badge; the add tile hides it.
            if (imageBean.getSort() != ADD_BUTTON_SORT) {
                dynamic_deleted_image.setVisibility(View.VISIBLE);
                dynamic_deleted_image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops this entry and redraws, which also brings the add tile back if the
                        // limit had hidden it.
                        selectDatas.remove(imageBean);
                        updateImageLayout();
                    }
                });
            } else dynamic_deleted_image.setVisibility(View.GONE);

            // A local path wins over the remote URL.
            if (StringUtils.isNotBlank(imageBean.getUrl())) {
                ImageDisplay.displayImage(imageBean.getUrl(), photo);
            } else {
                ImageDisplay.displayImage(imageBean.getHttpUrl(), photo, new SimpleImageLoadingListenr() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Checked again because the bean may have received a local path while
                        // loading ran; this keeps one image from being saved twice.
                        if (StringUtils.isBlank(imageBean.getUrl()) && loadedImage != null) {
                            // Time plus a random UUID makes each temp file name distinct, so saves
                            // don't overwrite each other.
                            File file = new File(SdCardTools.getUploadImageTempDir(getContext()), System.currentTimeMillis() + "_" + UUID.randomUUID().toString() + ".jpg");
                            ImageFileOpTools.saveBitmap(loadedImage, file, false);
                            imageBean.setUrl(file.getAbsolutePath());
                            // From here on the bean is local: the next rebuild takes the local
                            // branch, and getSelectImages reports the file path.
                            imageBean.setHttpUrl(null);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    updateImageLayout();
                                }
                            });
                        }
                    }
                });
            }
            linear_add_pic.addView(view);
            if (imageBean.getSort() == ADD_BUTTON_SORT) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity == null) {
                            LogUtils.warn("请先对ImageSelView调用setActivity()");
                            return;
                        }
                        final MultiImageSelector selector = MultiImageSelector.create().showCamera(true);
                        // The picker may return only the remaining free slots. The +1 accounts for
                        // the add-tile entry in size(): with max 9 and 3 images, size is 4 and the
                        // count is 9 - 4 + 1 = 6.
                        selector.count(maxNumber - selectDatas.size() + 1);
                        selector.multi();
                        // A new tag on each tap means a result from an earlier, abandoned picker
                        // is ignored.
                        currentRxquestUuid = UUID.randomUUID().toString();
                        selector.start(activity, REQUEST_INTRODUCT_IMAGE, currentRxquestUuid);
                    }
                });
            } else {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (activity == null) {
                            LogUtils.warn("请先对ImageSelView调用setActivity()");
                            return;
                        }
                        // 点击已选择好的图片时，应该直接跳转到查看器
                        ArrayList<String> imageUrls = new ArrayList<>(0);
                        // Sorted again so list indices match tile order and the add tile is last.
                        Collections.sort(selectDatas, new Comparator<ImageSelBean>() {
                            @Override
                            public int compare(ImageSelBean lhs, ImageSelBean rhs) {
                                return lhs.getSort() > rhs.getSort() ? 1 : -1;
                            }
                        });
                        int current = 0;
                        // Stops before the last entry, the add tile. current becomes the tapped
                        // image's index, e.g. tapping the second of three images gives 1.
                        for (int i = 0; i < selectDatas.size() - 1; i++) {
                            ImageSelBean selectImage = selectDatas.get(i);
                            if (StringUtils.isNotBlank(selectImage.getUrl())) {
                                imageUrls.add(selectImage.getUrl());
                            } else {
                                imageUrls.add(selectImage.getHttpUrl());
                            }
                            if (selectImage == imageBean) {
                                current = i;
                            }
                        }
                        ArrayList<ImageLoactionBean> imageLoactionBeen = new ArrayList<>(imageUrls.size());
                        for (String s : imageUrls) {
                            imageLoactionBeen.add(new ImageLoactionBean(s));
                        }
                        ViewParent parent = v.getParent();
                        if (parent instanceof FlowLayout) {
                            // Tile i shows image i, since both follow the sorted order. The add
                            // tile is left out because imageUrls is one shorter than the entry
                            // list.
                            for (int i = 0; i < imageUrls.size() && i < ((FlowLayout) parent).getChildCount(); i++) {
                                // The first child of each tile supplies the screen position and
                                // size handed to the viewer.
                                View root = ((ViewGroup) ((FlowLayout) parent).getChildAt(i)).getChildAt(0);
                                int[] location = new int[2];
                                root.getLocationOnScreen(location);
                                imageLoactionBeen.get(i).setX(location[0]);
                                imageLoactionBeen.get(i).setY(location[1]);
                                imageLoactionBeen.get(i).setW(root.getWidth());
                                imageLoactionBeen.get(i).setH(root.getHeight());
                            }
                        }
                        PictureViewerNewActivity.start(activity, imageLoactionBeen, current);
                    }
                });
            }
        }
    }


    /**
     * Must be set before taps do anything: both click handlers log a warning and return while it
     * is null, and the picker and viewer are started from it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread (see observeOn on subscribe) because it ends by rebuilding views.
     */
    private Consumer<RxSelImageResultBean> selResult = new Consumer<RxSelImageResultBean>() {
        @Override
        public void accept(RxSelImageResultBean rxSelImageResultBean) throws Exception {
            if (rxSelImageResultBean == null) {
                return;
            }
            if (!StringUtils.equals(currentRxquestUuid, rxSelImageResultBean.getRxRequestUUID())) {
                return;
            }
            if (rxSelImageResultBean.isSucess()) {
                List<String> selResults = rxSelImageResultBean.getResultList();
                for (String selResult : selResults) {
                    // Ids follow on from earlier ones: if currentId is 3, two results get sort 3
                    // and 4 and currentId becomes 5.
                    selectDatas.add(new ImageSelBean(currentId++, selResult));
                }
                updateImageLayout();
            }
        }
    };

    /**
     * Returns the internal list itself, add-tile entry included; after a rebuild that entry is
     * last.
     */
    public ArrayList<ImageSelBean> getSelectImages() {
        return selectDatas;
    }

    /**
     * Blank input is ignored. Nothing is redrawn here, so callers use updateUi afterwards.
     */
    public void addImageSelBean(String imageUrl) {
        if (StringUtils.isBlank(imageUrl)) return;
        // URLs starting with http are kept as httpUrl and downloaded and saved locally on first
        // draw; anything else is stored as a local path.
        if (StringUtils.startsWith(imageUrl, "http") || StringUtils.startsWith(imageUrl, "https")) {
            ImageSelBean imageBean = new ImageSelBean();
            imageBean.setHttpUrl(imageUrl);
            imageBean.setSort(currentId++);
            selectDatas.add(imageBean);
        } else selectDatas.add(new ImageSelBean(currentId++, imageUrl));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes on each attach, so a view that is detached and attached again keeps receiving
        // picker results.
        register = RxBus.get().register(RxSelImageResultBean.class);
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(selResult);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the stream from attach, so a detached view no longer reacts to results.
        RxBus.get().unregister(RxSelImageResultBean.class,register);
    }
    /**
     * Public redraw, posted for the same measurement reason as in init.
     */
    public void updateUi(){
        post(new Runnable() {
            @Override
            public void run() {
                updateImageLayout();
            }
        });
    }
}
