/*
 * Builds an auto-scrolling image banner. setDatas inflates a layout with the pager, the dot row
 * and a description text, and wires in one adapter that both supplies pages and listens for page
 * changes. The adapter reports an endless count and maps each pager position to an item with
 * position modulo the list size, so forward scrolling never reaches an end. A self-reposting
 * Runnable advances the pager one page per interval; it is posted when the view is shown or
 * attached and removed when hidden or detached.
 */
package com.seldetix.autoplayimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetix.xgtools.tools.image.ImageDisplay;

import java.util.ArrayList;
import java.util.List;

/**自动轮播viewpager
 */
public class BannerFramLayout extends FrameLayout {
    /**
     * Default aspect ratio passed to BannerViewPager, 640 wide to 296 high, kept when the XML
     * attributes are absent.
     */
    public static final int DEFAULT_WIDTH_SCALE = 640;
    public static final int DEFAULT_HEIGHT_SCALE = 296;
    /**
     * Auto-play interval in milliseconds, used as the postDelayed delay.
     */
    public static final int DEFALT_AUTO_PALYT_TIME = 5000;

    private Context context;
    private BannerViewPager banner_view_pager;
    private BannerDootView banner_doot_view;
    private TextView banner_desc;
    private List<BannerImageBean> allDatas = new ArrayList<>(0);
    private ADPagerAdapter pagerAdapter;
    private OnPicClickListner onPicClickListner;
    private int imageWidthScale = DEFAULT_WIDTH_SCALE;//图片宽比例
    private int imageHeightScale = DEFAULT_HEIGHT_SCALE;//图片高比例
    private int autoPlayTime = DEFALT_AUTO_PALYT_TIME;

    public BannerFramLayout(Context context) {
        super(context);
        init(context, null, -1);
    }

    public BannerFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public BannerFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this.context = context;
        if (attributeSet != null) {
            // Attributes are read only when an AttributeSet is given, so the one-argument
            // constructor keeps the defaults; the TypedArray is recycled once the three values are
            // copied out.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BannerFramLayout, defStyleAttr, 0);
            imageWidthScale = typedArray.getInt(R.styleable.BannerFramLayout_image_width_scale, DEFAULT_WIDTH_SCALE);
            imageHeightScale = typedArray.getInt(R.styleable.BannerFramLayout_image_height_scale, DEFAULT_HEIGHT_SCALE);
            autoPlayTime = typedArray.getInt(R.styleable.BannerFramLayout_auto_paly_time, DEFALT_AUTO_PALYT_TIME);
            typedArray.recycle();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // Removing before posting keeps at most one pending copy of the Runnable, so repeated
            // visibility or attach events do not stack and speed up paging.
            removeCallbacks(autoPlayRunnable);
            postDelayed(autoPlayRunnable, autoPlayTime);
        } else {
            removeCallbacks(autoPlayRunnable);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            removeCallbacks(autoPlayRunnable);
            postDelayed(autoPlayRunnable, autoPlayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayRunnable);
        super.onDetachedFromWindow();
    }


    public void setDatas(List<BannerImageBean> listDatas) {
        // Each call removes the previous child layout and builds a new adapter and inflated
        // layout, so calling it again replaces the banner content.
        removeAllViews();

        pagerAdapter = new ADPagerAdapter();
        allDatas.clear();
        allDatas.addAll(listDatas);
        View view = LayoutInflater.from(context).inflate(R.layout.banner_framlayout, this, false);
        banner_desc = (TextView) view.findViewById(R.id.banner_desc);
        banner_doot_view = (BannerDootView) view.findViewById(R.id.banner_doot_view);
        banner_view_pager = (BannerViewPager) view.findViewById(R.id.banner_view_pager);
        banner_view_pager.clearFocus();
        banner_view_pager.setWidthScale(imageWidthScale);
        banner_view_pager.setHeithScale(imageHeightScale);

        // The description starts hidden; onPageSelected still writes the item name into it.
        banner_desc.setVisibility(GONE);
        banner_doot_view.init(allDatas.size(), 0);
        banner_view_pager.setAdapter(pagerAdapter);
        banner_view_pager.addOnPageChangeListener(pagerAdapter);
        // Starting near the middle of the endless range lets the user swipe backward as well as
        // forward, and subtracting the remainder makes the start map to item 0. With 4 items,
        // MAX_VALUE/2 is 1073741823 and its remainder mod 4 is 3, so the start is 1073741820, and
        // 1073741820 % 4 is 0. An empty list makes this modulo throw ArithmeticException, so at
        // least one item is required.
        banner_view_pager.setCurrentItem((Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2 % allDatas.size()), true);
        addView(view);

    }

    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // With a single item the pager is not moved, but the Runnable still reposts itself, so
            // paging resumes if setDatas later supplies more items.
            if (banner_view_pager != null && !allDatas.isEmpty() && allDatas.size() > 1) {
                banner_view_pager.setCurrentItem(banner_view_pager.getCurrentItem() + 1, true);
            }
            postDelayed(this, autoPlayTime);
        }
    };

    private class ADPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (allDatas.isEmpty() || banner_doot_view == null) {
                return;
            }
            // Pager positions run up to Integer.MAX_VALUE, so the modulo turns each one into a
            // data index; for example, position 1073741821 with 4 items gives item 1.
            int index = position % allDatas.size();
            banner_doot_view.playTo(index);

            BannerImageBean bannerImageBean = allDatas.get(position % allDatas.size());
            if (bannerImageBean != null) {
                banner_desc.setText(bannerImageBean.getName());
            } else {
                banner_desc.setText("");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


        private View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The bean is captured when the page view is made, so the click listener reports the
            // item this page shows, whatever the pager's current position.
            final BannerImageBean bannerImageBean = allDatas.get(position % allDatas.size());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allDatas == null || allDatas.isEmpty()) {
                        return;
                    }
                    if (onPicClickListner != null) {
                        onPicClickListner.onPicClick(v, bannerImageBean);
                    }
                }
            });
            ImageDisplay.displayImage(bannerImageBean.getPicUrl(), imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ViewGroup viewGroup = (ViewGroup) container;
            View view = getView(viewGroup, position);
            viewGroup.addView(view);
            return view;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the view added by instantiateItem, which returned the view itself as the key
            // that isViewFromObject compares.
            ViewPager viewPager = (ViewPager) container;
            View view = (View) object;
            viewPager.removeView(view);
        }

    }

    public void setOnPicClickListner(OnPicClickListner onPicClickListner) {
        this.onPicClickListner = onPicClickListner;
    }

    public interface OnPicClickListner {
        void onPicClick(View v, BannerImageBean bean);
    }
}
