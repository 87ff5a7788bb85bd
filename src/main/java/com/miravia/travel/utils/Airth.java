/*
 * Does money arithmetic on numeric strings with BigDecimal, so 0.1 plus 0.2 comes out as exactly
 * 0.30, with no binary-float error. Each method parses its inputs, computes, and rounds half-up,
 * mostly to two places, before returning plain text with no exponent. Input that is not a valid
 * number makes the BigDecimal constructor throw NumberFormatException. The two union-price helpers
 * turn a float amount into whole hundredths.
 */
package com.miravia.travel.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 关于采用 BigDecimal 作为近似计算工具类的说明：
 * 1.使用这个类计算的前提：这里的入参需要确定是有意义的数字，才能进行计算，否则报错。
 *
 */
public class Airth {

    // =====================说明：下列定义定义适用于RoundingMode.HALF_UP 为设置的舍入方式 start ==============

    public static String plus(String s1, String s2) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        // Rounding happens once, after the sum: plus("1.005", "2") gives 3.005, then "3.01".
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String plus(String... s) {
        // Starting from zero means a call with no arguments returns "0.00".
        BigDecimal b1 = new BigDecimal("0.00");
        for (String s2 : s) {
            b1 = b1.add(new BigDecimal(s2));
            LogUtils.e("相加结果-->"+b1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String sub(String s1, String s2) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        return b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String mul(String s1, String s2) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

    }

    public static String div(String s1, String s2) {
        // A zero divisor makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        // 除法：结果保留两位小数
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 格式化数字成两位小数点，不足位数后补0
     *
     * @param s s
     * @return String
     */
    public static String format(String s) {
        BigDecimal b1 = new BigDecimal(s);
        // Example: "3" becomes "3.00", and "3.456" rounds to 3.46 and prints as "3.46".
        b1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
        return format(s, b1);
    }

    /**
     * 格式化数字成两位小数点，不足位数后补0
     *
     * @param s     s
     * @param scale scale
     * @return String
     */
    public static String format(String s, int scale) {
        BigDecimal b1 = new BigDecimal(s);
        b1 = b1.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return format(s, b1);
    }

    // =====================说明：上列定义定义适用于RoundingMode.HALF_UP 为设置的舍入方式 end==============

    /**
     * 判断一个数是否是整型
     *
     * @param str
     * @return
     */
    private static boolean isInt(String str) {
        // Matches an optional minus and any digits, such as "-12", "7" or even "", but nothing
        // with a decimal point.
        String regexInteger = "-?\\d*";
        return str.matches(regexInteger);
    }

    /**
     * 格式化数字
     *
     * @param str 字符时数字
     * @param bd  BigDecimal 对象
     * @return 格式化后的数字
     */
    private static String format(String str, BigDecimal bd) {
        StringBuilder sb = new StringBuilder();
        if (isInt(str)) {
            sb.append("##0.00");
        } else {
            String[] parts = str.split("\\.");
            String scale = parts.length > 1 ? parts[1] : "00";
            int scaleInt;
            if (scale != null)
                scaleInt = scale.length();
            else {
                scaleInt = 0;
            }

            // A non-integer input also gets two fixed decimals in its pattern; "##0" keeps at
            // least one integer digit, so 0.5 prints as "0.50".
            sb.append("##0");
            if (scaleInt > 0) {
                sb.append(".");
                //不足小数点位数补0，小数点精简目前定为全局统一配置精度而不是按照对应的坐标精度
                sb.append("00");
            }
        }
        DecimalFormat df = new DecimalFormat(sb.toString());
        return df.format(bd);
    }

    /**
     * 舍入
     *
     * @param s     花费的钱
     * @param scale 舍入精度
     * @return 结果钱
     */
    public static String round(String s, int scale) {
        // Example: round("2.345", 2) gives "2.35".
        BigDecimal b1 = new BigDecimal(s);
        BigDecimal b2 = new BigDecimal("1");
        // 除以1，按scale位小数舍入
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 判断第一个数跟第二个数大小 0：相等，1：大于，-1：小于
     *
     * @param s1 甲数
     * @param s2 乙数
     * @return 对比结果
     */
    public static int compare(String s1, String s2) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        // compareTo ignores scale, so "1.0" and "1.00" compare as 0.
        return b1.compareTo(b2);
    }

    /**
     * 转化银行卡支付金额
     *
     * @param price
     * @return
     */
    public static String formatUnionPrice(float price) {
        DecimalFormat decimalFormat = new DecimalFormat("000000000000");//格式化对象
        // The pattern has no decimals and twelve zeros, so the cents are rounded to a whole number
        // and left-padded: 12.34 gives "000000001234".
        String p = decimalFormat.format(price * 100);
        return p;
    }


    /**
     * 转化P1银行卡支付金额
     *
     * @param price
     * @return
     */
    public static long formatP1UnionPrice(float price) {
        // The float product is converted exactly, and "#" then rounds it to a whole number of
        // hundredths; 0.5 gives 50.
        BigDecimal bd = new BigDecimal(price * 100);
        DecimalFormat decimalFormat = new DecimalFormat("#");//格式化对象
        return Long.parseLong(decimalFormat.format(bd));
    }
}
