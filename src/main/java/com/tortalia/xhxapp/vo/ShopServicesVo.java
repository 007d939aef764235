package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A service a shop offers.
 */
public class ShopServicesVo implements Serializable {
}
