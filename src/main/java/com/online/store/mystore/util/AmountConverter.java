/*
 * Converts money strings between yuan and fen by scaling with 100 in BigDecimal, and trims or
 * formats decimal text.
 */
package com.online.store.mystore.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额转换工具类
 */

public class AmountConverter {
    /**
     * 将元为单位的金额转换为分为单位
     */
    public static String toFenString(double yuan) {
        // The scale follows the double's text form: 12.5 gives "1250.0" and 3.0 gives "300.0".
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100)).toString();
    }

    /**
     * 丢弃最后一个"."及其之后的字符
     */
    public static String stripDecimalPart(String s) {
        // "1250.0" gives "1250". With no "." lastIndexOf is -1 and substring throws
        // StringIndexOutOfBoundsException.
        return s.substring(0, s.lastIndexOf("."));
    }

    /**
     * 将以分为单位的金额转换成以元为单位的形式
     */
    public static String fenToYuan(String amount) {
        // Input must parse as a long. "12345" gives "123.45" and "100" gives "1"; dividing by 100
        // always ends exactly.
        return BigDecimal.valueOf(Long.valueOf(amount)).divide(new BigDecimal(100)).toString();
    }

    public static String formatTwoDecimals(double amount) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(amount);
    }
}
