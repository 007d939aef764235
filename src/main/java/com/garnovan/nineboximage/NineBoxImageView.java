/*
 * Shows a list of image URLs as a grid of tiles in a vertical LinearLayout, each tile loaded with
 * Glide. One image gets a single ScaleImageView row shaped by a configurable ratio, two to four
 * images go in rows of two, and five or more go in rows of three. addImage stores the list and
 * rebuilds the child rows; onMeasure then derives an exact height from the list size and width, so
 * the weighted rows share it. Tapping a tile gathers every tile's screen bounds in list order and
 * opens PictureViewerNewActivity at that tile's index. XML attributes set the single-image type,
 * its ratio and the gap.
 */
package com.garnovan.nineboximage;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garnovan.jltools.widgets.ScaleImageView;
import com.garnovan.pictureviewer.ImageLoactionBean;
import com.garnovan.pictureviewer.PictureViewerNewActivity;

import java.util.ArrayList;
import java.util.List;

public class NineBoxImageView extends LinearLayout {

    /**
     * Context given to the constructor; it is used to create child views and as the Glide context.
     */
    private Context context;

    /**
     * The list passed to addImage; onMeasure sizes the view from its count, and the click handler
     * builds the viewer's list from it.
     */
    private List<String> images;

    /**
     * 单独一张图片时，显示类型
     */
    private SingleImageDisplayType singleImageDisplayType = SingleImageDisplayType.FIX_IMAGE;
    /**
     * Width and height parts of the ratio handed to the single-image ScaleImageView; 16:9 unless
     * set in XML.
     */
    private int single_image_scal_w = 16;
    private int single_image_scal_h = 9;
    /**
     * Gap between tiles and between rows; the XML value goes through getDimension, so it is
     * already in pixels.
     */
    private float image_spc = 10;

    public NineBoxImageView(Context context) {
        super(context);
        init(context,null,-1);
    }

    public NineBoxImageView(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        init(context,attributeSet,-1);
    }

    public NineBoxImageView(Context context,AttributeSet attributeSet,int defStyleAttr) {
        super(context,attributeSet,defStyleAttr);
        init(context,attributeSet,defStyleAttr);
    }

