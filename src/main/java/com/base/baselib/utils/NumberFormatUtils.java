/*
 * Shortens counts for display using the 万 (10,000) and 亿 (100,000,000) units.
 */
package com.base.baselib.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    /**
     * 格式化数量，超过一万以万为单位，超过一亿以亿为单位
     *
     * @param count
     */
    public static String formatCount(int count) {
        // For example, 12345 gives "1.2万" (##.# keeps one decimal), 1,234,567 gives "123万" by
        // integer division, and 150,000,000 gives "1.5亿". Values up to 9999, negatives included,
        // stay as plain numbers.
        if (count > 9999 && count <= 999999) {
            double a = count / 10000f;
            DecimalFormat df = new DecimalFormat("##.#");// 格式化小数
            String num = df.format(a);// 返回的是String类型
            return num + "万";
        } else if (count > 999999 && count <= 99999999) {
            return count / 10000 + "万";
        } else if (count > 99999999) {
            double a = count / 100000000f;
            DecimalFormat df = new DecimalFormat("##.#");// 格式化小数
            String num = df.format(a);// 返回的是String类型
            return num + "亿";
        } else {
            return count + "";
        }
    }
}
