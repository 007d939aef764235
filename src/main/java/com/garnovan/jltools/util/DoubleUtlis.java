package com.garnovan.jltools.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts and distances for display.
 */
public class DoubleUtlis {

    /** Two decimals, rounded half up: 3.456 gives "3.46", 2 gives "2.00". */
    public static String m2(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One decimal, rounded half up: 1.25 gives "1.3". */
    public static String m1(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