    /**
     * XML attributes override the field defaults; without an AttributeSet the defaults stay. The
     * view always stacks its rows vertically.
     */
    private void init(Context context, AttributeSet attributeSet,int defStyleAttr){
        this.context=context;
        if (attributeSet !=null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NineBoxImageView, defStyleAttr, 0);
            // The display type comes from an integer attribute: 1 selects FULL_IMAGE, and 0 or any
            // other value selects FIX_IMAGE.
            singleImageDisplayType = getSingleImageDisplayTypeFromIndex(typedArray.getInt(R.styleable.NineBoxImageView_single_image_display_type, 0));
            single_image_scal_w = typedArray.getInteger(R.styleable.NineBoxImageView_single_image_scal_w,single_image_scal_w);
            single_image_scal_h = typedArray.getInteger(R.styleable.NineBoxImageView_single_image_scal_h,single_image_scal_h);
            image_spc = typedArray.getDimension(R.styleable.NineBoxImageView_image_spc,image_spc);
            typedArray.recycle();
        }
        setOrientation(VERTICAL);
    }

    /**
     * 添加图片
     * @param images 图片地址列表
     */
    public void addImage(List<String> images){
        // The caller's list itself is kept, so onMeasure and later clicks see its current
        // contents.
        this.images = images;

        // Each call rebuilds the grid from scratch.
        removeAllViews();

        // A weight sum of 0 lets LinearLayout use the total of its children's weights; the
        // branches below set an explicit sum where rows share the height by weight.
        setWeightSum(0);
        // A null or empty list leaves the view with no children, and onMeasure then measures it
        // normally.
        if (images == null || images.isEmpty()){
            return;
        }
        final int imageSize = images.size();
        // 一张的时候只能规则的宽图、正方形图
        if (imageSize == 1){
            //一张图时,这张图的宽始终为图片的最大宽
            //可以规则的宽图如（4：1）、正方形图（1：1）
            //(2:3)内不显示，变形显示
            //设置图片横向规则显示完整
            LinearLayout linearLayout = new LinearLayout(context);
            // Single image: one horizontal row holding a ScaleImageView. The row wraps its content
            // and onMeasure passes the specs through, so the tile's own measuring decides the
            // height.
            linearLayout.setOrientation(HORIZONTAL);

            ScaleImageView scaleImageView = getImageView(0);
            if (singleImageDisplayType == SingleImageDisplayType.FIX_IMAGE){
                scaleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // FIX_IMAGE crops to fill and passes mode 1 with the configured ratio; the other
                // type passes mode 0 and aligns the image to the start.
                scaleImageView.setImageScale(1,single_image_scal_w,single_image_scal_h);

            }else {
                scaleImageView.setImageScale(0,single_image_scal_w,single_image_scal_h);
                scaleImageView.setScaleType(ImageView.ScaleType.FIT_START);
            }

            LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            linearLayout.addView(scaleImageView,layoutParams2);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            addView(linearLayout,layoutParams);
            // Glide loads the URL into the tile asynchronously, after the view is already added.
            Glide.with(context).load(images.get(0)).into(scaleImageView);
        }else if (imageSize<5){
            //1<imageSize<5时，布局为2*2，2*1
            //1控制权重,2设置layoutparams.weight=1
            if (images.size()>2){
                // Three or four images make two rows that split the height set in onMeasure by
                // weight; with two images, a single row fills that height.
                setWeightSum(2);
            }
            //进行循环，2张一行
            for (int i = 0;i<imageSize;i=i+2){
                // Each pass builds one row holding images i and i+1. With three images the second
                // row has one tile, which still takes half the width because the row's weight sum
                // stays 2.
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(HORIZONTAL);
                linearLayout.setWeightSum(2);
                //首先循环加上第一张
                ImageView imageView1;
                if (i<imageSize){
                    imageView1 = getImageView(i);
                    imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                    layoutParams1.width=0;
                    layoutParams1.weight=1;
                    // Only the left tile gets a right margin, giving one gap between the two
                    // tiles; onMeasure subtracts the same gap when computing tile width.
                    layoutParams1.rightMargin = (int)image_spc;
                    linearLayout.addView(imageView1,layoutParams1);
                    Glide.with(context).load(images.get(i)).into(imageView1);
                }
                //加上第二张
                ImageView imageView2;
                if ((i+1)<imageSize){
                    imageView2 = getImageView(i+1);
                    imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                    layoutParams1.width=0;
                    layoutParams1.weight=1;
                    linearLayout.addView(imageView2,layoutParams1);
                    Glide.with(context).load(images.get(i+1)).into(imageView2);
                }

                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                if (images.size()>2){
                    layoutParams.height=0;
                    layoutParams.weight=1;
                }
                // i is 0 or 2 here, so only the second row gets the top gap.
                if (i>1){
                    layoutParams.topMargin = (int)image_spc;
                }
                addView(linearLayout,layoutParams);
            }

        }else {
            //正常显示
            //imageSize>=5
            if (imageSize>6){
                // Five or six images make two rows and seven to nine make three; the weight sum
                // matches that row count, so each weighted row gets an equal share.
                setWeightSum(3);
            }else {
                setWeightSum(2);
            }
            //进行循环，3张一行
            for (int i = 0;i<imageSize;i=i+3){
                // Rows of three hold images i, i+1 and i+2. The first two tiles carry a right
                // margin, so a full row has two gaps; a short last row leaves empty space on the
                // right because the weight sum stays 3.
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(HORIZONTAL);
                linearLayout.setWeightSum(3);

                //加上第一张
                ImageView imageView1;
                if (i<imageSize){
                    imageView1 = getImageView(i);
                    imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                    layoutParams1.width=0;
                    layoutParams1.weight=1;
                    layoutParams1.rightMargin = (int)image_spc;
                    linearLayout.addView(imageView1,layoutParams1);
                    Glide.with(context).load(images.get(i)).into(imageView1);
                }
                //加上第二张
                ImageView imageView2;
                if ((i+1)<imageSize){
                    imageView2 = getImageView(i+1);
                    imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                    layoutParams1.width=0;
                    layoutParams1.weight=1;
                    layoutParams1.rightMargin = (int)image_spc;
                    linearLayout.addView(imageView2,layoutParams1);
                    Glide.with(context).load(images.get(i+1)).into(imageView2);
                }
                //加上第三张
                ImageView imageView3;
                if ((i+2)<imageSize){
                    imageView3 = getImageView(i+2);
                    imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                    layoutParams1.width=0;
                    layoutParams1.weight=1;
                    linearLayout.addView(imageView3,layoutParams1);
                    Glide.with(context).load(images.get(i+2)).into(imageView3);
                }
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                layoutParams.height=0;
                layoutParams.weight=1;
                // i steps through 0, 3, 6, so every row after the first gets the top gap.
                if (i>2){
                    layoutParams.topMargin = (int)image_spc;
                }
                addView(linearLayout,layoutParams);
            }
        }

    }

    /**
     * Builds one tile for the image at currrentIndex; the click captures that index and uses it as
     * the viewer's starting position.
     */
    private ScaleImageView getImageView(final int currrentIndex){
        ScaleImageView scaleImageView = new ScaleImageView(context);

        // 点击后在Activity中打开图片浏览
        scaleImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (images != null && images.isEmpty() == false){
                    Context mContext = NineBoxImageView.this.getContext();

                    // The viewer is started from an Activity, so a click does nothing when the
                    // view's context is not one.
                    if (!(mContext instanceof Activity)){
                        return;
                    }

                    // One bean per URL, in list order.
                    ArrayList<ImageLoactionBean> imageLocationBeans = new ArrayList<>(images.size());
                    for (String urls:images){
                        imageLocationBeans.add(new ImageLoactionBean(urls));
                    }
                    // Walks rows and then tiles in the order addImage added them, so the index-th
                    // tile fills in the index-th bean with its screen position and size.
                    int index =0;
                    int count = NineBoxImageView.this.getChildCount();
                    for (int i = 0;i<count;i++){
                        View view1 = NineBoxImageView.this.getChildAt(i);
                        if (view1 instanceof LinearLayout){
                            LinearLayout linearLayout = (LinearLayout)view1;
                            int tempCount = linearLayout.getChildCount();
                            for (int j=0;j<tempCount;j++){
                                View viewtemp = linearLayout.getChildAt(j);
                                int[] location = new int[2];
                                // getLocationOnScreen fills in x and then y, in absolute screen
                                // pixels.
                                viewtemp.getLocationOnScreen(location);
                                imageLocationBeans.get(index).setX(location[0]);
                                imageLocationBeans.get(index).setY(location[1]);
                                imageLocationBeans.get(index).setW(viewtemp.getWidth());
                                imageLocationBeans.get(index).setH(viewtemp.getHeight());
                                index++;
                            }
                        }
                    }
                    // Hands over every tile's bounds along with the clicked index.
                    PictureViewerNewActivity.start((Activity) mContext,imageLocationBeans,currrentIndex);

                }

            }
        });
        return scaleImageView;
    }

    /**
     * The height follows from the image count and available width so rows can split it by weight.
     * Two to four images use two-wide tiles 0.76 times as tall as they are wide; five or more use
     * square three-wide tiles.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //根据图片数量计算高度
        if (images == null || images.isEmpty()){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else {

            int imageSize = images.size();
            //当一张时，根据设置的高度来
            if (imageSize == 1){
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }else if (imageSize < 5){
                //当小于5时，单张图片高度为宽度的0.76倍
                int defaultMaxWidth = (int) ( 0.76 * ((MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft() - image_spc) / 2));
                int hight = ((imageSize > 2) ? (defaultMaxWidth * 2 + (int)image_spc) : defaultMaxWidth);
                int heightNew = MeasureSpec.makeMeasureSpec(hight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec,heightNew);
            }else {
                //当不小于5时，高度为行数*单张宽度
                int defaultMaxWidth = (int)((MeasureSpec.getSize(widthMeasureSpec)-getPaddingRight()-getPaddingLeft()-2*image_spc)/3);
                if (imageSize>3){
                    if (imageSize%3==0){
                        //整数
                        defaultMaxWidth = defaultMaxWidth*(imageSize/3)+(int)image_spc*(imageSize/3-1);
                    }else {
                        defaultMaxWidth = defaultMaxWidth*((imageSize/3+1))+(int)image_spc*(imageSize/3);
                    }
                }
                // EXACTLY forces this height whatever the parent offered.
                int heightNew = MeasureSpec.makeMeasureSpec(defaultMaxWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec,heightNew);
            }

        }
    }

    private SingleImageDisplayType getSingleImageDisplayTypeFromIndex(int index){
        switch (index){
            case 0:
                return SingleImageDisplayType.FIX_IMAGE;

            case 1:
                return SingleImageDisplayType.FULL_IMAGE;
            default:
                return SingleImageDisplayType.FIX_IMAGE;
        }
    }

    /**
     * How a lone image is shown, chosen by the single_image_display_type attribute.
     */
    public enum SingleImageDisplayType{
        FIX_IMAGE,FULL_IMAGE;
    }
}
