/*
 * Collects a cardholder's name, ID number, card number and phone, plus a bank, region and branch
 * chosen through pickers, then adds the card in two server calls. Bank names are fetched once and
 * cached in bankVos and values. Regions are parsed from an asset JSON on first use. The branch
 * arrives as a BfVo event on RxBus after BankFillingActivity is opened with the chosen bank id.
 * The title-bar submit validates, calls addBankCard, asks for an SMS code in a dialog, and passes
 * that response's data with the code to confirmAddBankCard, which posts RxExtMyBankCad(true) and
 * finishes.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.XhxBaseApp;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.vo.BfVo;
import com.tortalia.xhxapp.vo.RxExtMyBankCad;
import com.garnovan.pikerview.text.TextSelectWindow;
import com.garnovan.pikerview.text.TextSelectedListener;
import com.garnovan.pikerview.tlArea.TlCitySelectWindow;
import com.garnovan.pikerview.tlArea.TlCitySelectedListener;
import com.garnovan.pikerview.tlArea.TlCityVo;
import com.garnovan.pikerview.tlArea.TlprovinceVo;
import com.garnovan.jltools.dialog.ContentDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 添加银行卡信息
 */

public class AddBankCradActivity extends BaseActivity {
    /**
     * The running SMS countdown. It is replaced after every successful send and cancelled in
     * onDestroy so it cannot tick after the screen is gone.
     */
    private TimeCount timeCount;
    /**
     * True while a countdown is running, so onTick restyles the send button only on its first
     * tick; onFinish resets it.
     */
    private boolean isSendCode =false;
    private TextSelectWindow mTextSelectWindow;
    /**
     * Built together with TlmList on the first TlList call and reused on later calls.
     */
    TlCitySelectWindow TlWindow ;
    List<TlprovinceVo> TlmList;
    /**
     * Bank list from the server. While it is empty, BankFillingList fetches it; once filled, it is
     * reused. values holds the bank names in the same order.
     */
    private List<BfVo> bankVos=new ArrayList<>();
    private String[] values;
    @BindView(R.id.et_name)EditText et_name;
     @BindView(R.id.et_id)EditText et_id;
     @BindView(R.id.et_bankId)EditText et_bankId;
     @BindView(R.id.et_phone)EditText et_phone;
     @BindView(R.id.et_code)EditText et_code;
     @BindView(R.id.shopentry_opening_bank)TextView shopentry_opening_bank;
       @BindView(R.id.shopentry_select_tlcity)TextView shopentry_select_tlcity;//开户地区
       @BindView(R.id.shopentry_opening_bank_address)TextView shopentry_opening_bank_address;//开户行
       @BindView(R.id.send_code_text)TextView send_code_text;//短信验证
    /**
     * cardPro and cardCity are set together by the region picker, which is why addBankCard only
     * checks cardPro.
     */
    private String cardPro;
    private String cardCity;
    /**
     * Kept so unRegistObservable can unregister the exact observable that registObservable
     * created.
     */
    private Observable<BfVo> selectAraeObservable;
    /**
     * bankId is the id of the bank picked from bankVos. bankChildId is the branch id from the
     * RxBus event and is cleared whenever a new bank is picked.
     */
    private Long bankId;
    private Long bankChildId;
    public static void startthis(Context context ){
        context.startActivity(new Intent(context , AddBankCradActivity.class));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_addbankcrad);

