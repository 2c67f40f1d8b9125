/*
 * Turns short codes into display labels. Industry codes and billing types map to localized strings
 * from the app resources, and a source code maps to one of two fixed labels. Each method writes
 * its answer into a static field and returns it, so those fields are shared by all callers.
 */
package com.base.baselib.utils;

import android.text.TextUtils;

import com.base.baselib.R;
import com.base.baselib.baseApp.BaseApp;

public class LabelUtils {
    /**
     * Each field holds the last label computed by its method; they are static, so concurrent calls
     * share them.
     */
    private static String industryName;
    private static String billingName;
    private static String sourceName;
    /**
     * 行业名称根据行业编号获取字符串
     *
     * @param industry 行业编号
     * @return 行业字符串
     */

    public static String getIndustryName(String industry) {
        if (TextUtils.isEmpty(industry)) {
            industryName = "";
        }
        // Codes are compared case-sensitively, so "cs" does not match "CS".
        if (industry.equals("CS")) {
            industryName = BaseApp.getInstance().getResources().getString(R.string.newsletter);
        } else if (industry.equals("SP")) {
            industryName = BaseApp.getInstance().getResources().getString(R.string.business_super);
        } else if (industry.equals("ET")) {
            industryName = BaseApp.getInstance().getResources().getString(R.string.education_and_training);
        } else if (industry.equals("RE")) {
            industryName = BaseApp.getInstance().getResources().getString(R.string.real_estate);
        } else if (industry.equals("FS")) {
            industryName = BaseApp.getInstance().getResources().getString(R.string.financial_loan);
        } else if (industry.equals("STS")) {
            industryName = BaseApp.getInstance().getResources().getString(R.string.securities_stocks);
        } else if (industry.equals("PS")) {
            industryName = BaseApp.getInstance().getResources().getString(R.string.public_welfare);
        } else if (industry.equals("other")) {
            // "other" is the only lowercase industry code.
            industryName = BaseApp.getInstance().getResources().getString(R.string.other);
        }
        return industryName;
    }

    /**
     * 计费类型名称
     */
    public static String getBillingName(String billing) {
        if (TextUtils.isEmpty(billing)) {
            billingName = "";
        }
        // Any billing type other than text, iv and video yields "".
        if (billing.equals("text")) {
            billingName = BaseApp.getInstance().getResources().getString(R.string.billing_txt);
        } else if (billing.equals("iv")) {
            billingName = BaseApp.getInstance().getResources().getString(R.string.billing_image);
        } else if (billing.equals("video")) {
            billingName = BaseApp.getInstance().getResources().getString(R.string.billing_vedio);
        } else {
            billingName = "";
        }
        return billingName;
    }

    /**
     * 标签设备来源
     */
    public static String getSourceName(String source) {
        if (TextUtils.isEmpty(source)) sourceName = "";
        // Only "S" gives 云推; any other non-empty code gives 设备.
        if (source.equals("S")) {
            sourceName = "云推";
        } else {
            sourceName = "设备";
        }
        return sourceName;
    }
}
