/*
 * Collects a shop alliance application made up of shop name, area, detailed address, contact name
 * and phone. On submit it validates the fields in that order, and the first failure shows a toast
 * and stops. Values that pass are copied into one request object that lives as long as the
 * activity. The area is chosen from a picker built lazily from citys.json, and the picker writes
 * its choice into the same request. submit posts the request and closes the screen on success.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.MerchantsAllianceRequest;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.pikerview.city.AreaBean;
import com.garnovan.pikerview.city.CityBean;
import com.garnovan.pikerview.city.CitySelectWindow;
import com.garnovan.pikerview.city.CitySelectedListener;
import com.garnovan.pikerview.city.ProvinceBean;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.utils.AssetManagerUtlis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchantsAllianceActivity extends BaseActivity {
    public static void startthis(Context context) {
        Intent intent = new Intent(context, MerchantsAllianceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("商家联盟");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address_details)
    EditText et_address_details;
    @BindView(R.id.et_people_name)
    EditText et_people_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    /**
     * Accumulates fields from both the area picker and the submit checks. It is reused across
     * submits, so each new attempt overwrites earlier values.
     */
    private MerchantsAllianceRequest onlineConfigRequest;//参数
    private List<ProvinceBean> list;       //地区数据
    private CitySelectWindow citySelectWindow;        //地区选择器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_merchants_alliance);
        onlineConfigRequest = new MerchantsAllianceRequest();
        initView();
    }

    private void initView() {


    }

    @OnClick({
            R.id.tv_submit,
            R.id.tv_address
    })
    public void onClick(View view) {
        // Both bound views share this handler, and the clicked view's id selects the action.
        int id = view.getId();
        if (id == R.id.tv_address) {
            selectProCity();
        } else if (id == R.id.tv_submit) {
            if (StringUtils.isBlank(et_shop_name.getText().toString())) {
                ToastUtils.show(this, "请输入店铺名称");
                return;
            }
            // The shop name is stored before the remaining checks run. If a later check fails, the
            // value stays in the request until the next attempt overwrites it.
            onlineConfigRequest.setShopName(et_shop_name.getText().toString());

            // The area text is filled only by the picker callback, so this check requires a
            // selection to have been made.
            if (StringUtils.isBlank(tv_address.getText().toString())) {
                ToastUtils.show(this, "请选择店铺所在地区");
                return;
            }
            if (StringUtils.isBlank(et_address_details.getText().toString())) {
                ToastUtils.show(this, "请输入店铺详细地址");
                return;
            }
            // Rejects a detailed address shorter than 5 characters; for example, a 4-character
            // entry stops here.
            if (et_address_details.getText().toString().length() < 5) {
                ToastUtils.show(this, "请输入5~60字的店铺详细地址");
                return;
            }
            onlineConfigRequest.setShopAddr(et_address_details.getText().toString());
            if (StringUtils.isBlank(et_people_name.getText().toString())) {
                ToastUtils.show(this, "请输入联系人姓名");
                return;
            }
            onlineConfigRequest.setContactName(et_people_name.getText().toString());

            // The phone is checked only for being non-blank before it is copied.
            if (StringUtils.isBlank(et_phone.getText().toString())) {
                ToastUtils.show(this, "请输入联系人手机号");
                return;
            }
            onlineConfigRequest.setContactPhone(et_phone.getText().toString());

            submit();
        }
    }

    /**
     * The first tap parses citys.json from assets and builds the picker. Later taps reuse the same
     * list and window.
     */
    public void selectProCity() {
        if (list == null) {
            list = Json.str2List(AssetManagerUtlis.getJson("citys.json", getActivity()), ProvinceBean.class);
            citySelectWindow = new CitySelectWindow(getActivity(), new CitySelectedListener() {
                @Override
                public void onAreaSelected(ProvinceBean prv, CityBean city, AreaBean area, Object other) {
                    // Shows the three selected names separated by spaces, and stores each in its
                    // own request field.
                    tv_address.setText(prv.getN() + " " + city.getN() + " " + area.getN());
                    onlineConfigRequest.setShopAddrPro(prv.getN());
                    onlineConfigRequest.setShopAddrCity(city.getN());
                    onlineConfigRequest.setAddrArea(area.getN());
                }
            }, list);
        }
        // The item height and title are reapplied on every show. The three names passed to show
        // are used as the initial selection.
        citySelectWindow.setItemHeight(30);
        citySelectWindow.setTitle("地区");
        citySelectWindow.show(tv_address, "四川省", "成都市", "武侯区");
    }

    public void submit() {
        JlHttpUtils.getInterface(WebApiPublicService.class).addBusinessUnion(onlineConfigRequest).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqStart(Disposable d) {
                super.onNetReqStart(d);
            }

            @Override
            public void onNetReqResult(RespBase resp) {
                // On success the server message is shown and the activity closes. On failure only
                // the message is shown, so the form stays open for another try.
                if (resp.isSuccess()) {
                    ToastUtils.show(getActivity(), resp.getMsg());
                    finish();
                } else {
                    ToastUtils.show(getActivity(), resp.getMsg());
                }
            }

            @Override
            public void onNetReqFinshed(boolean b, Throwable throwable, RespBase resp) {
                super.onNetReqFinshed(b, throwable, resp);
            }
        });
    }

    @Override
    protected int getTitlBarColor() {
        // Returns white, 255/255/255, as the title bar color.
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

}
