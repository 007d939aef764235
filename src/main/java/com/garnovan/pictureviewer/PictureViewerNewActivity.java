/*
 * A full-screen activity that shows a list of pictures in a black ViewPager, one page per picture,
 * starting at a chosen index. start packs the list and index into the Intent, and onCreate reads
 * them back. Each page is an ImageView that Glide loads from the bean's url, and tapping any page
 * finishes the activity.
 */
package com.garnovan.pictureviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen pager over the given pictures, opened at one of them; a tap on a picture closes it.
 */
public class PictureViewerNewActivity extends Activity {

    /**
     * These keys are used both by start and by onCreate, so they must stay in sync.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_INDEX = "index";

    public static void start(Activity activity, ArrayList<ImageLoactionBean> images, int index) {
        Intent intent = new Intent(activity, PictureViewerNewActivity.class);
        // The list is stored as a Serializable extra, which is why ImageLoactionBean implements
        // Serializable.
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<ImageLoactionBean> images =
                (ArrayList<ImageLoactionBean>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PictureViewerNewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Pages are built again whenever the ViewPager creates them, so a picture is
                // requested from Glide again after its page has been destroyed and is needed once
                // more.
                Glide.with(PictureViewerNewActivity.this).load(images.get(position).getUrl()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the exact view returned by instantiateItem matches isViewFromObject,
                // which treats the page view itself as the key.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // This runs after the adapter is set, so ViewPager can clamp an out-of-range index to the
        // available pages; the default index is 0.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }
}