        // The phone field is filled from the user info and then locked, so the SMS and the card
        // request use this number rather than typed input.
        if (XhxApp.getUserInfo() != null){
            et_phone.setText(XhxBaseApp.getUserInfo().getPhone());
        }
        et_phone.setEnabled(false);
    }

    /**
     * Adds a 56 by 48 dp "提交" text button to the right of the title bar. A tap calls addBankCard
     * only when FastClickUtils.preventFastClick returns true, so rapid repeated taps are dropped.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("新增银行卡");
        TextView rightView = new TextView(this);
        rightView.setText("提交");
        rightView.setTextSize(15);
        rightView.setGravity(Gravity.CENTER);
        rightView.setTextColor(getResources().getColorStateList(R.color.black));
        rightView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewTools.dip2px(xqBaseActivity, 56),
                ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(rightView, layoutParams);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {return;}
              addBankCard();
            }
        });

        return super.showTitleBar();
    }
        @Override
        protected boolean enableSwipeBack() {
            //是否支持侧滑功能
            super.enableSwipeBack();
            // Swipe-back is always enabled, whatever the superclass call decides.
            return true;
        }
     @OnClick({R.id.shopentry_opening_bank,
             R.id.shopentry_select_tlcity,
             R.id.shopentry_opening_bank_address,
             R.id.send_code_text})
    public void  OnClick(View view){
         // The branch picker needs a bank first because BankFillingActivity is started with
         // bankId. Without one, a toast is shown and nothing opens.
         switch (view.getId()){
             case R.id.shopentry_opening_bank://选择开户行
                 BankFillingList();
                 break;
             case R.id.shopentry_select_tlcity://选择开户地区

                     TlList();
                 break;
             case R.id.shopentry_opening_bank_address://选择开户地址
                     if (bankId == null){
                         ToastUtils.show(getActivity(),"请先选择开户银行");
                         return;
                     }
                     BankFillingActivity.startthis(getActivity(),bankId);
                 break;
             case R.id.send_code_text://发送短信
             sendSmsCode();
                 break;
         }
    }

    /**
     * The first call parses tlcity.json from assets into provinces and builds the window; later
     * calls reuse both. On selection, the province and city names are stored and shown as
     * "province city".
     */
    public void TlList() {
        if (TlmList == null){
            TlmList = Json.str2List(getJson("tlcity.json", getActivity()), TlprovinceVo.class);
            TlWindow = new TlCitySelectWindow(getActivity(), new TlCitySelectedListener() {
                @Override
                public void onAreaSelected(TlprovinceVo p_id, TlCityVo c_id, Object mtag) {
                    cardPro = p_id.getProvince();
                    cardCity = c_id.getName();
                    shopentry_select_tlcity.setText(p_id.getProvince()+" "+c_id.getName());
                }
            }, TlmList);
    }
        // This setup runs on every call, and the window opens with the given default province and
        // city preselected.
        TlWindow.setItemHeight(30);
        TlWindow.setTitle("地区");
        TlWindow.show(shopentry_select_tlcity, "四川省", "成都市");


}

    /**
     * Reads an asset line by line and joins the lines without separators, which keeps JSON valid
     * because newlines there are only whitespace. On IOException the stack trace is printed and
     * whatever was read so far is returned.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
   public void  sendSmsCode(){
       // Sends the code to the locked phone field's number; a blank number stops with a toast.
       final String s = et_phone.getText().toString();
       if (StringUtils.isBlank(s)){
           ToastUtils.show(this,"手机号不能为空");
           return;
       }

       JlHttpUtils.getInterface(WebApiPublicService.class)
               .sendSmsCode(s)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new HttpSubscriber(currentActivity) {
                   @Override
                   public void onNetReqResult(RespBase respBase) {
                       // Only a successful send starts the lockout. Any running countdown is
                       // cancelled first so two timers never drive the button at once. The server
                       // message is shown in both cases.
                       if (respBase.isSuccess()){
                           if (timeCount != null) {
                               timeCount.cancel();
                           }
                           // 60,000 ms total with 1,000 ms ticks: a tick with 59,400 ms left shows
                           // "59S后重发" because of integer division.
                           timeCount = new TimeCount(60000, 1000);
                           timeCount.start();
                       }
                       ToastUtils.show(xqBaseActivity,respBase.getMsg());
                   }
               });
   }
   public void BankFillingList(){
        // A non-empty cache skips the network, so the bank list is fetched at most once per
        // successful load.
        if (bankVos.size() != 0){
            showSelectBank();
            return;
        }
       JlHttpUtils.getInterface(WebApiPublicService.class)
               .banks(WebApiXhxUserService.clientOsKind)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new HttpSubscriber(getActivity()) {
                   @Override
                   public void onNetReqResult(RespBase respBase) {
                       if (respBase.isSuccess()){
                           bankVos = Json.str2List(respBase.getData(),BfVo.class);
                           // values[i] is bankVos.get(i)'s name, so a picked name can be mapped
                           // back to its BfVo.
                           values=new String[bankVos.size()];
                           for (int i = 0 ;i<values.length;i++){
                               values[i]= bankVos.get(i).getBankName();
                           }
                           showSelectBank();

                       }else {
                           ToastUtils.show(getActivity(),respBase.getMsg());
                       }
                   }
               });
   }

    /**
     * Builds a fresh picker over values each time. On selection, the first BfVo whose name equals
     * the picked text sets bankId, so with duplicate names the earliest wins. The label is updated
     * even if no name matches.
     */
    private void showSelectBank() {
        mTextSelectWindow = new TextSelectWindow(getActivity(), new TextSelectedListener() {
            @Override
            public void onTextSelected(String textInfo, Object mtag) {
                for (BfVo bfVo : bankVos){
                    if (bfVo.getBankName().equals(textInfo)) {
                        bankId = bfVo.getId();
                        // Clearing the branch and resetting its label makes addBankCard refuse the
                        // form until a branch is picked again for the new bank.
                        bankChildId = null;
                        shopentry_opening_bank_address.setText("请选择结算卡的开户行地址");
                        break;
                    }
                }

                shopentry_opening_bank.setText(textInfo);
            }
        }, values);
        mTextSelectWindow.setItemHeight(30);
        mTextSelectWindow.setTitle("银行");
        mTextSelectWindow.show(shopentry_opening_bank, "1");
    }

    /**
     * Each BfVo posted on RxBus while registered is delivered on the main thread and becomes the
     * selected branch: its id goes to bankChildId and its name to the label.
     */
    @Override
    protected void registObservable() {
        super.registObservable();
        selectAraeObservable = RxBus.get().register(BfVo.class);
        selectAraeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BfVo>() {
            @Override
            public void accept(BfVo posCodeVo) throws Exception {
                bankChildId = posCodeVo.getId();
                shopentry_opening_bank_address.setText(posCodeVo.getBankName());
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(BfVo.class, selectAraeObservable);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls against a destroyed activity.
        super.onDestroy();
        if (timeCount != null){
            timeCount.cancel();
        }
    }
    /**
     * Inner class, so it reads and writes the activity's isSendCode and send_code_text directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view can already be null after the bindings are cleared, so every UI change is
            // guarded.
            if (send_code_text != null) {
                //防止计时过程中重复点击
                if (!isSendCode){
                    isSendCode =true;
                    send_code_text.setClickable(false);
                    send_code_text.setTextColor(getResources().getColor(R.color.white));
                    send_code_text.setBackgroundResource(R.drawable.shape_button_gray);
                }

                send_code_text.setText(String.format(Locale.getDefault(), "%dS后重发", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Restores the send button's red style and clickability so another code can be
            // requested.
            if (send_code_text != null){
                isSendCode =false;
                send_code_text.setText("重新获取验证码");
                send_code_text.setTextColor(getResources().getColor(R.color.white));
                send_code_text.setBackgroundResource(R.drawable.shape_button_red);
                send_code_text.setClickable(true);

            }
        }
    }

    /**
     * 添加银行卡
     */
    private void addBankCard() {
        // Checks run in order and the first failure shows a toast and stops. Here the local bankId
        // is the typed card number, while this.bankId below is the selected bank's id.
        String cardBindName = et_name.getText().toString();
        if (StringUtils.isBlank(cardBindName) ){
            ToastUtils.show(this,"请输入持卡人姓名");
            return;
        }
        String cardBindCardIdNum = et_id.getText().toString();
        if (StringUtils.isBlank(cardBindCardIdNum)){
            ToastUtils.show(this,"请输入持卡人身份证号码");
            return;
        }
        String bankId = et_bankId.getText().toString();
        if (StringUtils.isBlank(bankId)){
            ToastUtils.show(this,"请输入银行卡卡号");
            return;
        }
        String cardBindPhone = et_phone.getText().toString();
        if (StringUtils.isBlank(cardBindPhone)){
            ToastUtils.show(this,"请输入该卡在银行的预留手机号");
            return;
        }
       // The three picker selections are checked only after all text fields are filled.
       if (this.bankId == null){
           ToastUtils.show(this,"请选择结算卡的开户行");
           return;
       }
       if (cardPro == null){
           ToastUtils.show(this,"请选择支行地区");
           return;
       }
       if (bankChildId == null){
           ToastUtils.show(this,"请选择结算卡的开户行地址");
           return;
       }

        // Sends the card number, region, name, phone, null, ID number, bank id and branch id. On
        // success, this response's data is kept and later handed to confirmAddBankCard together
        // with the dialog's code.
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .addBankCard(bankId,cardPro,cardCity,cardBindName,cardBindPhone,null,cardBindCardIdNum,this.bankId,bankChildId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(final RespBase respBase) {
                        if (respBase.isSuccess()){
                           // This et_code is the dialog's own field, not the activity's bound
                           // et_code. OK refuses a blank code, hides the keyboard, dismisses, then
                           // confirms.
                           new ContentDialog(xqBaseActivity) {
                               @Override
                               public int contentLayoutId() {
                                   return R.layout.dialog_addcrad;
                               }

                               @Override
                               public void setViewData(final Dialog dialog, final View view) {
                                final  EditText et_code = view.findViewById(R.id.dialog_code);
                                ((Button) view.findViewById(R.id.dialog_ok)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String sCode = et_code.getText().toString();
                                        if (StringUtils.isBlank(sCode)){
                                            ToastUtils.show(getActivity(),"请输入验证码");
                                            return;
                                        }
                                        //销毁键盘
                                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);;
                                        if(imm.isActive()){
                                            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                                        }
                                        dialog.dismiss();
                                        confirmAddBankCard(respBase.getData(),sCode);
                                    }
                                });
                               }
                           }.builder().show(null);

                        }else {
                            ToastUtils.show(getActivity(),respBase.getMsg());
                        }
                    }
                });


    }

    /**
     * 确定添加银行卡
     * @param s 添加银行卡接口返回的数据
     * @param d 验证码
     */
    public void confirmAddBankCard(String s, String d) {
        // On success, the message is shown, RxExtMyBankCad(true) is posted for other subscribers,
        // and the screen closes. On failure, only the message is shown and the screen stays open.
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .confirmAddBankCard(s,d)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()){
                           ToastUtils.show(getActivity(),respBase.getMsg());
                            RxBus.get().post(new RxExtMyBankCad(true));
                            finish();

                        }else {
                            ToastUtils.show(getActivity(),respBase.getMsg());
                        }
                    }
                });
    }
}
