package com.tortalia.xhxapp.htlmjs;

/**
 * H5地址
 */
public class H5Url {

    //首页活动A位H5
    public static final String HOME_AC_AD_A_URL = "home_ac_ad_a_url";
    //首页活动G位H5
    public static final String HOME_AC_AD_b_URL = "home_ac_ad_b_url";

    //消费者注册协议
    public static final String XHX_C_REGISTER_PROTOCOL_URL = "xhx_c_register_protocol_url";
    //服务规则
    public static final String XHX_SERVICE_DEAL = "xhx_service_deal";
    //VIP卡规则
    public static final String XHX_VIP_RULE_URL = "xhx_vip_card_tip";

    //活动规则
    public static final String XHX_ACTIVITY_RULE_URL = "xhx_activity_rule_url";

}
