package com.yx.talk.util;

import android.content.Context;

import com.base.baselib.utils.CityPickerDialog;

/**
 * Area picker of the profile and store-opening screens: opens the wheel dialog over the bundled
 * city list and hands back its first two levels (province or state, then city). The domestic and
 * overseas entries open the same list; the screens show the result per locale.
 */
public final class CityPicker {

    public interface CitySelectListener {
        void onCitySelect(String state, String city);
    }

    private CityPicker() {
    }

    public static void showChinese(Context context, final CitySelectListener listener) {
        CityPickerDialog.show(context, new CityPickerDialog.CitySelectListener() {
            @Override
            public void onCitySelect(String country, String province, String city) {
                listener.onCitySelect(country, province);
            }
        });
    }

    public static void showEnglish(Context context, CitySelectListener listener) {
        showChinese(context, listener);
    }

    public static void show(Context context, CitySelectListener listener) {
        showChinese(context, listener);
    }

    public static void showEn(Context context, CitySelectListener listener) {
        showEnglish(context, listener);
    }

    public static void showChinaPicker(Context context, CitySelectListener listener) {
        showChinese(context, listener);
    }

    public static void showOverseasPicker(Context context, CitySelectListener listener) {
        showEnglish(context, listener);
    }

    public static void showCityPicker(Context context, CitySelectListener listener) {
        showChinese(context, listener);
    }

    public static void showCityPickerEn(Context context, CitySelectListener listener) {
        showEnglish(context, listener);
    }
}
