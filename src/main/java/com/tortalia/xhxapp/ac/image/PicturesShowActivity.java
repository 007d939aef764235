/*
 * Shows a set of pictures in a full-screen ViewPager. The caller passes a JSON array of picture
 * strings and a start index, and onCreate parses both from the intent. initView gives the list to
 * a PicturesAdapter, opens the start page and keeps an "n/total" counter in step with the page
 * shown. The title bar is hidden, and the back image closes the screen through the base class's
 * back handling.
 */
package com.tortalia.xhxapp.ac.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.xgtools.util.Json;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.PicturesAdapter;

import java.util.List;

public class PicturesShowActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<String> mPics;
    private PicturesAdapter picturesAdapter;
    @BindView(R.id.tv_image_number)
    TextView tv_image_number;
    private int current;
    @BindView(R.id.iv_back_button)
    ImageView iv_back_button;

    /**
     * picsJson must be a JSON array of strings; current is a zero-based index into it.
     */
    public static void startthis(Context mContext, String picsJson, int current) {
        Intent intent = new Intent(mContext, PicturesShowActivity.class);
        intent.putExtra("mPics", picsJson);
        intent.putExtra("current", current);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pictures_show);
        String mPicsJson = getIntent().getStringExtra("mPics");
        mPics = Json.str2List(mPicsJson, String.class);
        // Defaults to 0, the first picture, when no index was passed.
        current = getIntent().getIntExtra("current", 0);
        initView();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected int getTitlBarColor() {
        // Title-bar colour is black, rgb 0,0,0.
        return Color.rgb(0x00, 0x00, 0x00);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean needFixAnroid54971() {
        //不设置
        return false;
    }

    private void initView() {
        picturesAdapter = new PicturesAdapter(mPics, getActivity());
        viewpager.setAdapter(picturesAdapter);
        // The page-change listener is added only later, so the counter for this start page is set
        // by hand on the next line.
        viewpager.setCurrentItem(current);

        // Shows a one-based position: with current 0 and three pictures the text reads 1/3.
        tv_image_number.setText((current + 1) + "/" + mPics.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps current in step with the page shown, so the counter stays right after each
                // swipe.
                current = i;
                tv_image_number.setText((current + 1) + "/" + mPics.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_back_button})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_button) {
            // Closes the screen through the base class's back-button handling.
            titleBarBackButonClick();
        }
    }
}
