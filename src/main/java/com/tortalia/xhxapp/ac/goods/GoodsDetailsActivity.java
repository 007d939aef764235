/*
 * Shows one goods item. It fetches the item's details by id from WebApiXhxGoodsService and fills
 * an image pager with a page counter, the name, the price, the introduction and two tag labels.
 * startthis passes the id. onCreate sets the layout, pads the custom title area below the status
 * bar on API 23 and above, and calls cdetail. The request runs on the io scheduler and its result
 * is handled on the main thread. A successful response is parsed into mGoodsDetailsVo before
 * initAdvertisement and filData read it, and a failure shows the server message as a toast.
 */
package com.tortalia.xhxapp.ac.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.ImagePageAdapter;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.view.FlowGroupView;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsDetailsActivity extends BaseActivity {

  @BindView(com.tortalia.xhxapp.R.id.flow_view_group)
  FlowGroupView flowView;
  @BindView(com.tortalia.xhxapp.R.id.im_back)
  ImageView im_back;
  @BindView(com.tortalia.xhxapp.R.id.image_index)
  TextView image_index;
  @BindView(com.tortalia.xhxapp.R.id.main_home_title_layout)
  View main_home_title_layout;
  @BindView(com.tortalia.xhxapp.R.id.observable_scoll_view)
  NestedScrollView observable_scoll_view;
  @BindView(com.tortalia.xhxapp.R.id.title)
  TextView title;
  @BindView(com.tortalia.xhxapp.R.id.tv_acPrice)
  TextView tv_acPrice;
  @BindView(com.tortalia.xhxapp.R.id.tv_goodsName)
  TextView tv_goodsName;
  @BindView(com.tortalia.xhxapp.R.id.tv_introduction)
  TextView tv_introduction;
  @BindView(com.tortalia.xhxapp.R.id.view_pager)
  ViewPager viewPager;

  private ImagePageAdapter mAdvertisementPageAdapter;

  /**
   * Filled by initAdvertisement; the page listener reads its size for the counter total.
   */
  private List<String> picList;

  /**
   * Stays null until cdetail succeeds; initAdvertisement and filData read it, so they run only
   * after it is set.
   */
  private GoodsDetailsVo mGoodsDetailsVo;


  public static void startthis(Context context, Long id) {
    Intent intent = new Intent(context, GoodsDetailsActivity.class);
    intent.putExtra("id", id);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_goods_details);
    // The status bar height is added as top padding only on API 23 (M) and above, the same
    // condition under which StatusBarTextCompat is called with true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getActivity()), 0, 0);
      StatusBarTextCompat.setStatuBarTextColor(getActivity().getWindow(), true);
    }
    // The details request starts as soon as the layout exists; the views stay empty until it
    // answers.
    cdetail(getIntent().getLongExtra("id", 1L));
  }

  @OnClick(R.id.im_back)
  public void onClick(View view) {
    // Returns without acting whenever FastClickUtils.preventFastClick() returns false.
    if (!FastClickUtils.preventFastClick()) return;

    switch (view.getId()) {
      // im_back is the only id handled here, and it closes the screen.
      case com.tortalia.xhxapp.R.id.im_back: {
        finish();
      }
      break;
    }
  }

  private void initTitleLayout() {
    observable_scoll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int maxHeight = ViewTools.dip2px(getActivity(), 120);
        if (scrollY <= maxHeight) {
          if (scrollY < 50) {//完全透明
            transTitleBar();
          } else {
            if (scrollY > maxHeight / 2) {
              whiteTitleBar();
            } else {
              transTitleBar();
            }
            //透明度随滚动距离线性增加
            int alpha = (int) (scrollY * (255f / maxHeight));
            main_home_title_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            title.setTextColor(Color.argb(alpha, 255, 255, 255));
          }
        } else {//完全不透明
          whiteTitleBar();
        }
      }
    });
  }

  private void whiteTitleBar() {
    main_home_title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
    title.setTextColor(Color.argb(255, 255, 255, 255));
    im_back.setImageResource(com.tortalia.xhxapp.R.mipmap.icon_back_white_top);
    title.setText("商品详情");
    StatusBarTextCompat.setStatuBarTextColor(getActivity().getWindow(), true);
  }

  private void transTitleBar() {
    main_home_title_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
    title.setTextColor(Color.argb(0, 255, 255, 255));
    im_back.setImageResource(com.tortalia.xhxapp.R.mipmap.icon_back_o);
    title.setText("");
    StatusBarTextCompat.setStatuBarTextColor(getActivity().getWindow(), false);
  }

  private void initAdvertisement() {
    // Json.str2List parses the gPics string into the picture list; a null or empty result leaves
    // the pager and the counter untouched.
    picList = Json.str2List(mGoodsDetailsVo.getgPics(), String.class);
    if (picList != null && picList.size() != 0) {
      // The counter starts at the first page; with four pictures it reads 1/4.
      image_index.setText(1 + "/" + picList.size());

      mAdvertisementPageAdapter = new ImagePageAdapter(getActivity(), picList);
      viewPager.setAdapter(mAdvertisementPageAdapter);
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          // Positions count from zero, so position 2 of 4 pictures shows 3/4.
          image_index.setText((position + 1) + "/" + picList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });

    }
  }


  /**
   * Builds one small grey tag label and appends it to flowView; dip2px turns the 3/5/2 dp margins
   * and 3 dp padding into pixels for the screen's density.
   */
  private void addTextView(String s) {
    TextView textView = new TextView(getActivity());
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 5), ViewTools.dip2px(getActivity(), 2));
    textView.setLayoutParams(layoutParams);
    textView.setPadding(ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 3));
    textView.setBackgroundResource(R.drawable.shape_fillet_gray_4);
    textView.setText(s);
    textView.setTextSize(11);
    textView.setTextColor(getResources().getColor(R.color.ff_999999));
    flowView.addView(textView);
  }

  /**
   * Runs once per successful response; the category name and the attribute each become one tag
   * label in flowView.
   */
  private void filData() {
    tv_goodsName.setText(mGoodsDetailsVo.getgName());
    tv_acPrice.setText(DoubleUtlis.m1(mGoodsDetailsVo.getgTruePrice()));
    tv_introduction.setText(mGoodsDetailsVo.getgIntro());
    addTextView(mGoodsDetailsVo.getgCategreyName());
    addTextView(mGoodsDetailsVo.getgAttr());
  }

  @Override
  protected boolean enableSwipeBack() {
    return true;
  }

  @Override
  protected boolean showTitleBar() {
    // Returns false to turn the shared title bar off; main_home_title_layout with im_back and
    // title serves as this screen's header.
    return false;
  }

  public void cdetail(Long id) {
    // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
    // onNetReqResult back on it, which the view updates below need.
    JlHttpUtils
      .getInterface(WebApiXhxGoodsService.class)
      .cdetail(id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new HttpSubscriber(getActivity()) {
        @Override
        public void onNetReqResult(RespBase respBase) {
          if (respBase.isSuccess()) {
            // The data string is parsed into GoodsDetailsVo first, because both following calls
            // read mGoodsDetailsVo; the picture pager is set up before the text fields.
            mGoodsDetailsVo = Json.str2Obj(respBase.getData(), GoodsDetailsVo.class);
            initAdvertisement();
            filData();
          } else {
            ToastUtils.show(GoodsDetailsActivity.this.getActivity(), respBase.getMsg());
          }
        }
      });
  }
}
