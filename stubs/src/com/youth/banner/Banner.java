// Stand-in for Banner 1.4.x (not served by Maven Central): a ViewPager that shows the given images
// through the given ImageLoader, optionally turns pages by itself, shows a dot or "n/total"
// indicator, and reports taps on a page to the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int style = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean autoPlay = true;
    private int delayTime = 2000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                // The last page wraps back to the first by scrolling across every page. Banner
                // 1.4.x pads the pages at both ends so it keeps looping without that jump back.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /** BannerConfig.NOT_INDICATOR, CIRCLE_INDICATOR (dots) or NUM_INDICATOR ("n/total"). */
    public void setBannerStyle(int bannerStyle) {
        style = bannerStyle;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The setters here return nothing. In Banner 1.4.x they return the banner, so calls can be
     * chained.
     */
    public void setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
    }

    /** Replaces the images and shows them at once. */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    public void isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
    }

    /** Time (ms) between automatic page turns. */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /** BannerConfig.LEFT, CENTER or RIGHT. */
    public void setIndicatorGravity(int type) {
        indicatorGravity = type;
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            // Here a transformer that cannot be made throws. Banner 1.4.x logs it and carries on.
            throw new IllegalArgumentException(e);
        }
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    /** Builds the pages from the images set so far and starts turning them if auto-play is on. */
    public void start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), view);
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        int horizontal = indicatorGravity == BannerConfig.LEFT ? Gravity.LEFT
                : indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
        updateIndicator();
        startAutoPlay();
    }

    private void updateIndicator() {
        int count = images.size();
        if (style == BannerConfig.NOT_INDICATOR || count == 0) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        int current = pager.getCurrentItem();
        if (style == BannerConfig.NUM_INDICATOR) {
            indicator.setText((current + 1) + "/" + count);
        } else {
            // The dots are characters in one text view here, where Banner 1.4.x shows a row of
            // image views.
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < count; i++) {
                dots.append(i == current ? '●' : '○');
            }
            indicator.setText(dots);
        }
    }

    /**
     * Nothing here pauses auto-play while a finger is on the banner. Banner 1.4.x stops it on
     * touch down and resumes it on release.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turnPage);
    }
}
